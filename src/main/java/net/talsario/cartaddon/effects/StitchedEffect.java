/*
 * Applies a harmful effect that holds an entity in place. It multiplies movement speed, swim speed
 * and jump height by zero and doubles knockback resistance, while hiding itself from the inventory
 * and HUD effect displays.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraftforge.common.ForgeMod;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class StitchedEffect extends ModEffect {

    public StitchedEffect() {
        super(EffectType.HARMFUL, WyHelper.hexToRGB("#000000").getRGB());
        // MULTIPLY_TOTAL scales the final value by (1 + amount), so -1 gives ×0: a speed of 0.1
        // becomes 0 after all other modifiers.
        this.func_220304_a(Attributes.field_233821_d_, "dc2f157a-ec8e-4bb2-9289-5141b9f18bb5", -1, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.func_220304_a(ForgeMod.SWIM_SPEED.get(), "6fc0a4dd-4fc1-4d66-b2ba-ec25bf54ac4e", -1, AttributeModifier.Operation.MULTIPLY_TOTAL);
        this.func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "7719bce7-01ee-418c-bacc-0db41b83278c", -1, AttributeModifier.Operation.MULTIPLY_TOTAL);
        // An amount of 1 gives ×2 knockback resistance, so 0.5 becomes 1.0.
        this.func_220304_a(Attributes.field_233820_c_, "ae1c0950-b27c-4c14-8a11-bbeb75d39452", 1, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public boolean shouldRender(EffectInstance effect) {
        return false;
    }

    @Override
    public boolean shouldRenderHUD(EffectInstance effect) {
        return false;
    }

    @Override
    public boolean isRemoveable() {
        return false;
    }

}
