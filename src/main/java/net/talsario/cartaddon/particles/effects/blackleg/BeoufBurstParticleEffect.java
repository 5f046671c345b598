/*
 * Emits a sparse ring of blue fire around a point offset from the entity, turned by the entity's
 * two angle fields. Each of the ring's angles has a one-in-twenty chance to emit a particle. Every
 * emitted particle drifts toward the entity at 3% of its distance from it.
 */
package net.talsario.cartaddon.particles.effects.blackleg;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BeoufBurstParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> 
{

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
	{
		// The offset is raised by func_70047_e(), and the spawnPos calculation below removes that
		// height again.
		Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1.0, 1.0, 1.0).func_72441_c(0.0, entity.func_70047_e(), 0.0);
		
		double r = 0.8;
		// Steps of π/8 from 0 through 2π give about 17 candidate angles. With a 1-in-20 roll on
		// each, a call averages under one particle and often emits none.
		for (double phi = 0.0; phi <= 2 * Math.PI; phi += 0.125 * Math.PI) {
			
			 if(entity.field_70170_p.func_201674_k().nextInt(20) == 0) {
				 
				    double x = r * Math.sin(phi) + WyHelper.randomDouble() / 2.0;
		            double y = r * Math.cos(phi) + WyHelper.randomDouble() / 2.0;
		            double z = 0.0;
		            
		            Vector3d vec = new Vector3d(x, y, z);
		            // The flat ring in the X-Y plane is first tilted about X by field_70125_A
		            // degrees, then turned about Y by minus field_70177_z degrees. Swapping the
		            // two rotations gives a different orientation.
		            vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
		            vec = VectorHelper.rotateAroundY(vec, Math.toRadians(-entity.field_70177_z));
		            
		            Vector3d spawnPos = entity.func_213303_ch().func_178787_e(spawnPoint.func_72441_c(0.0, -entity.func_70047_e(), 0.0)).func_178787_e(vec);
		            // moveVec points from spawnPos to the entity's position, and the motion takes
		            // 3% of it. For example, an entity 2 blocks further along X than spawnPos
		            // gives motionX 0.06.
		            Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);
		            double motionX = moveVec.field_72450_a * 0.03;
		            double motionY = moveVec.field_72448_b * 0.03;
		            double motionZ = moveVec.field_72449_c * 0.03;
		            SimpleParticleData part = new SimpleParticleData(CartParticleTypes.BLUE_FIRE.get());
		            float c = WyHelper.colorTolerance(0.9f);
		            part.setColor(c,c,c,0.75f);
		            part.setLife(10);
		            part.setSize(3);
		            part.setRotation(Vector3f.field_229181_d_);
		            part.setMotion(motionX, motionY, motionZ);
		            
		            world.func_195590_a(part, true, posX + spawnPoint.field_72450_a + vec.field_72450_a, posY + spawnPoint.field_72448_b + vec.field_72448_b, posZ + spawnPoint.field_72449_c + vec.field_72449_c, 0.0, 0.0, 0.0);
			 }
		}
	}

}
