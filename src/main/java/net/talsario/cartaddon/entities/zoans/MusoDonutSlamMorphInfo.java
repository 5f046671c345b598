/*
 * Describes the "muso_donut_slam" morph form. Its look comes from a client-only
 * MusoDonutSlamRenderer factory bound to this info. It has no MorphModel, and its display name is
 * borrowed from KashiwaMochiAbility rather than from an ability of the same name.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi2.KashiwaMochiAbility;
import net.talsario.cartaddon.renderers.morphs.MusoDonutSlamRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MusoDonutSlamMorphInfo extends MorphInfo
{
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		return new MusoDonutSlamRenderer.Factory(this);
	}

	
	@Override
	public String getForm()
	{
		return "muso_donut_slam";
	}

	@Override
	public String getDisplayName()
	{
		// The name shown for this form is KashiwaMochiAbility's unlocalized name.
		return KashiwaMochiAbility.INSTANCE.getUnlocalizedName();
	}

	/**
	 * Null, since drawing goes through the renderer factory.
	 */
	@Override
	public MorphModel getModel()
	{
		return null;
	}

}
