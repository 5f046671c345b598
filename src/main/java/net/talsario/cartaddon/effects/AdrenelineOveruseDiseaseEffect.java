/*
 * Harmful disease that can spread to nearby entities. On the server, each tick it keeps hunger
 * applied, and it adds tension hormone whenever its remaining duration is a multiple of 10. In its
 * last 20 ticks it grants the matching antibody for 840 ticks. That antibody's own tick removes
 * this disease again, so infection and cure form a cycle. The effect also returns a fixed view
 * overlay colour and no body overlay.
 */
package net.talsario.cartaddon.effects;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectType;
import net.talsario.cartaddon.init.CartEffects;

import xyz.pixelatedw.mineminenomi.api.effects.IColorOverlayEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByProximityEffect;
import xyz.pixelatedw.mineminenomi.init.ModEffects;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class AdrenelineOveruseDiseaseEffect extends Effect implements IColorOverlayEffect, ITransmisibleByProximityEffect {

	public AdrenelineOveruseDiseaseEffect() {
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

	/**
	 * Returning true lets the tick hook below run every tick, and its modulo checks on the
	 * remaining duration depend on that.
	 */
	@Override
	 public boolean func_76397_a(int duration, int amplifier) {
		return true;
	}

	public void func_76394_a(final LivingEntity entity, final int amplifier) {
        // All side effects happen only on the server side of the world.
        if (!entity.field_70170_p.field_72995_K) {
			
			int time = entity.func_70660_b(this).func_76459_b();
			
			// Hunger and tension hormone are added only when absent, each lasting as long as this
			// disease has left, so they are not restarted every tick.
			if (!entity.func_70644_a(ModEffects.HUNGER.get())) {
				entity.func_195064_c(new EffectInstance(ModEffects.HUNGER.get(), entity.func_70660_b(this).func_76459_b(), 0));
	        }
			
			// Example: with 200 ticks left the check passes, but with 195 left it does not.
			if (time % 10 == 0) {	
				if (!entity.func_70644_a(ModEffects.TENSION_HORMONE.get())) {
					entity.func_195064_c(new EffectInstance(ModEffects.TENSION_HORMONE.get(), entity.func_70660_b(this).func_76459_b(), 0));
		        }
			}
			
			// Grant the antibody just before the disease runs out
			if (time < 20) {entity.func_195064_c(new EffectInstance(CartEffects.ANTI_BODY_ADRENELINE_OVERUSE_DISEASE.get(), 840, 0));}
			
        }
			
	}

	
	
	@Nullable
	public float[] getBodyOverlayColor(final int duration, final int amplifier) {
		return null;
	}
	
	public float[] getViewOverlayColor(final int duration, final int amplifier) {
		return new float[] { 0.0f, 0.0f, 0.0f, 0.5f };
	}
	
	public boolean isTransmisibleByProximity() {
		return true;
	}

	/**
	 * A distance of 2.0 is used by the mod's proximity spreading.
	 */
	public float poximityTransmisionDistance() {
		return 2.0f;
	}
	
}
