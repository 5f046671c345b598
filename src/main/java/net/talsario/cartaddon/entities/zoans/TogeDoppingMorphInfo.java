/*
 * Describes the Toge Dopping morph with a literal form id and display name and no model. Its
 * renderer factory is built from this instance, and the entity passed to getRendererFactory is
 * never read.
 */
package net.talsario.cartaddon.entities.zoans;

import net.minecraft.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.talsario.cartaddon.renderers.morphs.TogeDoppingRenderer;

import xyz.pixelatedw.mineminenomi.api.morph.MorphInfo;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class TogeDoppingMorphInfo extends MorphInfo {

	@Override
	@OnlyIn(Dist.CLIENT)
	public IRenderFactory<?> getRendererFactory(LivingEntity entity) {
		return new TogeDoppingRenderer.Factory(this);
	}

	@Override
	public String getForm() {
		return "toge_dopping";
	}

	@Override
	public String getDisplayName() {
		// Unlike the other morph infos here, the display name is fixed English text rather than an
		// ability key.
		return "Toge Dopping";
	}

	@Override
	public MorphModel getModel() {
		return null;
	}

}
