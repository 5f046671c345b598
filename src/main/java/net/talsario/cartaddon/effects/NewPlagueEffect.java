/*
 * A harmful disease that spreads by proximity. On each func_76394_a call it keeps companion
 * effects on the carrier and finally grants ANTI_BODY_NEW_PLAGUE, but only when field_72995_K is
 * false. Every companion takes the disease's remaining value, read through
 * func_70660_b(this).func_76459_b(), as its duration, so the companions run out together with the
 * disease. The view is tinted, the body is not, and the spreading distance is 12F.
 */
package net.talsario.cartaddon.effects;

import javax.annotation.Nullable;

import net.talsario.cartaddon.init.CartEffects;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.minecraft.potion.Effects;

import xyz.pixelatedw.mineminenomi.api.effects.IColorOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByProximityEffect;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NewPlagueEffect extends Effect implements IColorOverlayEffect, ITransmisibleByProximityEffect {

	public NewPlagueEffect() {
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
			// time feeds only the multiple-of-10 and below-20 tests; the effects added below
			// re-read the same value for their duration.
			int time = entity.func_70660_b(this).func_76459_b();
			// A companion is added only while func_70644_a reports it absent, so this code never
			// replaces an instance that is already running.
			if (!entity.func_70644_a(Effects.field_76437_t.getEffect())) {
				entity.func_195064_c(new EffectInstance(Effects.field_76437_t.getEffect(), entity.func_70660_b(this).func_76459_b(), 0));
			}
			if (!entity.func_70644_a(Effects.field_76440_q.getEffect())) {
				entity.func_195064_c(new EffectInstance(Effects.field_76440_q.getEffect(), entity.func_70660_b(this).func_76459_b(), 0));
			}
			// BLEEDING also needs time to be a multiple of 10: at 30 it is added if missing, at 25
			// it is not.
			if (time % 10 == 0 && !entity.func_70644_a(ModEffects.BLEEDING.get())) {
				entity.func_195064_c(new EffectInstance(ModEffects.BLEEDING.get(), entity.func_70660_b(this).func_76459_b(), 0));
			}
			// Every call with time from 19 down to 0 re-applies the antibody with 840 and
			// amplifier 0, so it is granted up to twenty times near the end.
			if (time < 20) {
				entity.func_195064_c(new EffectInstance(CartEffects.ANTI_BODY_NEW_PLAGUE.get(), 840, 0));
			}
		}
	}

	@Override
	@Nullable
	public float[] getBodyOverlayColor(int duration, int amplifier) {
		// Declared @Nullable; null here means no body colour for any duration or amplifier.
		return null;
	}

	@Override
	public float[] getViewOverlayColor(int duration, int amplifier) {
		// Black at alpha 0.5, with a new array built on each call.
		return new float[] { 0.0F, 0.0F, 0.0F, 0.5F };
	}

	@Override
	public boolean isTransmisibleByProximity() {
		return true;
	}

	@Override
	public float poximityTransmisionDistance() {
		// The carrier's spreading distance; this code returns 12F regardless of the effect's
		// state.
		return 12F;
	}

}
