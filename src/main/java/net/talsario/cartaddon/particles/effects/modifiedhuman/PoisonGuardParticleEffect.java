package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The poison guard: a cloud of pink poison at the given spot.
 */
public class PoisonGuardParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// 16 particles scattered up to 1.5 blocks around the position, drifting up.
		for (int i = 0; i < 16; i++) {
			double x = WyHelper.randomDouble() * 1.5D;
			double y = WyHelper.randomDouble() * 1.5D;
			double z = WyHelper.randomDouble() * 1.5D;

			SimpleParticleData part = new SimpleParticleData(CartParticleTypes.POISON_PINK.get());
			part.setLife(12);
			part.setSize(2.0F);
			part.setMotion(0, 0.02D, 0);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}
}
