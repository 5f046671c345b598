/*
 * A harmful illness that spreads by proximity and spans a distance of 8F. When field_72995_K is
 * false, func_76394_a keeps FATIGUE_EFFECT on the carrier and, near the end, grants
 * ANTI_BODY_ONNA_NI_NARU_BYO. The illness's remaining value, read through
 * func_70660_b(this).func_76459_b(), drives both steps and gives the fatigue its duration. The
 * view is darkened at half alpha and the body is left untinted.
 */
package net.talsario.cartaddon.effects;

import javax.annotation.Nullable;

import net.talsario.cartaddon.init.CartEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;

import xyz.pixelatedw.mineminenomi.api.effects.IColorOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByProximityEffect;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OnnaNiNaruByoEffect extends Effect implements IColorOverlayEffect, ITransmisibleByProximityEffect {

	public OnnaNiNaruByoEffect() {
		super(EffectType.HARMFUL, WyHelper.hexToRGB("#000000").getRGB());
	}

	@Override
	public boolean shouldRender(EffectInstance effect) {
		return true;
	}

	@Override
	public boolean shouldRenderHUD(EffectInstance effect) {
		return true;
	}

	@Override
	public boolean func_76397_a(int duration, int amplifier) {
		return true;
	}

	@Override
	public void func_76394_a(LivingEntity entity, int amplifier) {
		if (!entity.field_70170_p.field_72995_K) {
			int time = entity.func_70660_b(this).func_76459_b();
			// Fatigue is added only on multiples of 10 and only if it is absent: at time 41
			// nothing happens, and at 40 it is added if missing.
			if (time % 10 == 0 && !entity.func_70644_a(ModEffects.FATIGUE_EFFECT.get())) {
				entity.func_195064_c(new EffectInstance(ModEffects.FATIGUE_EFFECT.get(), entity.func_70660_b(this).func_76459_b(), 0));
			}
			// Every call with time from 19 down to 0 re-applies the antibody with 840 and
			// amplifier 0.
			if (time < 20) {
				entity.func_195064_c(new EffectInstance(CartEffects.ANTI_BODY_ONNA_NI_NARU_BYO.get(), 840, 0));
			}
		}
	}

	@Override
	@Nullable
	public float[] getBodyOverlayColor(int duration, int amplifier) {
		// Declared @Nullable; null means no body colour at any duration or amplifier.
		return null;
	}

	@Override
	public float[] getViewOverlayColor(int duration, int amplifier) {
		return new float[] { 0.0F, 0.0F, 0.0F, 0.5F };
	}

	@Override
	public boolean isTransmisibleByProximity() {
		return true;
	}

	@Override
	public float poximityTransmisionDistance() {
		return 8F;
	}

}
