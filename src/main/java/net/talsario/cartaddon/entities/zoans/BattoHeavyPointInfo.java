/*
 * Morph definition for the heavy point form, giving a client renderer factory, the form key and a
 * display name taken from BattoHeavyPointAbility.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.batto.BattoHeavyPointAbility;
import net.talsario.cartaddon.renderers.morphs.BattoHeavyPointRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * BattoHeavyPointRenderer does the drawing, so getModel returns null. Any setting not overridden
 * here comes from MorphInfo.
 */
public class BattoHeavyPointInfo extends MorphInfo {

	/**
	 * Client only; every call returns a new factory bound to this info instance.
	 */
	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory(LivingEntity entity){return new BattoHeavyPointRenderer.Factory<>(this);}

	@Override
	public String getForm(){return "batto_heavy_point";}

	/**
	 * The name is the ability's unlocalized key, so the text shown comes from the language files.
	 */
	@Override
	public String getDisplayName(){return BattoHeavyPointAbility.INSTANCE.getUnlocalizedName();}

	@Override
	public MorphModel getModel(){return null;}
}
