/*
 * Describes the abare_himatsuri morph: its form key, a display name taken from
 * AbareHimatsuri2Ability, and a renderer chosen for each entity.
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.zushi.AbareHimatsuri2Ability;
import net.talsario.cartaddon.renderers.morphs.AbareHimatsuriRenderer2;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class AbareHimatsuriMorphInfo extends MorphInfo
{

	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	   {
	      // Non-player entities keep false. For client players, the skin model string is compared
	      // with "slim" so the renderer can follow the player's skin model.
	      boolean isSlim = false;
	      if (entity instanceof AbstractClientPlayerEntity) {
	         isSlim = ((AbstractClientPlayerEntity)entity).func_175154_l().equals("slim");
	      }

	      return new AbareHimatsuriRenderer2.Factory<>(this, isSlim);
	   }
	
   @Override
   public String getForm()
   {
      return "abare_himatsuri";
   }

   @Override
   public MorphModel getModel()
   {
      // No MorphModel is supplied; the drawing comes from the renderer factory above, which gets
      // only this object and the slim flag.
      return null;
   }

   @Override
   public String getDisplayName()
   {
      return AbareHimatsuri2Ability.INSTANCE.getUnlocalizedName();
   }

}
