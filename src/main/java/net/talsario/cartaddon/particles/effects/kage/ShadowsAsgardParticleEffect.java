/*
 * Scatters five shadow particles at random offsets around a point raised by 1 on Y above the given
 * position. Each particle gets its own short random life and size.
 */
package net.talsario.cartaddon.particles.effects.kage;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ShadowsAsgardParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		for (int i = 0; i < 5; i++) {
			// Each axis offset is a fresh WyHelper.randomDouble() scaled by 5 for every particle.
			// Life ranges from 2 to 10 and size from 4 to 8.
			double offsetX = WyHelper.randomDouble() * 5;
			double offsetY = WyHelper.randomDouble() * 5;
			double offsetZ = WyHelper.randomDouble() * 5;
			ParticleType<SimpleParticleData> particle = CartParticleTypes.SHADOWS_ASGARD.get();
			SimpleParticleData data = new SimpleParticleData(particle);
			data.setLife((int) WyHelper.randomWithRange(2, 10));
			data.setSize((float) WyHelper.randomWithRange(4, 8));
			world.func_195590_a(data, true, posX + offsetX, posY + 1 + offsetY, posZ + offsetZ, 0, 0, 0);
		}
	}

}
