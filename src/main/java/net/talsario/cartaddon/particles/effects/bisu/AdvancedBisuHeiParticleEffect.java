package net.talsario.cartaddon.particles.effects.bisu;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Spawned by Advanced Bisu Hei: baked large biscuits (BISU3) around the user, more and wider than the plain Bisu Hei effect.
 */
public class AdvancedBisuHeiParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		// 8 biscuit sprites scattered around the position, drifting slowly upward.
		for (int i = 0; i < 8; i++) {
			double offsetX = WyHelper.randomDouble() * 3.0D;
			double offsetY = WyHelper.randomDouble() + 1.0D;
			double offsetZ = WyHelper.randomDouble() * 3.0D;

			SimpleParticleData part = new SimpleParticleData(CartParticleTypes.BISU3.get());
			part.setLife(10);
			part.setSize(4F);
			part.setMotion(0, 0.05D, 0);
			world.func_195590_a(part, true, posX + offsetX, posY + offsetY, posZ + offsetZ, 0, 0, 0);
		}
	}

}
