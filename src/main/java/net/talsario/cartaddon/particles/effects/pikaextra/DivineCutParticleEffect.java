/*
 * Fires a burst of PIKA particles in rings whose radius t grows by pi/10 before each ring. This
 * gives ten rings, from about 0.31 up to pi (about 3.14). Each ring walks theta around its circle,
 * giving every particle an outward motion proportional to its ring position and a spin whose
 * direction alternates from ring to ring.
 */
package net.talsario.cartaddon.particles.effects.pikaextra;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class DivineCutParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		double t = 0D;
		Random rand = world.field_73012_v;

		// Expanding rings of particles, each ring spinning outwards from the center
		while (t < 3D) {
			t += Math.PI / 10D;
			// theta runs to 4 pi, two full turns, so each angle on the circle is placed twice with
			// separate random jitter.
			for (double theta = 0D; theta <= 4D * Math.PI; theta += Math.PI / 16D) {
				double x = t * Math.cos(theta);
				// nextInt(1) can only return 0, so every particle starts at posY.
				double y = rand.nextInt(1);
				double z = t * Math.sin(theta);

				// Motion is a quarter of the ring offset, so outer rings move faster; at t = pi, x
				// reaches about 0.785.
				double motionX = (x / 4D);
				double motionY = 0.05D + MathHelper.func_76135_e((float)WyHelper.randomDouble() / 12F);
				double motionZ = (z / 4D);
				SimpleParticleData part = new SimpleParticleData(ModParticleTypes.PIKA.get());
				part.setLife(3);
				part.setAnimationSpeed(2);
				part.setRotation(Vector3f.field_229183_f_);
				// t * 10 / pi recovers the ring index 1, 2, 3 and so on, and rounding absorbs
				// floating error. Even rings spin at +0.07 and odd rings at -0.07.
				part.setRotationSpeed(Math.round(t * 10D / Math.PI) % 2 == 0 ? 0.07F : -0.07F);
				part.setSize(2F);
				part.setMotion(motionX, motionY, motionZ);

				// The ring offset is scaled by 1.25 for placement, so the last ring sits about 3.9
				// blocks out, plus randomDouble jitter on X and Z.
				world.func_195590_a(part, true, posX + x * 1.25D + WyHelper.randomDouble(), posY + y, posZ + z * 1.25D + WyHelper.randomDouble(), 0, 0, 0);
			}
		}
	}
	
}
