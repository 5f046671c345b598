/*
 * Defines a beneficial, non-removable status effect whose only behavior is a flat 0.07 addition to
 * one entity attribute while it is active.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class LightFootedEffect extends ModEffect {

    public LightFootedEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());

        // The modifier is keyed by this fixed UUID string, and ADDITION adds 0.07 directly to the
        // attribute's value rather than scaling it.
        this.func_220304_a(Attributes.field_233821_d_, "6e3fc1a4-60bf-40fc-a136-48b196bc03b5", 0.07D,
                AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean isRemoveable() {
        return false;
    }

}
