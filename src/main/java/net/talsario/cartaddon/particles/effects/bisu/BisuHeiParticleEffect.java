package net.talsario.cartaddon.particles.effects.bisu;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Spawned on every even tick while Bisu Hei charges: large biscuits (BISU2) gathering around the user.
 */
public class BisuHeiParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		// 4 biscuit sprites scattered around the position, drifting slowly upward.
		for (int i = 0; i < 4; i++) {
			double offsetX = WyHelper.randomDouble() * 2.0D;
			double offsetY = WyHelper.randomDouble() + 1.0D;
			double offsetZ = WyHelper.randomDouble() * 2.0D;

			SimpleParticleData part = new SimpleParticleData(CartParticleTypes.BISU2.get());
			part.setLife(10);
			part.setSize(3F);
			part.setMotion(0, 0.05D, 0);
			world.func_195590_a(part, true, posX + offsetX, posY + offsetY, posZ + offsetZ, 0, 0, 0);
		}
	}

}
