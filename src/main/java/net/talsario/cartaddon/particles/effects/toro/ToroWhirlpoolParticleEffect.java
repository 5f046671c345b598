/*
 * Spawns TORO_LOGIA particles around an entity in a whirlpool shape: four spiral arms of seven
 * points each, an inner ring of six points, and a centre point on even ticks. The tick sets the
 * rotation, so calling this every tick animates the swirl.
 */
package net.talsario.cartaddon.particles.effects.toro;

import net.minecraft.entity.LivingEntity;
import net.talsario.cartaddon.init.CartParticleEffects;

import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ToroWhirlpoolParticleEffect {
	private static final double RADIUS = 10.0D;
	private static final int ARMS = 4;
	private static final int SEGMENTS = 7;

	public static void spawn(LivingEntity entity, int tick) {
		if (entity.field_70170_p.field_72995_K) {
			return;
		}
		double rotation = tick * 0.38D;

		for (int arm = 0; arm < ARMS; arm++) {
			double armOffset = 6.283185307179586D * arm / ARMS;

			for (int segment = 0; segment < SEGMENTS; segment++) {
				// Progress runs 0 to 1 across the seven segments, so radius spans 0.8 to 10.0;
				// segment 3 gives 0.5 and 5.4.
				double progress = segment / 6D;
				double radius = 0.8D + progress * 9.2D;
				// Subtracting radius times 0.4 bends each arm into a spiral, so the outer tip
				// trails the inner point by 3.68 radians.
				double angle = rotation + armOffset - radius * 0.4D;
				double x = entity.func_226277_ct_() + Math.cos(angle) * radius;
				double z = entity.func_226281_cx_() + Math.sin(angle) * radius;
				double y = entity.func_226278_cu_() + 0.08D + progress * 0.55D
						+ Math.sin(rotation * 1.5D + arm + segment) * 0.06D;
				WyHelper.spawnParticleEffect(CartParticleEffects.TORO_LOGIA.get(), entity, x, y, z);
			}
		}

		for (int i = 0; i < 6; i++) {
			// The negated, faster angle spins this ring against the arms; odd indices sit at
			// radius 0.8, even at 0.55.
			double angle = -rotation * 1.8D + 6.283185307179586D * i / 6D;
			double radius = 0.55D + (i % 2) * 0.25D;
			double x = entity.func_226277_ct_() + Math.cos(angle) * radius;
			double z = entity.func_226281_cx_() + Math.sin(angle) * radius;
			double y = entity.func_226278_cu_() + 0.05D + (i % 3) * 0.12D;
			WyHelper.spawnParticleEffect(CartParticleEffects.TORO_LOGIA.get(), entity, x, y, z);
		}

		if (tick % 2 == 0) {
			WyHelper.spawnParticleEffect(CartParticleEffects.TORO_LOGIA.get(), entity, entity.func_226277_ct_(),
					entity.func_226278_cu_() + 0.65D, entity.func_226281_cx_());
		}
	}
}
