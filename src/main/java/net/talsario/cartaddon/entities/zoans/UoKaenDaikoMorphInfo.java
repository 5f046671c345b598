/*
 * Describes a very large Seiryu-fruit morph tied to the Kaen Daiko ability. It reuses the
 * fly-point model and form name but scales the model by 13 and uses a 10 by 10 hitbox in both
 * poses. It also sets a high eye, a distant camera and its own fixed texture. Because getForm
 * returns the same string as the fly-point morph, the form string alone does not tell the two
 * apart.
 */
package net.talsario.cartaddon.entities.zoans;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.entity.EntitySize;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.Pose;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.talsario.cartaddon.abilities.uoseriyu.KaenDaikoAbility;
import net.talsario.cartaddon.init.CartAbilities;
import net.talsario.cartaddon.models.morphs.SeiryuFlyPoint2Model;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.items.AkumaNoMiItem;

public class UoKaenDaikoMorphInfo extends MorphInfo {
   /**
    * Crouching uses the same 10 by 10 size as standing, so crouching does not shrink the hitbox.
    */
   private static final EntitySize STANDING_SIZE = EntitySize.func_220314_b(10.0F, 10.0F);
   private static final EntitySize CROUCHING_SIZE = EntitySize.func_220314_b(10.0F, 10.0F);

   @OnlyIn(Dist.CLIENT)
   public MorphModel getModel() {
	   return new SeiryuFlyPoint2Model<>();
   }

   public AkumaNoMiItem getDevilFruit() {
      return CartAbilities.UO_UO_NO_MI_MODEL_SEIRYU;
   }

   @Override
   public String getForm() {
      return "seiryu_fly_point";
   }

   public String getDisplayName() {
      return KaenDaikoAbility.INSTANCE.getUnlocalizedName();
   }

   public double getEyeHeight() {
      // 7.25 sits inside the 10-tall hitbox, at about three quarters of its height.
      return 7.25D;
   }

   @OnlyIn(Dist.CLIENT)
   public void preRenderCallback(LivingEntity entity, MatrixStack matrix, float partialTickTime) {
      // Scales the model 13x; the hitbox comes separately from getSizes and is not affected by
      // this value.
      float scale = 13.0F;
      matrix.func_227862_a_(scale, scale, scale);
   }

   public float getShadowSize() {
      return 2.0F;
   }

   public boolean canMount() {
      return false;
   }

   @OnlyIn(Dist.CLIENT)
   public double getCameraZoom(LivingEntity entity) {
      // Camera distance of 30, far above the 4.5 used by the uma walk and vampire morphs.
      return 30D;
   }

   @Nullable
   public Map<Pose, EntitySize> getSizes() {
      return (new ImmutableMap.Builder<Pose, EntitySize>())
    		  .put(Pose.STANDING, STANDING_SIZE)
    		  .put(Pose.CROUCHING, CROUCHING_SIZE)
    		  .build();
   }

	@Override
	public ResourceLocation getTexture() {
		// Unlike the fly-point morph, the texture name is fixed rather than derived from the form,
		// so this morph loads kaen_daiko.png; it returns null if there is no fruit item.
		return this.getDevilFruit() != null ? new ResourceLocation("cartaddon", "textures/models/zoanmorph/kaen_daiko.png") : null;
	}

}
