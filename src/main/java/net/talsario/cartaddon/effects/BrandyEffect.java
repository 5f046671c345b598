/*
 * Beneficial drink effect whose only gameplay change is a flat +2 toughness modifier; the tick
 * callback is empty.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BrandyEffect extends ModEffect {

    public BrandyEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        // This is twice the toughness of the beer effect, but without its punch damage bonus.
        this.func_220304_a(ModAttributes.TOUGHNESS.get(), "f02aebba-e6e4-4443-82d9-68a2ccd92209", 2, AttributeModifier.Operation.ADDITION);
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
