/*
 * Describes the mori_arm morph form: a fixed form id, a display name from the MoriArmAbility
 * singleton, and a MoriArmRenderer factory built with this instance and a false flag, while
 * getModel returns null.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mori.MoriArmAbility;
import net.talsario.cartaddon.renderers.morphs.MoriArmRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MoriArmMorphInfo extends MorphInfo
{
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		// The false second argument goes to MoriArmRenderer's factory alongside this instance; its
		// meaning is defined in that renderer.
		return new MoriArmRenderer.Factory<>(this, false);
	}
	
	@Override
	public String getForm()
	{
		return "mori_arm";
	}

	@Override
	public String getDisplayName()
	{
		return MoriArmAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel()
	{
		return null;
	}

}
