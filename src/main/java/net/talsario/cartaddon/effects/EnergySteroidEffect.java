/*
 * Beneficial effect that grants +1 toughness, +2 punch damage and +0.02 movement speed as flat
 * additions, with its own colour instead of black; it overrides no tick callback.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class EnergySteroidEffect extends ModEffect {
    
    public EnergySteroidEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#cb2740").getRGB());
        this.func_220304_a(ModAttributes.TOUGHNESS.get(), "98d26f27-e89b-48f6-978e-23f6f389cdd1", 1.0D, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "c159bb72-5bc6-474c-936f-cf1d7b802ea8", 2.0D, AttributeModifier.Operation.ADDITION);
        // Adding 0.02 to a player's base speed of 0.1 is about a fifth more, less than the 0.03 of
        // the divine blessing effect.
        this.func_220304_a(Attributes.field_233821_d_, "d21e564a-360e-4a43-a0b8-dc2dfcb7f9a6", 0.02D, AttributeModifier.Operation.ADDITION);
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
