/*
 * Builds a beneficial mob effect whose constructor registers four flat attribute modifiers, each
 * with a fixed UUID string. Through its overrides, the effect reports true from shouldUpdateClient
 * and false from isRemoveable.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class StolenLifeEffect extends ModEffect {

    /**
     * All four bonuses are ADDITION amounts, applied before any multiplying modifiers on the same
     * attribute: +0.02 field_233821_d_, +4 punch damage, +4 toughness, +0.75 regen rate.
     */
    public StolenLifeEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        // Each UUID string identifies its modifier on an entity, so the same modifier can be found
        // again when it is taken off.
        this.func_220304_a(Attributes.field_233821_d_, "191702d6-b2e5-4f92-a250-64ecd4ca09c0", 0.02, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "d7d966e2-d0f1-4b7b-995f-9d2276cb337b", 4, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.TOUGHNESS.get(), "f3c9c632-39c0-44f4-bd07-6ef93db7d416", 4, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.REGEN_RATE.get(), "f3c9c632-39c0-44f4-bd07-6ef93db7d416", 0.75D, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean shouldUpdateClient() {
        return true;
    }

    public boolean isRemoveable() {
        return false;
    }
}
