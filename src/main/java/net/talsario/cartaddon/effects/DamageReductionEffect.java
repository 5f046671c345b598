/*
 * Beneficial effect that adds a flat 0.05 to the library's damage reduction attribute, with client
 * updates requested and removal refused through the library flags.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DamageReductionEffect extends ModEffect {

    public DamageReductionEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        // The amount is added rather than multiplied, so two sources of 0.05 sum to 0.1.
        this.func_220304_a(ModAttributes.DAMAGE_REDUCTION.get(), "e98da258-fb6a-4e13-a35d-64f9d3f2b985", 0.05D, AttributeModifier.Operation.ADDITION);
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
