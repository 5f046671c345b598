/*
 * A harmful disease that spreads by proximity over 6F. When field_72995_K is false, func_76394_a
 * keeps DEHYDRATION, an amplifier-1 vanilla effect and FRAGILE on the carrier, and adds
 * amplifier-1 HUNGER on every tenth value. It grants ANTI_BODY_PESTILENCE_DISEASE once the
 * remaining value drops below 20. The companions take the disease's remaining value as their
 * duration, so they run out together with it. The view is darkened at half alpha and the body is
 * left untinted.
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

public class PestilenceDiseaseEffect extends Effect implements IColorOverlayEffect, ITransmisibleByProximityEffect {

	public PestilenceDiseaseEffect() {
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
			// Each of these three companions is added only when func_70644_a reports it absent, so
			// an instance that is already running is left untouched.
			if (!entity.func_70644_a(ModEffects.DEHYDRATION.get())) {
				entity.func_195064_c(new EffectInstance(ModEffects.DEHYDRATION.get(), entity.func_70660_b(this).func_76459_b(), 0));
			}
			if (!entity.func_70644_a(Effects.field_76437_t.getEffect())) {
				// Amplifier 1 here, against the 0 given to DEHYDRATION and FRAGILE.
				entity.func_195064_c(new EffectInstance(Effects.field_76437_t.getEffect(), entity.func_70660_b(this).func_76459_b(), 1));
			}
			if (!entity.func_70644_a(ModEffects.FRAGILE.get())) {
				entity.func_195064_c(new EffectInstance(ModEffects.FRAGILE.get(), entity.func_70660_b(this).func_76459_b(), 0));
			}
			// HUNGER needs both a multiple of 10 and its own absence: at time 50 it is added if
			// missing, at 49 it is not.
			if (time % 10 == 0 && !entity.func_70644_a(ModEffects.HUNGER.get())) {
				entity.func_195064_c(new EffectInstance(ModEffects.HUNGER.get(), entity.func_70660_b(this).func_76459_b(), 1));
			}
			// Calls with time from 19 down to 0 each re-grant the antibody with 840 and amplifier
			// 0.
			if (time < 20) {
				entity.func_195064_c(new EffectInstance(CartEffects.ANTI_BODY_PESTILENCE_DISEASE.get(), 840, 0));
			}
		}
	}

	@Override
	@Nullable
	public float[] getBodyOverlayColor(int duration, int amplifier) {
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
		// The smallest of the three disease ranges in these files: 6F, against 8F and 12F.
		return 6F;
	}

}
