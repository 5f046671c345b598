/*
 * Defines a black, beneficial status effect that cannot be removed and holds no attribute modifier
 * or behavior of its own.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class SharpshooterTimerEffect extends ModEffect {

    public SharpshooterTimerEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
    }

    @Override
    public boolean isRemoveable() {
        return false;
    }

}
