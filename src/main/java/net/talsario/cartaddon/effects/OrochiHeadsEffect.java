/*
 * A beneficial, non-removable effect whose constructor adds five fixed modifiers: +0.025 on
 * field_233825_h_, +4.0 on both PUNCH_DAMAGE and TOUGHNESS, +0.15 on REGEN_RATE, and a small
 * -0.0025 on field_233821_d_. shouldUpdateClient returns true.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OrochiHeadsEffect extends ModEffect {

	public OrochiHeadsEffect() {
		super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
		this.func_220304_a(Attributes.field_233825_h_, "9a401f01-2de0-4384-97e4-c384d66dbc5b", 0.025D, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "3f3037a5-6408-4a11-a43b-048d560b5be4", 4.0F, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(ModAttributes.TOUGHNESS.get(), "4a9cbe9f-0367-42bc-a6fd-4abcb246c654", 4.0F, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(ModAttributes.REGEN_RATE.get(), "39e4922a-5404-4792-8f81-7faed47686e5", 0.15D, AttributeModifier.Operation.ADDITION);
		// This is the only negative amount here; on this same attribute OrochiHeadlessEffect adds
		// +0.015 instead.
		this.func_220304_a(Attributes.field_233821_d_, "8376b3af-8c37-4302-8e8e-341fce016e47", -0.0025D, AttributeModifier.Operation.ADDITION);
	}

	@Override
	public boolean shouldUpdateClient() {
		return true;
	}

	@Override
	public boolean isRemoveable() {
		return false;
	}

}
