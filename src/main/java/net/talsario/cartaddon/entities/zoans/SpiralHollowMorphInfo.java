/*
 * Describes the "spiral_hollow" morph. It gets its renderer from SpiralHollowRenderer.Factory,
 * built around this instance, and its display name from NewSpiralHollowAbility's unlocalized name,
 * and getModel returns null.
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.supaextra.NewSpiralHollowAbility;
import net.talsario.cartaddon.renderers.morphs.SpiralHollowRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SpiralHollowMorphInfo extends MorphInfo 
{
	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		// The factory receives this info object, so the renderer is bound to this morph's
		// settings.
		return new SpiralHollowRenderer.Factory(this);
	}
	
	@Override
	public String getForm() 
	{
		return "spiral_hollow";
	}
	
	@Override
	public String getDisplayName() 
	{
		return NewSpiralHollowAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel() 
	{
		return null;
	}

	
	
}
