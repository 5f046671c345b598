/*
 * Spawns a loose, randomly thinned ring of YUKI-family particles offset from an entity, with each
 * particle drifting back toward the entity. The loop walks about 17 angle steps around a circle
 * and keeps each one with a 1-in-17 chance. Each kept point gets a random jitter, is rotated by
 * the entity's field_70125_A and field_70177_z angles, and is placed at a fixed offset from the
 * given position. No state is kept between calls.
 */
package net.talsario.cartaddon.particles.effects.kagero;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class FrostBeamChargingParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
	{
        // Base offset taken from the entity: the func_70040_Z vector with func_70047_e added on y;
        // it is added to posX/posY/posZ at spawn.
        Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1.0D, 1.0D, 1.0D).func_72441_c(0, entity.func_70047_e(), 0);
        // Ring radius before jitter; the random term below, scaled by 5, can push points far past
        // this circle.
        double r = 0.8D; 
        for(double phi = 0.0D; phi <= 2*Math.PI; phi += Math.PI/8) 
        {
            // nextInt(17) returns 0 one time in 17, so most angles are skipped and a call spawns
            // about one particle on average, sometimes none.
            if(entity.field_70170_p.func_201674_k().nextInt(17) != 0)
            	continue;
	        double x = r*Math.sin(phi) + WyHelper.randomDouble() * 5D;
	        double y = r*Math.cos(phi) + WyHelper.randomDouble() * 5D;
	        // The ring is built flat in the local x-y plane, and the rotations below orient it.
	        double z = 0;
	        
	        Vector3d vec = new Vector3d(x, y, z);
	        // The X rotation is applied before the Y rotation, and swapping them gives a different
	        // orientation.
	        vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
	        vec = VectorHelper.rotateAroundY(vec, Math.toRadians(- entity.field_70177_z));

	        // The eye-height term is taken back off here, so moveVec measures from the entity
	        // position to the ring point at base height.
	        Vector3d spawnPos = entity.func_213303_ch().func_178787_e(spawnPoint.func_72441_c(0, -entity.func_70047_e(), 0)).func_178787_e(vec);
	        Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);
	        
	        // Speed is 3% of the offset, so a point 4 blocks out on x gets motionX of -0.12,
	        // pointing back toward the entity.
	        double motionX = moveVec.field_72450_a * 0.03D;
			double motionY = moveVec.field_72448_b * 0.03D; 
	        double motionZ = moveVec.field_72449_c * 0.03D; 

            SimpleParticleData part = new SimpleParticleData(ModParticleTypes.YUKI.get());
            // 60 in 100 replace YUKI, then 10 of 20 pick YUKI2, so YUKI gets about 40% and YUKI2
            // and YUKI3 about 30% each.
            if(entity.field_70170_p.field_73012_v.nextInt(100) < 60)
            	part = new SimpleParticleData(entity.field_70170_p.field_73012_v.nextInt(20) < 10 ? ModParticleTypes.YUKI2.get() : ModParticleTypes.YUKI3.get());
            
            part.setLife(20);                                                       
            part.setSize(4.0F);
            part.setRotation(Vector3f.field_229181_d_);
            part.setMotion(motionX, motionY, motionZ);                                           
            world.func_195590_a(part, true, posX + spawnPoint.field_72450_a + vec.field_72450_a, posY + spawnPoint.field_72448_b + vec.field_72448_b, posZ + spawnPoint.field_72449_c + vec.field_72449_c, 0, 0, 0);
        }
	}
	
	
}
