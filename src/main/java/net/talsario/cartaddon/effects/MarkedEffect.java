/*
 * A harmful marker effect in black with no attribute modifiers and no tick override; it is ready
 * on every tick and reports itself as not removable.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MarkedEffect extends ModEffect {
    public MarkedEffect() {
        super(EffectType.HARMFUL , WyHelper.hexToRGB("#000000").getRGB());
    }

    @Override
    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    
    @Override
	public boolean isRemoveable()
	{
		return false;
	}
}
