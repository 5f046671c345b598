package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The cape held up as a guard: a wall of white smoke just in front of the user.
 */
public class CapeGuardParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// 12 particles scattered up to 1.0 blocks around the position, hanging in place.
		for (int i = 0; i < 12; i++) {
			double x = WyHelper.randomDouble() * 1.0D;
			double y = WyHelper.randomDouble() * 1.0D;
			double z = WyHelper.randomDouble() * 1.0D;

			SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MOKU.get());
			part.setLife(8);
			part.setSize(2.5F);
			world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
		}
	}
}
