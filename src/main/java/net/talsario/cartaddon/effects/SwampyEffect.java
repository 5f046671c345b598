/*
 * Builds a harmful mob effect that registers five flat attribute modifiers in one chained
 * constructor call. Its overrides answer true for func_76397_a at every duration and amplifier,
 * block rotations, and give a constant body overlay color through IColorOverlayEffect.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.IColorOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SwampyEffect extends ModEffect implements IColorOverlayEffect {

    public SwampyEffect() {
        super(EffectType.HARMFUL, WyHelper.hexToRGB("#000000").getRGB());

        // Each call returns the effect, which allows the chain. All are flat ADDITION amounts: +1
        // on field_233820_c_, and -0.5, -4 and -6 on the others.
        this.func_220304_a(Attributes.field_233820_c_, "9276cd71-345c-4420-ae9a-3c8f725908a3", 1, AttributeModifier.Operation.ADDITION)
                .func_220304_a(Attributes.field_233821_d_, "b13ba7ec-7103-4160-a5ff-139534a44691", -0.5, AttributeModifier.Operation.ADDITION)
                .func_220304_a(ModAttributes.JUMP_HEIGHT.get(), "fb997caf-43b6-4dc2-b5da-b504ab41545a", -255, AttributeModifier.Operation.ADDITION)
                .func_220304_a(Attributes.field_233825_h_, "c2731993-56d2-4c67-a6fe-cdd144bd9ff8", -4, AttributeModifier.Operation.ADDITION)
                .func_220304_a(Attributes.field_233823_f_, "5208c5bf-44d0-4111-9787-f63db22f180c", -6, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean shouldUpdateClient() {
        return true;
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean isBlockingRotations() {
        return true;
    }

    @Override
    public float[] getBodyOverlayColor(int pDuration, int pAmplifier) {
        // The overlay color is fixed; duration and amplifier are ignored.
        return new float[]{ 0.71F, 0.47F, 0.29F, 0.95F };
    }
}
