/*
 * Spawns a random cluster of large, long-lived particles around a point and just above it, each
 * sinking slowly straight down. The particle type comes from the supplier given to the constructor
 * and is fetched again for every particle built.
 */
package net.talsario.cartaddon.particles.effects.torinue;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NueFlamesEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	private Supplier<ParticleType<SimpleParticleData>> particle;

	public NueFlamesEffect(Supplier<ParticleType<SimpleParticleData>> particle) {
		
		this.particle = particle;
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {

		// The upper bound is drawn again on every loop check, so the count is not fixed once per
		// call.
		for (int i = 0; i < WyHelper.randomWithRange(5, 10); i++) {

            double offsetX = WyHelper.randomDouble() / 0.9;
            // The vertical offset is centered 0.55 below posY+1.
            double offsetY = -0.55 + WyHelper.randomDouble() / 3;
            double offsetZ = WyHelper.randomDouble() / 0.9;
            // The random value is negated, and if the result is still positive it becomes -0.005,
            // so no particle ever rises.
            double motionY = WyHelper.randomDouble() / 10 * (-1);
            if(motionY>0){motionY = -0.005;}

			SimpleParticleData data = new SimpleParticleData(this.particle.get());
			data.setLife(45);
			data.setSize(3.5F);
			data.setMotion(0, motionY, 0);

			world.func_195590_a(data, true, posX + offsetX, posY + 1 + offsetY, posZ + offsetZ, 0.0D, 0.0D, 0.0D);
		}
        
	}

}
