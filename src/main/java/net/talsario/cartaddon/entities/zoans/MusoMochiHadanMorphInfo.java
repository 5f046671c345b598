/*
 * Describes the "muso_mochi_hadan" morph form. A client-only factory builds a
 * MusoMochiHadanRenderer tied to this info. The display name is MusoMochiHadanAbility's
 * unlocalized name, and no MorphModel is supplied because the renderer does the drawing.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi2.MusoMochiHadanAbility;
import net.talsario.cartaddon.renderers.morphs.MusoMochiHadanRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MusoMochiHadanMorphInfo extends MorphInfo
{
	/**
	 * Client only; hands this info to the renderer factory so the renderer belongs to this form.
	 */
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		return new MusoMochiHadanRenderer.Factory<>(this);
	}
	
	@Override
	public String getForm()
	{
		return "muso_mochi_hadan";
	}

	@Override
	public String getDisplayName()
	{
		return MusoMochiHadanAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel()
	{
		return null;
	}
}
