package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The blast of the self destruct: MERA flames thrown out a few blocks around the user.
 */
public class SelfDestructParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// 40 particles scattered up to 4.0 blocks around the position, drifting up.
		for (int i = 0; i < 40; i++) {
			double x = WyHelper.randomDouble() * 4.0D;
			double y = WyHelper.randomDouble() * 4.0D;
			double z = WyHelper.randomDouble() * 4.0D;

			SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MERA.get());
			part.setLife(15);
			part.setSize(3.0F);
			part.setMotion(0, 0.1D, 0);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}
}
