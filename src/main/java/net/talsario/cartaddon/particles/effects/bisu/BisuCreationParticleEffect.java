package net.talsario.cartaddon.particles.effects.bisu;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Spawned once per use of Bisu Creation, at the user's feet or 5 blocks higher in the armored form: small biscuits (BISU4).
 */
public class BisuCreationParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		// 6 biscuit sprites scattered around the position, drifting slowly upward.
		for (int i = 0; i < 6; i++) {
			double offsetX = WyHelper.randomDouble() * 1.5D;
			double offsetY = WyHelper.randomDouble() + 1.0D;
			double offsetZ = WyHelper.randomDouble() * 1.5D;

			SimpleParticleData part = new SimpleParticleData(CartParticleTypes.BISU4.get());
			part.setLife(10);
			part.setSize(2F);
			part.setMotion(0, 0.05D, 0);
			world.func_195590_a(part, true, posX + offsetX, posY + offsetY, posZ + offsetZ, 0, 0, 0);
		}
	}

}
