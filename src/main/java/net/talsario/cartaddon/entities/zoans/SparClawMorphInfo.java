/*
 * Describes the "spar_claw" morph. It gets its renderer from SparClawRenderer.Factory, built
 * around this info object, and its display name from NewSparClawAbility's unlocalized name, and it
 * supplies no model of its own.
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.abilities.supaextra.NewSparClawAbility;
import net.talsario.cartaddon.renderers.morphs.SparClawRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SparClawMorphInfo extends MorphInfo 
{
	@OnlyIn(Dist.CLIENT)
	@Override
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		// The factory is handed this instance, so the renderer is tied to this morph's settings.
		return new SparClawRenderer.Factory(this);
	}
	
	@Override
	public String getForm() 
	{
		return "spar_claw";
	}
	
	@Override
	public String getDisplayName() 
	{
		return NewSparClawAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel() 
	{
		return null;
	}

	
	
}
