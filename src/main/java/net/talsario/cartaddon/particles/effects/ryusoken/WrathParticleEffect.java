/*
 * Places WRATH particles on a radius-10 circle. The circle is built flat, turned by the entity's
 * field_70125_A and field_70177_z, and centred at spawnPoint from the given position. Each
 * particle gets life 80 and size 20. phi steps by pi/8 across about 17 angles, and each angle
 * passes only a 1 in 15 check, so a call often spawns no particle and on average about one.
 */
package net.talsario.cartaddon.particles.effects.ryusoken;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WrathParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {
		// spawnPoint is func_70040_Z with factors (1, 1, 1), plus func_70047_e added on Y.
		Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1D, 1D, 1D).func_72441_c(0, entity.func_70047_e(), 0);
		double r = 10D;

		// Randomly placed particles on a circle in front of the entity, drifting outwards
		for (double phi = 0; phi <= 2D * Math.PI; phi += Math.PI / 8D) {
			if (entity.field_70170_p.func_201674_k().nextInt(15) == 0) {
				// Each point sits on the circle with up to randomDouble * 2 of jitter; z = 0 keeps
				// every point in one plane before rotation.
				double x = r * Math.sin(phi) + (WyHelper.randomDouble() * 2);
				double y = r * Math.cos(phi) + WyHelper.randomDouble() * 2;
				double z = 0;
				Vector3d vec = new Vector3d(x, y, z);

				// The X rotation comes first, then Y, both in radians; yaw is negated for the Y
				// turn. Swapping the order would tilt the circle differently.
				vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
				vec = VectorHelper.rotateAroundY(vec, Math.toRadians(-entity.field_70177_z));

				// spawnPos subtracts the func_70047_e term that spawnPoint added and then adds
				// vec. It feeds only the motion, not where the particle is spawned.
				Vector3d spawnPos = entity.func_213303_ch().func_178787_e(spawnPoint.func_72441_c(0, -entity.func_70047_e(), 0)).func_178787_e(vec);
				Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);

				// moveVec is negated and scaled by 0.03, so a 10-block component becomes 0.3 in
				// magnitude per axis.
				double motionX = -moveVec.field_72450_a * 0.03D;
				double motionY = -moveVec.field_72448_b * 0.03D;
				double motionZ = -moveVec.field_72449_c * 0.03D;

				SimpleParticleData part = new SimpleParticleData(CartParticleTypes.WRATH.get());
				part.setLife(80);
				part.setSize(20F);
				part.setRotation(Vector3f.field_229181_d_);
				part.setMotion(motionX, motionY, motionZ);

				// The spawn coordinates use the given position plus spawnPoint (keeping its
				// func_70047_e term) plus vec, not spawnPos.
				world.func_195590_a(part, true, posX + spawnPoint.field_72450_a + vec.field_72450_a, posY + spawnPoint.field_72448_b + vec.field_72448_b, posZ + spawnPoint.field_72449_c + vec.field_72449_c, 0.0D, 0.0D, 0.0D);
			}
		}
	}

}
