/*
 * Beneficial drink effect that adds three flat bonuses: +1 toughness, +3 punch damage and +0.2
 * attack speed; it overrides no tick callback.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CognacEffect extends ModEffect {

    public CognacEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        this.func_220304_a(ModAttributes.TOUGHNESS.get(), "bbcf4a2b-cb13-4f21-a701-c8397bd6b055", 1, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "c9e5cb07-85e6-4628-80ea-d984a2a9a64a", 3, AttributeModifier.Operation.ADDITION);
        // The attack speed bonus is fractional, unlike the whole-number toughness and punch
        // bonuses, because that attribute counts attacks per second.
        this.func_220304_a(Attributes.field_233825_h_, "45064312-f6ee-4eed-a748-23b21d5d3565", 0.2, AttributeModifier.Operation.ADDITION);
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
