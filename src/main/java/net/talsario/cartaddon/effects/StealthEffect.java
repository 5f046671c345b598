/*
 * Gives a beneficial effect whose only attribute change is a flat +0.06 to movement speed. It
 * returns true from shouldUpdateClient and false from isRemoveable.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class StealthEffect extends ModEffect {

    public StealthEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        // This modifier stays attached only while the effect is active.
        this.func_220304_a(Attributes.field_233821_d_, "21c3fb17-a7be-40cf-9187-c533fa086b3b", 0.06, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean shouldUpdateClient() {
        return true;
    }

    public boolean isRemoveable() {
        return false;
    }

}
