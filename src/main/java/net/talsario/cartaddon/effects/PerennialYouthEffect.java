/*
 * A beneficial, non-removable effect whose constructor adds 25.0 to field_233818_a_ and 3.0 to
 * TOUGHNESS, both through ADDITION; shouldUpdateClient returns true.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PerennialYouthEffect extends ModEffect {

	public PerennialYouthEffect() {
		super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
		// The float amounts widen to double, so these add exactly 25.0 and 3.0.
		this.func_220304_a(Attributes.field_233818_a_, "e575a37f-4616-413b-b487-c4a5c619e2ed", 25.0F, AttributeModifier.Operation.ADDITION);
		this.func_220304_a(ModAttributes.TOUGHNESS.get(), "f2c3ab09-3872-4b9a-9d99-f408b74dd72c", 3.0F, AttributeModifier.Operation.ADDITION);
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
