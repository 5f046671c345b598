/*
 * A harmful, non-removable effect whose constructor registers four additive modifiers: +0.015 on
 * field_233821_d_, -2.0 on both PUNCH_DAMAGE and TOUGHNESS, and -0.15 on REGEN_RATE. These mirror
 * in sign the gains of OrochiHeadsEffect on the last three attributes.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OrochiHeadlessEffect extends ModEffect {

	public OrochiHeadlessEffect() {
		super(EffectType.HARMFUL, WyHelper.hexToRGB("#000000").getRGB());
		this.func_220304_a(Attributes.field_233821_d_, "c3ecba51-3af3-4aba-b9ff-16acae4e121b", 0.015D, AttributeModifier.Operation.ADDITION);
		// The -2.0F literals widen to the double amount parameter, so they take effect as -2.0.
		this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "837bafc4-9d4f-4e6d-95c3-17d8b7cae97b", -2.0F, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(ModAttributes.TOUGHNESS.get(), "adc7efe6-fd24-4199-9933-ae5b6f07e362", -2.0F, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(ModAttributes.REGEN_RATE.get(), "cc6f21dd-4dcf-440c-bf34-d21c83fd6220", -0.15D, AttributeModifier.Operation.ADDITION);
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
