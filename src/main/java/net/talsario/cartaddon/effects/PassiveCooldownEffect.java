/*
 * A neutral, non-removable marker effect with no modifiers and no per-call work; func_76397_a
 * answers true for every duration and amplifier.
 */
package net.talsario.cartaddon.effects;

import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.ModEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class PassiveCooldownEffect extends ModEffect {

	public PassiveCooldownEffect() {
		super(EffectType.NEUTRAL, WyHelper.hexToRGB("#000000").getRGB());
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
