package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The surge running along the floor: a wide ring of blue GORO sparks at the feet.
 */
public class ElectricalSurgeParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// One particle every 15 degrees on a circle of radius 3.0, at a random height up to 0.5.
		for (int angle = 0; angle < 360; angle += 15) {
			double x = Math.cos(Math.toRadians(angle)) * 3.0D;
			double z = Math.sin(Math.toRadians(angle)) * 3.0D;
			double y = Math.abs(WyHelper.randomDouble()) * 0.5D;

			SimpleParticleData part = new SimpleParticleData(ModParticleTypes.GORO.get());
			part.setLife(6);
			part.setSize(2.0F);
			part.setColor(0.45F, 0.65F, 1.0F, 0.75F);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}
}
