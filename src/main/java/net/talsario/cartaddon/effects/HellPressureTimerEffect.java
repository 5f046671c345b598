/*
 * Defines a beneficial status effect that cannot be removed and carries no attribute change or
 * behavior of its own.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class HellPressureTimerEffect extends ModEffect {

    public HellPressureTimerEffect() {
        // The hex string #000000 gives a black effect color, converted to an int RGB value for the
        // base class.
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
    }
    
    @Override
    public boolean isRemoveable() {
        return false;
    }

}
