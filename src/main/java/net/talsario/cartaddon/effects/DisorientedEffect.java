/*
 * Neutral effect whose only change is a flat -2 toughness modifier; it overrides no tick callback.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DisorientedEffect extends ModEffect {

    public DisorientedEffect() {
        super(EffectType.NEUTRAL, WyHelper.hexToRGB("#000000").getRGB());
        this.func_220304_a(ModAttributes.TOUGHNESS.get(), "ef0af90f-2774-4650-8a39-350b8ed6b00d", -2.0D, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean isRemoveable() {
        return false;
    }

}
