/*
 * Describes the "mori_fly" morph form. A client-only renderer factory builds a MoriFlyRenderer
 * bound to this info. The shown name comes from MoriFlyAbility, and no MorphModel of its own is
 * supplied.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mori.MoriFlyAbility;
import net.talsario.cartaddon.renderers.morphs.MoriFlyRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MoriFlyMorphInfo extends MorphInfo
{
	/**
	 * Client only; it passes this instance to the factory so the renderer is tied to this form.
	 */
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		return new MoriFlyRenderer.Factory<>(this);
	}
	
	@Override
	public String getForm()
	{
		return "mori_fly";
	}

	@Override
	public String getDisplayName()
	{
		return MoriFlyAbility.INSTANCE.getUnlocalizedName();
	}

	/**
	 * Returns null because the look comes from the renderer factory above, not from a model.
	 */
	@Override
	public MorphModel getModel()
	{
		return null;
	}
}
