package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The grab on the target: a few BOLT particles, as in the winch punch, around the given spot.
 */
public class WinchGrabParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// 6 particles scattered up to 0.6 blocks around the position, hanging in place.
		for (int i = 0; i < 6; i++) {
			double x = WyHelper.randomDouble() * 0.6D;
			double y = WyHelper.randomDouble() * 0.6D;
			double z = WyHelper.randomDouble() * 0.6D;

			SimpleParticleData part = new SimpleParticleData(CartParticleTypes.BOLT.get());
			part.setLife(8);
			part.setSize(2.0F);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}
}
