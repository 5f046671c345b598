package net.talsario.cartaddon.particles.effects.kage;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The shadow lizard bursting out of the ground: DARKNESS particles rising at the given spot.
 */
public class TsunoTokageParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// 20 particles scattered up to 1.5 blocks around the position, drifting up.
		for (int i = 0; i < 20; i++) {
			double x = WyHelper.randomDouble() * 1.5D;
			double y = WyHelper.randomDouble() * 1.5D;
			double z = WyHelper.randomDouble() * 1.5D;

			SimpleParticleData part = new SimpleParticleData(ModParticleTypes.DARKNESS.get());
			part.setLife(15);
			part.setSize(2.5F);
			part.setMotion(0, 0.15D, 0);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}
}
