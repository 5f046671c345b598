/*
 * Spawns flame particles on a ring of radius 0.8 held one block in front of the entity's eyes and
 * turned to face where it looks, each drifting toward the entity. The entity must be non-null, and
 * each ring slot is filled only by chance.
 */
package net.talsario.cartaddon.particles.effects.lunarian;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class OmoriChargingParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

	@Override
	public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
	{
		// The look vector, unchanged by scaling with 1, raised by eye height.
		Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1, 1, 1).func_72441_c(0, entity.func_70047_e(), 0);

		double r = 0.8D;
		for (double phi = 0; phi <= 2 * Math.PI; phi+= Math.PI / 8)
		{
			// About 17 slots at a 1 in 20 chance each give under one particle per call on average.
			if (entity.field_70170_p.func_201674_k().nextInt(20) == 0)
			{
				double x = r * Math.sin(phi) + WyHelper.randomDouble() / 2;
				double y = r * Math.cos(phi) + WyHelper.randomDouble() / 2;
				double z = 0;
				
				Vector3d vec = new Vector3d(x, y, z);

				// The ring is built in the XY plane, then tilted by pitch and turned by negated
				// yaw to face the look direction.
				vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
				vec = VectorHelper.rotateAroundY(vec, Math.toRadians(- entity.field_70177_z));

				// Eye height is removed here, so moveVec points at the entity's position, not its
				// eyes.
				Vector3d spawnPos = entity.func_213303_ch().func_178787_e(spawnPoint.func_72441_c(0, - entity.func_70047_e(), 0)).func_178787_e(vec);
				Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);
				
				// Particles drift back towards the entity
				double motionX = moveVec.field_72450_a * 0.03D;
				double motionY = moveVec.field_72448_b * 0.03D;
				double motionZ = moveVec.field_72449_c * 0.03D;
				
				SimpleParticleData part = new SimpleParticleData(ModParticleTypes.MERA.get());
				part.setLife(20);
				part.setSize(4.0F);
				part.setRotation(Vector3f.field_229181_d_);
				part.setMotion(motionX, motionY, motionZ);
				
				world.func_195590_a(part, true, posX + spawnPoint.field_72450_a + vec.field_72450_a, posY + spawnPoint.field_72448_b + vec.field_72448_b, posZ + spawnPoint.field_72449_c + vec.field_72449_c, 0, 0, 0);
			}
		}
	}

}
