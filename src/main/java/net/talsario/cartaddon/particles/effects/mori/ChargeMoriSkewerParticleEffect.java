/*
 * Spawns a charging effect: a ring of particles set one block ahead of the entity's eye line,
 * turned to face where it looks, each drifting back toward the entity. Ring points are picked at
 * random, so each call emits only a few particles.
 */
package net.talsario.cartaddon.particles.effects.mori;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ChargeMoriSkewerParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
		// The look vector plus eye height gives the ring centre relative to the entity, one block
		// along the view at eye level.
		Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1, 1, 1).func_72441_c(0, entity.func_70047_e(), 0); 
		double r = 0.8;
				
		// Steps through up to 17 angles around the circle, each given a one-in-twenty chance of
		// spawning.
		for (double phi = 0; phi <= 2 * Math.PI; phi += Math.PI / 8)
		 { 
			if (entity.field_70170_p.func_201674_k().nextInt(20) == 0) {
				double x = r * Math.sin(phi);
				double y = r * Math.cos(phi);
				double z = 0D;
				
				x += WyHelper.randomDouble() / 2;
				y += WyHelper.randomDouble() / 2;
				
				Vector3d vec = new Vector3d(x, y, z);
				// Rotating by pitch, then by negated yaw, tilts the flat ring so it faces the view
				// direction.
				vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
				vec = VectorHelper.rotateAroundY(vec, Math.toRadians(-entity.field_70177_z));
				
				Vector3d spawnPos = entity.func_213303_ch().func_178787_e(spawnPoint.func_72441_c(0, -entity.func_70047_e(), 0)).func_178787_e(vec);
				// Taking away the eye height gives spawnPos = position + look + vec, so this
				// vector points from the particle back to the entity's feet position; scaled by
				// 0.03, it pulls the particle inward and down.
				Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);
	
				double motionX = moveVec.field_72450_a * 0.030D;
				double motionY = moveVec.field_72448_b * 0.030D;
				double motionZ = moveVec.field_72449_c * 0.030D;
				
				SimpleParticleData part = new SimpleParticleData(CartParticleTypes.MORI3.get());
				part.setLife(20);
				part.setSize(1);
				part.setRotation(Vector3f.field_229181_d_);
				part.setMotion(motionX, motionY, motionZ);
				
				world.func_195590_a(part, true, posX + spawnPoint.field_72450_a + vec.field_72450_a, posY + spawnPoint.field_72448_b + vec.field_72448_b, posZ + spawnPoint.field_72449_c + vec.field_72449_c, 0D, 0D, 0D);
			}
		 }
	}

}
