package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A ring of pink poison around the user, as wide as the splash.
 */
public class PoisonAuraParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// One particle every 20 degrees on a circle of radius 2.0, at a random height up to 1.5.
		for (int angle = 0; angle < 360; angle += 20) {
			double x = Math.cos(Math.toRadians(angle)) * 2.0D;
			double z = Math.sin(Math.toRadians(angle)) * 2.0D;
			double y = Math.abs(WyHelper.randomDouble()) * 1.5D;

			SimpleParticleData part = new SimpleParticleData(CartParticleTypes.POISON_PINK.get());
			part.setLife(12);
			part.setSize(1.8F);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}
}
