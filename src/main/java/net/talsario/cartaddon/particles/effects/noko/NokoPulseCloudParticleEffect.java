/*
 * Spawns a pulsing cloud of 56 particles around the given point. Each of 28 iterations places a
 * NOKO2 particle at a random offset and a NOKO3 particle at the mirrored offset, so the cloud is
 * symmetric about the centre. A sine of entity.field_70173_aa sets the pulse, which scales both
 * how far the particles spread and how large they are.
 */
package net.talsario.cartaddon.particles.effects.noko;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NokoPulseCloudParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		// The pulse swings between 0.7 and 1.7 and is 1.2 when field_70173_aa is 0. At 1.2 the
		// NOKO2 size is 1.92 and the NOKO3 size is 1.68.
		float pulse = (float) ((Math.sin(entity.field_70173_aa * 0.25F) * 0.5) + 1.2F);
		int count = 28;

		for (int i = 0; i < count; i++) {
			// Horizontal spread is scaled by 1.8 and vertical spread by 1.2, so the cloud is wider
			// than it is tall.
			double offsetX = WyHelper.randomWithRange(-1, 1) * pulse * 1.8 + WyHelper.randomDouble();
			double offsetY = WyHelper.randomWithRange(-1, 1) * pulse * 1.2 + WyHelper.randomDouble();
			double offsetZ = WyHelper.randomWithRange(-1, 1) * pulse * 1.8 + WyHelper.randomDouble();

			SimpleParticleData noko2 = new SimpleParticleData(CartParticleTypes.NOKO2.get());
			noko2.setLife(12);
			noko2.setSize(pulse * 1.6F);
			noko2.setMotion(0.0, 0.01, 0.0);
			world.func_195590_a(noko2, true, posX + offsetX, posY + offsetY, posZ + offsetZ, 0.0, 0.0, 0.0);

			SimpleParticleData noko3 = new SimpleParticleData(CartParticleTypes.NOKO3.get());
			noko3.setLife(12);
			noko3.setSize(pulse * 1.4F);
			noko3.setMotion(0.0, 0.01, 0.0);
			// Negating the offsets puts NOKO3 exactly opposite NOKO2 through the centre point.
			world.func_195590_a(noko3, true, posX - offsetX, posY - offsetY, posZ - offsetZ, 0.0, 0.0, 0.0);
		}
	}
}
