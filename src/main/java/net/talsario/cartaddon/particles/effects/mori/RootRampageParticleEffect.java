/*
 * Scatters a random batch of sinking particles over a wide area around the given point. The
 * particle type comes from a supplier passed in at construction.
 */
package net.talsario.cartaddon.particles.effects.mori;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class RootRampageParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	
	/**
	 * Resolved with get() on every spawn, so the type only has to exist when particles are made,
	 * not when this object is built.
	 */
	private Supplier<ParticleType<SimpleParticleData>> particle;

	public RootRampageParticleEffect(Supplier<ParticleType<SimpleParticleData>> particle) {
		this.particle = particle;
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		// The upper bound is evaluated again on each check, so the final count varies rather than
		// being fixed at one draw between 5 and 10.
		for (int i = 0; i < WyHelper.randomWithRange(5, 10); i++) {
			// Multiplying by 8 and dividing by 0.5 scales the random value by 16, which spreads
			// the particles widely across the horizontal plane.
			double offsetX = WyHelper.randomDouble() * 8.0D / 0.5D;
			double offsetY = -0.55D + WyHelper.randomDouble() / 3D;
			double offsetZ = WyHelper.randomDouble() * 8.0D / 0.5D;
	
			double motionY = WyHelper.randomDouble() / 10.0D * (-1.0D);
			// Any positive result is clamped to a slight fall of -0.005, so no particle rises.
			if (motionY > 0) {
				motionY = -0.005D;
			}
			

			SimpleParticleData data = new SimpleParticleData(this.particle.get());
			data.setLife(30);
			data.setSize(3.75f);
			data.setMotion(0, motionY, 0);
			world.func_195590_a(data, true, posX + offsetX, posY + 1D + offsetY, posZ + offsetZ, 0, 0, 0);
		}
	}
}
