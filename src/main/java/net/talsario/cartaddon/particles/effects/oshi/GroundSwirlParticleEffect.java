package net.talsario.cartaddon.particles.effects.oshi;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * A flat swirl of dust on the ground, as wide as the range it is built with; the particles live
 * for the given number of ticks. Callers spawn it without a source entity, so the entity may be
 * null here.
 */
public class GroundSwirlParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	private final float range;
	private final int life;

	public GroundSwirlParticleEffect(float range, int life) {
		this.range = range;
		this.life = life;
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// Four arms 90 degrees apart, each turning 90 degrees from the centre to the rim.
		for (int arm = 0; arm < 4; arm++) {
			for (double r = 0.5D; r <= this.range; r += 0.5D) {
				double v = 90.0D * arm + (r / this.range) * 90.0D;
				double x = Math.cos(Math.toRadians(v)) * r;
				double z = Math.sin(Math.toRadians(v)) * r;

				SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MOKU.get());
				part.setLife(this.life);
				part.setSize(1.5F);
				// Brown-grey, the colour of dust kicked up from the ground.
				part.setColor(0.55F, 0.45F, 0.35F, 0.8F);
				world.func_195590_a(part, true, posX + x, posY + 0.1D, posZ + z, 0, 0, 0);
			}
		}
	}

}
