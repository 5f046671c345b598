package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * A small knot of blue GORO sparks where the bolt gathers or lands.
 */
public class LightningBoltChargeParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// 10 particles scattered up to 0.7 blocks around the position, hanging in place.
		for (int i = 0; i < 10; i++) {
			double x = WyHelper.randomDouble() * 0.7D;
			double y = WyHelper.randomDouble() * 0.7D;
			double z = WyHelper.randomDouble() * 0.7D;

			SimpleParticleData part = new SimpleParticleData(ModParticleTypes.GORO.get());
			part.setLife(5);
			part.setSize(1.5F);
			part.setColor(0.45F, 0.65F, 1.0F, 0.75F);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}
}
