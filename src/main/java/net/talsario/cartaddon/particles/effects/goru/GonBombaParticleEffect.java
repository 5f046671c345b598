package net.talsario.cartaddon.particles.effects.goru;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The golden glow of the Gon Bomba ball: large GORU3 particles, the same sprite the flying
 * GonBombaProjectile leaves behind.
 */
public class GonBombaParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		for (int i = 0; i < 2; i++) {
			// Small random offsets keep the two particles from stacking exactly.
			double offsetX = WyHelper.randomDouble() / 5D;
			double offsetY = WyHelper.randomDouble() / 5D;
			double offsetZ = WyHelper.randomDouble() / 5D;

			SimpleParticleData part = new SimpleParticleData(CartParticleTypes.GORU3.get());
			part.setLife(50);
			part.setSize(60F);
			world.func_195590_a(part, true, posX + offsetX, posY + offsetY, posZ + offsetZ, 0, 0, 0);
		}
	}

}
