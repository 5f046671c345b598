/*
 * A non-removable poison that deals ModDamageSource.POISON over time, with damage that grows with
 * the amplifier. While it is active, four attributes are cancelled to zero and field_233820_c_ is
 * doubled.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;

import xyz.pixelatedw.mineminenomi.api.effects.DamageOverTimeEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class ParalysisPoisonEffect extends DamageOverTimeEffect {

	public ParalysisPoisonEffect() {
		super(ModDamageSource.POISON, 5, 20);
		// Damage rises by one per amplifier level: amplifier 2 deals getBaseDamage() + 2.
		super.setDamageFunction(amplifier -> this.getBaseDamage() + amplifier);

		// MULTIPLY_TOTAL multiplies the total by one plus the amount, so -1 gives zero: a value of
		// 0.1 becomes 0.1 × 0 = 0, whatever other modifiers add.
		this.func_220304_a(Attributes.field_233821_d_, "6377391f-312d-4f04-a818-02e19d65d050", -1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
		this.func_220304_a(Attributes.field_233825_h_, "1a5d99d4-416e-4582-893e-967eeb4c417c", -1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
		this.func_220304_a(ForgeMod.SWIM_SPEED.get(), "1b282f5f-3852-4551-9882-c15075e91ec5", -1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
		this.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "5640d801-31ca-4651-9dd3-3894842309ea", -1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
		// An amount of 1 under MULTIPLY_TOTAL doubles the total, so 0.5 becomes 1.0.
		this.func_220304_a(Attributes.field_233820_c_, "60d3fcac-1a92-476b-9f5a-544ab5d05b6f", 1D, AttributeModifier.Operation.MULTIPLY_TOTAL);
	}

	@Override
    public boolean isRemoveable() {
        return false;
    }

}
