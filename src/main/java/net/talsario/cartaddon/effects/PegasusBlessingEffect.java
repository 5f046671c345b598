/*
 * Registers four additive attribute modifiers in the constructor, so each stacks by plain addition
 * with other effects on the same attribute. For example, together with OrochiHeadsEffect's +4,
 * punch damage totals +6.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Beneficial, non-removable buff that adds to field_233821_d_, punch damage, toughness and regen
 * rate.
 */
public class PegasusBlessingEffect extends ModEffect {

	public PegasusBlessingEffect() {
		super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
		// Together with OrochiHeadlessEffect's +0.015, this totals +0.045.
		this.func_220304_a(Attributes.field_233821_d_, "0d8320b8-040b-424f-b0ca-824a3152e6de", 0.03D, AttributeModifier.Operation.ADDITION);
		// With OrochiHeadlessEffect also present, punch damage and toughness cancel out: 2 - 2 =
		// 0.
		this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "f685cf9b-74a8-4a7b-9078-50661a1776ac", 2.0F, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(ModAttributes.TOUGHNESS.get(), "43ee5d77-8ca8-4d6a-8802-d7f9dc97daac", 2.0F, AttributeModifier.Operation.ADDITION);
		// The float 0.5F widens to 0.5D, which outweighs OrochiHeadlessEffect's -0.15 and nets
		// +0.35.
		this.func_220304_a(ModAttributes.REGEN_RATE.get(), "43ee5d77-8ca8-4d6a-8802-d7f9dc97daac", 0.5F, AttributeModifier.Operation.ADDITION);
	}

	@Override
	public boolean shouldUpdateClient() {
		return true;
	}

	/**
	 * Matches both Orochi effects, which also return false here.
	 */
	@Override
	public boolean isRemoveable() {
		return false;
	}

}
