package net.talsario.cartaddon.particles.effects.goru;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Spawned every third tick by a GonBombaProjectile in its blast mode: golden GORU2 sparks thrown
 * outward from the ball.
 */
public class GonBlastParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		for (int i = 0; i < 10; i++) {
			// Each spark flies out in a random direction, up to a fifth of a block per tick.
			double motionX = WyHelper.randomDouble() / 5;
			double motionY = WyHelper.randomDouble() / 5;
			double motionZ = WyHelper.randomDouble() / 5;

			SimpleParticleData part = new SimpleParticleData(CartParticleTypes.GORU2.get());
			part.setLife(15);
			part.setAnimationSpeed(3);
			part.setSize(15F);
			part.setMotion(motionX, motionY, motionZ);
			world.func_195590_a(part, true, posX, posY, posZ, 0, 0, 0);
		}
	}

}
