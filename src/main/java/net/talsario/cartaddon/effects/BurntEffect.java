/*
 * Beneficial marker effect with no attribute modifiers and no tick behaviour of its own, so having
 * it on an entity is all it does.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BurntEffect extends ModEffect {

    public BurntEffect() {
        super(EffectType.BENEFICIAL, WyHelper.hexToRGB("#000000").getRGB());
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
