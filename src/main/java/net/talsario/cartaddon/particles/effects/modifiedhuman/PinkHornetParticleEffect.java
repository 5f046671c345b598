package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A puff of pink poison around the user as the hornet is shot.
 */
public class PinkHornetParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// 12 particles scattered up to 1.0 blocks around the position, drifting up.
		for (int i = 0; i < 12; i++) {
			double x = WyHelper.randomDouble() * 1.0D;
			double y = WyHelper.randomDouble() * 1.0D;
			double z = WyHelper.randomDouble() * 1.0D;

			SimpleParticleData part = new SimpleParticleData(CartParticleTypes.POISON_PINK.get());
			part.setLife(10);
			part.setSize(1.5F);
			part.setMotion(0, 0.02D, 0);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}
}
