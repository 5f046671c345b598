/*
 * Describes the kaku_mochi morph form: a fixed form id, a display name read from the
 * KakuMochiAbility singleton, and a KakuMochiRenderer factory built with this instance, while
 * getModel returns null.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi.KakuMochiAbility;
import net.talsario.cartaddon.renderers.morphs.KakuMochiRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class KakuMochiMorphInfo extends MorphInfo
{
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		return new KakuMochiRenderer.Factory<>(this);
	}
	
	@Override
	public String getForm()
	{
		return "kaku_mochi";
	}

	@Override
	public String getDisplayName()
	{
		return KakuMochiAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel()
	{
		// Returns no model object; the renderer factory above, which receives this instance, is
		// the only drawing hook the class provides.
		return null;
	}
}
