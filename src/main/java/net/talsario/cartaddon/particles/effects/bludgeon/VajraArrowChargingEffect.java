/*
 * Spawns a sparse ring of particles around the entity's front that drift back toward its position,
 * for a charging animation. The ring starts flat in the X–Y plane. Each point is then turned by
 * the entity's pitch and yaw so the ring faces the same way as the entity. For each angle step
 * there is a 1 in 20 roll, so only a few ring points appear per call. The ring is re-rolled on
 * every call.
 */
package net.talsario.cartaddon.particles.effects.bludgeon;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class VajraArrowChargingEffect extends ParticleEffect<ParticleEffect.NoDetails>{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
        // spawnPoint is func_70040_Z (all axes multiplied by 1) lifted by func_70047_e. It is both
        // the ring centre added to posX/posY/posZ at spawn and the basis for the motion target
        // below.
        Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1.0, 1.0, 1.0).func_72441_c(0.0, entity.func_70047_e(), 0.0);

        double r = 0.8;
        
        // Randomly picks points on a ring in front of the entity, facing where it looks
        for (double phi = 0; phi <= 2 * Math.PI; phi += Math.PI / 8) {

            // Only about one angle in twenty spawns a particle per call, which keeps the ring
            // sparse and different each time.
            if(entity.field_70170_p.func_201674_k().nextInt(20) == 0) {
                // At phi = 0 with no jitter this gives x = 0 and y = 0.8, the top of the ring. The
                // random term shifts each point off the exact circle.
                double x = r * Math.sin(phi) + WyHelper.randomDouble() / 2;
                double y = r * Math.cos(phi) + WyHelper.randomDouble() / 2;
                double z = 0;

                Vector3d vec = new Vector3d(x, y, z);

                // Pitch is applied around X before yaw around Y; doing yaw first would tilt the
                // ring about the wrong axis once the entity turns.
                vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
                vec = VectorHelper.rotateAroundY(vec, Math.toRadians(-entity.field_70177_z));

                // spawnPos takes the func_70047_e lift back out of spawnPoint, so the motion below
                // aims at the entity's base position rather than the ring's height.
                Vector3d spawnPos = entity.func_213303_ch().func_178787_e(spawnPoint.func_72441_c(0.0, -entity.func_70047_e(), 0.0)).func_178787_e(vec);
                // Particles drift back toward the entity
                Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);

                // Velocity is 3% of the offset on each axis, so a point 1.0 away along X moves
                // 0.03 toward the entity on that axis.
                double motionX = moveVec.field_72450_a * 0.03;
                double motionY = moveVec.field_72448_b * 0.03;
                double motionZ = moveVec.field_72449_c * 0.03;

                SimpleParticleData part = new SimpleParticleData(CartParticleTypes.VAJRA.get());
                float c = WyHelper.colorTolerance(0.9f);

                // The same value c on red, green and blue keeps the tint grey-scale at 0.75 alpha.
                part.setColor(c, c, c, 0.75f);

                part.setLife(20);
                part.setSize(4.5f);
                part.setRotation(Vector3f.field_229181_d_);
                part.setMotion(motionX, motionY, motionZ);
               
                // The last three arguments are zero because the drift comes from setMotion in the
                // particle data.
                world.func_195590_a(part, true, posX + spawnPoint.field_72450_a + vec.field_72450_a, posY + spawnPoint.field_72448_b + vec.field_72448_b, posZ + spawnPoint.field_72449_c + vec.field_72449_c, 0.0, 0.0, 0.0);
            }
        }
    }
}
