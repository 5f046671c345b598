/*
 * Gives a beneficial effect that raises max health by a flat 5 points, or two and a half hearts,
 * while active. It returns true from shouldUpdateClient and false from isRemoveable.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TempHealthEffect extends ModEffect {

    public TempHealthEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        // The extra health lasts only while this modifier is attached, and ending the effect
        // removes it.
        this.func_220304_a(Attributes.field_233818_a_, "9dd78e4e-ba1b-4ba5-abb9-3aec327c19f6", 5, AttributeModifier.Operation.ADDITION);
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
