/*
 * Defines a beneficial effect that adds fixed amounts to two entity attributes while active and
 * cannot be removed. Each modifier has a fixed UUID string, so the same modifier is used every
 * time the effect applies.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RumbleEffect extends ModEffect {

	public RumbleEffect() {
		super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
		// Adds 0.06 to the first attribute.
		this.func_220304_a(Attributes.field_233821_d_, "f0bf9932-783a-431c-b417-b75a049e3908", 0.06, AttributeModifier.Operation.ADDITION);
        // Adds 2 to the second attribute.
        this.func_220304_a(Attributes.field_233823_f_, "39b79baa-167e-4e1e-9b9a-d34a218b0c52", 2, AttributeModifier.Operation.ADDITION);
	}

	/**
	 * Returns true for any duration or amplifier.
	 */
	public boolean func_76397_a(int duration, int amplifier) {
		return true;
	}
	public boolean isRemoveable() {
		return false;
	}
}
