/*
 * Describes the mochi_tsuki morph form: a fixed form id, a display name read from the
 * MochiTsukiNewAbility singleton, and a MochiTsukiRenderer factory built around this instance,
 * while getModel returns null.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi2.MochiTsukiNewAbility;
import net.talsario.cartaddon.renderers.morphs.MochiTsukiRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class MochiTsukiMorphInfo extends MorphInfo
{
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		return new MochiTsukiRenderer.Factory<>(this);
	}
	
	@Override
	public String getForm()
	{
		return "mochi_tsuki";
	}

	@Override
	public String getDisplayName()
	{
		return MochiTsukiNewAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel()
	{
		// Returns no model; the renderer factory above, which is passed this instance, is the only
		// drawing hook the class offers.
		return null;
	}
}
