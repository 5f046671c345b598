/*
 * Beneficial effect that adds 0.03 movement speed, 2 punch damage and 2 toughness as flat
 * additions, and asks for client updates and refuses removal through the library flags.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.init.ModAttributes;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DivineBlessingEffect 
extends ModEffect {

    public DivineBlessingEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
        // Movement speed is a small fraction of a block per tick, so adding 0.03 to a player's
        // base of 0.1 is roughly a 30% rise.
        this.func_220304_a(Attributes.field_233821_d_, "0d8320b8-040b-424f-b0ca-824a3152e6de", 0.03D, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.PUNCH_DAMAGE.get(), "f685cf9b-74a8-4a7b-9078-50661a1776ac", 2.0D, AttributeModifier.Operation.ADDITION);
        this.func_220304_a(ModAttributes.TOUGHNESS.get(), "43ee5d77-8ca8-4d6a-8802-d7f9dc97daac", 2.0D, AttributeModifier.Operation.ADDITION);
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
