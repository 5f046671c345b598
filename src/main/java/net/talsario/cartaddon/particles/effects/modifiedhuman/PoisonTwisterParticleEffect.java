package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * The pink poison pillar of Poison Twister: POISON_PINK particles climbing in a spiral around the
 * user. The ability passes the inherited NO_DETAILS.
 */
public class PoisonTwisterParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// Three lines 120 degrees apart, twisting 30 degrees per step of half a block up to 5 blocks.
		for (int l = 0; l < 3; l++) {
			for (double y = 0.0D; y < 5.0D; y += 0.5D) {
				double v = 120.0D * l + y * 60.0D;
				double radius = 1.0D + y / 5.0D;
				double x = Math.cos(Math.toRadians(v)) * radius;
				double z = Math.sin(Math.toRadians(v)) * radius;

				SimpleParticleData part = new SimpleParticleData(CartParticleTypes.POISON_PINK.get());
				part.setLife(10);
				part.setSize(2.0F);
				part.setMotion(0, 0.05D + Math.abs(WyHelper.randomDouble() / 20.0D), 0);
				world.func_195590_a(part, true, posX + x, posY + y, posZ + z, 0, 0, 0);
			}
		}
	}

}
