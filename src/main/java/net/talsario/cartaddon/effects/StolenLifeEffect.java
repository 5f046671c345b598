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
        this.func_220304_a(Attributes.field_233821_d_, "0d8320b8-040b-424f-b0ca-824a3152e6de", 0.02, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "f685cf9b-74a8-4a7b-9078-50661a1776ac", 4, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.TOUGHNESS.get(), "43ee5d77-8ca8-4d6a-8802-d7f9dc97daac", 4, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.REGEN_RATE.get(), "43ee5d77-8ca8-4d6a-8802-d7f9dc97daac", 0.75D, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public boolean shouldUpdateClient() {
        return true;
    }

    public boolean isRemoveable() {
        return false;
    }
}
