/*
 * Spawns a sparse, ragged ring of small YUKI particles one block in front of the entity's view at
 * eye height, each drifting back toward the eye point. The ring is built flat, turned by the
 * entity's pitch and yaw, then offset along the look vector, and only about one angle in twenty
 * actually spawns.
 */
package net.talsario.cartaddon.particles.effects.inuokuchi;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NamujiHyogaParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
    {
		// spawnPoint is the look vector, scaled by 1, lifted by the entity's eye height.
		Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1, 1, 1).func_72441_c(0, entity.func_70047_e(), 0);
        double r = 0.8;
        // ring in front of the entity's view, drifting back towards it
        for(double phi = 0; phi <= 2 * Math.PI; phi += 0.125 * Math.PI) {
        // Each of about 17 angles (0 to 2π in steps of π/8) passes this 1-in-20 roll on the
        // entity's world random, so a call spawns on average about 0.85 particles.
        if (entity.field_70170_p.func_201674_k().nextInt(20) == 0) {
		// Radius 0.8 plus up to half a block of jitter on X and Y makes the ring uneven.
		double x = r * Math.sin(phi) + WyHelper.randomDouble()/2;
		double y = r * Math.cos(phi) + WyHelper.randomDouble()/2;
		double z = 0;
		Vector3d vec = new Vector3d(x, y, z);
		// Rotating by pitch, then by negative yaw, turns the flat ring to face the way the entity
		// looks.
		vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
        vec = VectorHelper.rotateAroundY(vec, Math.toRadians(-entity.field_70177_z));
		Vector3d spawnPos = entity.func_213303_ch().func_178787_e(spawnPoint.func_72441_c(0, -entity.func_70047_e(), 0)).func_178787_e(vec);
		// Removing eye height again leaves this vector pointing back along look plus ring offset;
		// at 3% per tick over a 20-tick life, a particle without slowing covers 60% of that
		// distance.
		Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);
		double motionX = moveVec.field_72450_a * 0.03;
	        double motionY = moveVec.field_72448_b * 0.03;
	        double motionZ = moveVec.field_72449_c * 0.03;
	        SimpleParticleData part = new SimpleParticleData(ModParticleTypes.YUKI.get());
	        part.setLife(20);
	        part.setSize(1.0f);
	        part.setRotation(Vector3f.field_229181_d_);
	        part.setMotion(motionX, motionY, motionZ);
		  // The particle is placed at eye height above the given position, so moving along the
		  // motion above brings it back toward that eye point rather than toward the feet.
		  world.func_195590_a(part, true, posX + spawnPoint.field_72450_a + vec.field_72450_a, posY + spawnPoint.field_72448_b + vec.field_72448_b, posZ + spawnPoint.field_72449_c + vec.field_72449_c, 0, 0, 0);
        }
        }
	}

}
