/*
 * Builds a three-armed spiral of whirlwind particles rising from the given point; spawn keeps no
 * state and reads neither the entity nor the details.
 */
package net.talsario.cartaddon.particles.effects.nitoryu;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A whirlwind of TATSUMAKI particles twisting up around the user.
 */
public class ScalingOTatsumakiParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// Three lines 120 degrees apart, twisting upward to 4.0 blocks and widening as they rise.
		for (int l = 0; l < 3; l++) {
			// y runs 0.0, 0.5 … 3.5, so each arm gets 8 particles and the three arms 24 in all;
			// 4.0 itself is excluded by the strict bound.
			for (double y = 0.0D; y < 4.0D; y += 0.5D) {
				// The angle turns 60 degrees per block of height: at y = 3.5 arm 0 sits at 210
				// degrees, with radius 0.8 + 3.5 / 3 ≈ 1.97.
				double v = 120.0D * l + y * 60.0D;
				double radius = 0.8D + y / 3.0D;
				double x = Math.cos(Math.toRadians(v)) * radius;
				double z = Math.sin(Math.toRadians(v)) * radius;

				SimpleParticleData part = new SimpleParticleData(CartParticleTypes.TATSUMAKI.get());
				part.setLife(10);
				part.setSize(2.5F);
				part.setMotion(0, 0.05D, 0);
				world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
			}
		}
	}
}
