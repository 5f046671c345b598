/*
 * Declares the "melody_surf" morph, whose display name comes from MelodySurfAbility. Drawing goes
 * through MelodySurfRenderer's factory, which gets this info and a flag that is true only when a
 * client player's func_175154_l value equals "slim".
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.uta.MelodySurfAbility;
import net.talsario.cartaddon.renderers.morphs.MelodySurfRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MelodySurfMorphInfo extends MorphInfo
{
	@OnlyIn(Dist.CLIENT)
    public IRenderFactory getRendererFactory(LivingEntity entity)
    {
    	boolean isSlim = false;
        if(entity instanceof AbstractClientPlayerEntity)
            isSlim = ((AbstractClientPlayerEntity) entity).func_175154_l().equals("slim");
        return new MelodySurfRenderer.Factory<>(this, isSlim);
    }
    
	@Override
    public String getForm()
    {
        return "melody_surf";
    }
	
    @Override
	public String getDisplayName()
	{
		return MelodySurfAbility.INSTANCE.getUnlocalizedName();
	}
	
    /**
     * No model object is supplied, so callers of getModel get null; unlike the other two forms,
     * this method is not marked client-only.
     */
    public MorphModel getModel()
	{
		return null;
	}
}
