/*
 * Scatters MERCIES_FLAME particles on a ring of radius 0.8 that is placed in front of the entity
 * and turned to face its view, giving each particle a slow motion toward the entity. Each angle of
 * the loop spawns only on a 1-in-20 roll, so the number of particles varies from call to call and
 * can be zero.
 */
package net.talsario.cartaddon.particles.effects.santoryu;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MerciesChargingParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
	{
		// spawnPoint is the func_70040_Z vector raised by func_70047_e, which sets where the ring
		// sits relative to posX, posY and posZ.
		Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1, 1, 1).func_72441_c(0, (double) entity.func_70047_e(), 0);
		
		double r = 0.8;
		double centerX = 0;
		double centerY = 0;
		
		// Angles step by π/8 around the full circle, and each step gets its own roll.
		for (double phi = 0; phi <= Math.PI * 2; phi += Math.PI / 8)
		{
			if(entity.field_70170_p.func_201674_k().nextInt(20) == 0)
			{
				// Ring point in the local plane z = 0: phi = 0 gives x = 0, y = 0.8 before jitter,
				// and phi = π/2 gives x = 0.8, y = 0. Half a randomDouble() roughens the shape.
				double x = centerX + ((r * Math.sin(phi)) + WyHelper.randomDouble() / 2);
				double y = centerY + ((r * Math.cos(phi)) + WyHelper.randomDouble() / 2);
				double z = 0;
				Vector3d vec = new Vector3d(x, y, z);
				// The ring is tilted by the pitch first and then turned by the negated yaw; this
				// order makes it face along the entity's view, and swapping the two would skew it.
				vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
				vec = VectorHelper.rotateAroundY(vec, Math.toRadians(-entity.field_70177_z));
				
				// spawnPos takes func_70047_e back out of spawnPoint before vec is added, and
				// moveVec comes from it and func_213303_ch; scaling each axis by 0.03 turns that
				// distance into a slow drift.
				Vector3d spawnPos = entity.func_213303_ch().func_178787_e(spawnPoint.func_72441_c(0, -entity.func_70047_e(), 0)).func_178787_e(vec);
				Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);
				double motionX = moveVec.field_72450_a * 0.03;
				double motionY = moveVec.field_72448_b * 0.03;
				double motionZ = moveVec.field_72449_c * 0.03;
				
				SimpleParticleData part = new SimpleParticleData(CartParticleTypes.MERCIES_FLAME.get());
				part.setLife(20);
				part.setSize(1);
				part.setRotation(Vector3f.field_229181_d_);
				part.setMotion(motionX, motionY, motionZ);
				world.func_195590_a(part, true, 
						posX + spawnPoint.field_72450_a + vec.field_72450_a,
						posY + spawnPoint.field_72448_b + vec.field_72448_b,
						posZ + spawnPoint.field_72449_c + vec.field_72449_c,
						0, 0, 0);
			}
		}

    }
}
