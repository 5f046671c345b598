/*
 * Describes the "supreme_smashing_mochi" morph form. A client-only factory creates a
 * SupremeSmashingMochiRenderer bound to this info, and that renderer draws the form. The display
 * name is SupremeSmashingMochiAbility's unlocalized name, and getModel returns null since no
 * MorphModel is used.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi2.SupremeSmashingMochiAbility;
import net.talsario.cartaddon.renderers.morphs.SupremeSmashingMochiRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SupremeSmashingMochiMorphInfo extends MorphInfo
{
	/**
	 * Client only; the renderer receives this info so it is tied to the "supreme_smashing_mochi"
	 * form.
	 */
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		return new SupremeSmashingMochiRenderer.Factory<>(this);
	}
	
	@Override
	public String getForm()
	{
		return "supreme_smashing_mochi";
	}

	@Override
	public String getDisplayName()
	{
		return SupremeSmashingMochiAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel()
	{
		return null;
	}
}
