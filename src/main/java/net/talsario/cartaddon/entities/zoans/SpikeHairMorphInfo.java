/*
 * Describes the "spike_hair" morph, whose renderer comes from SpikeHairRenderer.Factory built
 * around this instance. Its display name is the fixed string "Spike Hair" rather than an ability's
 * unlocalized name, and getModel returns null.
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.morphs.SpikeHairRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SpikeHairMorphInfo extends MorphInfo 
{
	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory(LivingEntity entity) 
	{
		return new SpikeHairRenderer.Factory(this);
	}
	
	@Override
	public String getForm() 
	{
		return "spike_hair";
	}
	
	@Override
	public String getDisplayName() 
	{
		return "Spike Hair";
	}

	@Override
	public MorphModel getModel() 
	{
		return null;
	}

	
	
}
