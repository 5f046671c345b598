/*
 * Defines a morph form: it gives the form's identifier, takes its display name from the matching
 * ability, and on the client supplies a renderer factory built around this instance.
 */
package net.talsario.cartaddon.entities.zoans;

import net.talsario.cartaddon.abilities.mochi.KuriMochiAbility;
import net.talsario.cartaddon.renderers.morphs.KuriMochiRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class KuriMochiMorphInfo extends MorphInfo
{
	/**
	 * Client-only, so a dedicated server never loads the renderer classes.
	 */
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory getRendererFactory(LivingEntity entity)
	{
		return new KuriMochiRenderer.Factory<>(this);
	}
	
	@Override
	public String getForm()
	{
		return "kuri_mochi";
	}

	@Override
	public String getDisplayName()
	{
		// Reuses the ability's unlocalized name instead of a separate translation key.
		return KuriMochiAbility.INSTANCE.getUnlocalizedName();
	}

	@Override
	public MorphModel getModel()
	{
		return null;
	}
}
