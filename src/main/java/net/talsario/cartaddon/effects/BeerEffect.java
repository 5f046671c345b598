/*
 * Beneficial drink effect that adds a flat 1 to toughness and 1 to punch damage through attribute
 * modifiers; its tick callback is empty, so the bonus comes only from the modifiers.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BeerEffect extends ModEffect {

    public BeerEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        this.func_220304_a(ModAttributes.TOUGHNESS.get(), "bfe56234-6c15-47a5-b6d8-0bc2a37d6854", 1, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "dd014582-d26a-408e-8edc-23289ca5551f", 1, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    @Override
    public void func_76394_a(LivingEntity entity, int amplifier) {
    }

    @Override
    public boolean isRemoveable() {
        return false;
    }

}
