/*
 * Spawns five ONI-family particles in a random cluster that starts one block above the given
 * point. Each gets a random life between 2 and 10 and a random size between 4 and 8. The particle
 * type depends on the loop index.
 */
package net.talsario.cartaddon.particles.effects.oni;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OniAwakeningParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		for (int i = 0; i < 5; i++) {
			double offsetX = WyHelper.randomDouble() * 2;
			double offsetY = WyHelper.randomDouble() * 2;
			double offsetZ = WyHelper.randomDouble() * 2;

			ParticleType<SimpleParticleData> particle = CartParticleTypes.ONI2.get();

			// The checks overwrite one another in order, so the modulo check wins. Traced by
			// index: 0 and 3 give ONI, 1 and 2 give ONI3, and 4 keeps the default ONI2.
			if (i <= 2) {
				particle = CartParticleTypes.ONI3.get();
			}

			if (i % 3 == 0) {
				particle = CartParticleTypes.ONI.get();
			}

			SimpleParticleData data = new SimpleParticleData(particle);
			data.setLife((int) WyHelper.randomWithRange(2, 10));
			data.setSize((float) WyHelper.randomWithRange(4, 8));
			world.func_195590_a(data, true, posX + offsetX, posY + 1.0 + offsetY, posZ + offsetZ, 0, 0, 0);
		}
	}
}
