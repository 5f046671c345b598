/*
 * Spawns 128 grey OPE particles that rise from just above the given point. isActive is fixed at
 * construction and chooses between a fast, tall rise and a slow drift.
 */
package net.talsario.cartaddon.particles.effects.opeextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class TaktEmergenceParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	/**
	 * The constructor always overwrites this default.
	 */
	private boolean isActive = false;

	public TaktEmergenceParticleEffect(boolean isActive) {
		this.isActive = isActive;
	}

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		int area = 7;

		for (int i = 0; i < 128; i++) {
			double motionY = 0.0;
			if (isActive) {
				// Active speed is the randomWithRange(1, 10) result plus a fraction in [0, 1),
				// times 0.05, so the rise is much faster than the inactive drift.
				motionY = (WyHelper.randomWithRange(1, 10) + world.func_201674_k().nextDouble()) * 0.05;
			} else {
				motionY = WyHelper.randomDouble() / 30.0D;
				// In inactive mode the divisor drops from 7 to 5, which makes each horizontal step
				// larger.
				area = 5;
			}

			// posX and posZ are parameters updated in place. The offsets build up over the 128
			// iterations, so the particles follow a random walk away from the starting point.
			posX += WyHelper.randomDouble() / area;
			posZ += WyHelper.randomDouble() / area;


			// nextFloat is in [0, 1), so the size ranges from 1.25 up to just under 1.75.
			float particleSize = (world.func_201674_k().nextFloat() + 2.5F) / 2;
			SimpleParticleData part = new SimpleParticleData(CartParticleTypes.OPE.get());
			part.setMotion(0.0, motionY, 0.0);
			float color = WyHelper.colorTolerance(0.65F);
			part.setColor(color, color, color);
			part.setLife(20);
			part.setRotation(0.0F, 0.0F, 1.0F);
			part.setSize(particleSize);
			world.func_195590_a(part, true, posX, posY + 0.2, posZ, 0, 0, 0);
		}
	}
}
