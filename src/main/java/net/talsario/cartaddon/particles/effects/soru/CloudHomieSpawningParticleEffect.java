/*
 * Spawns particles on a ring placed in front of the entity and turned to face its view, each
 * drifting toward the entity. An angle spawns only on a 1-in-17 roll, so the count varies from
 * call to call. Each spawned particle is MOKU by default, with chained rolls that may replace it
 * with ONI, ONI2 or ONI3.
 */
package net.talsario.cartaddon.particles.effects.soru;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CloudHomieSpawningParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) 
	{
		// spawnPoint is the func_70040_Z vector raised by func_70047_e, which places the ring
		// relative to posX, posY and posZ.
		Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1, 1, 1).func_72441_c(0, (double) entity.func_70047_e(), 0);
		
		double r = 0.8;
		double centerX = 0;
		double centerY = 0;
		
		for (double phi = 0; phi <= Math.PI * 2; phi += Math.PI / 8)
		{
			// One chance in 17 for each π/8 step of the angle.
			if(entity.field_70170_p.func_201674_k().nextInt(17) == 0)
			{
				// The jitter is randomDouble() scaled by 5 against a ring radius of 0.8, so the
				// ring is loose. With no jitter, phi = 0 gives (0, 0.8).
				double x = centerX + ((r * Math.sin(phi)) + WyHelper.randomDouble() * 5);
				double y = centerY + ((r * Math.cos(phi)) + WyHelper.randomDouble() * 5);
				double z = 0;
				Vector3d vec = new Vector3d(x, y, z);
				// The ring is tilted by pitch and then turned by negated yaw, in that order, so it
				// faces along the entity's view.
				vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
				vec = VectorHelper.rotateAroundY(vec, Math.toRadians(-entity.field_70177_z));
				
				// spawnPos leaves out func_70047_e, moveVec is derived from it, and each axis is
				// scaled by 0.03 for a slow drift.
				Vector3d spawnPos = entity.func_213303_ch().func_178787_e(spawnPoint.func_72441_c(0, -entity.func_70047_e(), 0)).func_178787_e(vec);
				Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);
				double motionX = moveVec.field_72450_a * 0.03;
				double motionY = moveVec.field_72448_b * 0.03;
				double motionZ = moveVec.field_72449_c * 0.03;
				
				SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MOKU.get());
				// Each branch draws a fresh nextInt(10), so the odds chain: ONI 10%, ONI2 0.9 ×
				// 20% = 18%, ONI3 0.72 × 30% = 21.6%, leaving MOKU at 50.4%.
				if(world.field_73012_v.nextInt(10) < 1)
					part = new SimpleParticleData(CartParticleTypes.ONI.get());
				else if(world.field_73012_v.nextInt(10) < 2)
					part = new SimpleParticleData(CartParticleTypes.ONI2.get());
				else if(world.field_73012_v.nextInt(10) < 3)
					part = new SimpleParticleData(CartParticleTypes.ONI3.get());
				part.setLife(20);
				part.setSize(4);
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
