/*
 * Spawns, per call, a tight, faintly jittered ring of small MERA particles, turned by the entity's
 * angles and drifting back toward func_213303_ch. It follows the same steps as the charging ring:
 * build the ring flat, rotate it, aim the motion, then place it. It differs in the spawn chance,
 * the jitter scale and the particle size, and it keeps no state between calls.
 */
package net.talsario.cartaddon.particles.effects.uoseriyu;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BoloBreathFireParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ,
            NoDetails details) {
        Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1.0D, 1.0D, 1.0D).func_72441_c(0,
                entity.func_70047_e(), 0);

        double r = 0.8D;

        for (double phi = 0; phi <= (2 * Math.PI); phi += Math.PI / 8) {
            // The 1 in 20 chance per angle gives slightly fewer than one particle per call on
            // average.
            if (entity.field_70170_p.func_201674_k().nextInt(20) == 0) {
                // The jitter is halved instead of multiplied by 5, so points stay much closer to
                // the 0.8 radius circle.
                double x = (r * Math.sin(phi) + (WyHelper.randomDouble() / 2D));
                double y = (r * Math.cos(phi) + (WyHelper.randomDouble() / 2D));
                double z = 0;

                Vector3d vec = new Vector3d(x, y, z);
                // The angles are turned into radians before rotating, and the X rotation runs
                // before the Y rotation, so the ring faces the way the entity is turned.
                vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
                vec = VectorHelper.rotateAroundY(vec, Math.toRadians(-entity.field_70177_z));

                Vector3d spawnPos = entity.func_213303_ch()
                        .func_178787_e(spawnPoint.func_72441_c(0, -entity.func_70047_e(), 0))
                        .func_178787_e(vec);

                Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);
                // Each motion component is 3% of the vector from the computed point to
                // func_213303_ch. A point 1 block above that position gets motionY -0.03.
                double motionX = (moveVec.field_72450_a) * 0.03;
                double motionY = (moveVec.field_72448_b) * 0.03;
                double motionZ = (moveVec.field_72449_c) * 0.03;

                SimpleParticleData part =
                        new SimpleParticleData((ParticleType) ModParticleTypes.MERA.get());
                part.setLife(20);
                // The size is 1 here, a quarter of the charging ring's 4, while the life of 20 is
                // the same.
                part.setSize(1.0F);
                part.setRotation(Vector3f.field_229181_d_);
                part.setMotion(motionX, motionY, motionZ);

                world.func_195590_a(part, true, posX + spawnPoint.field_72450_a + vec.field_72450_a,
                        posY + spawnPoint.field_72448_b + vec.field_72448_b,
                        posZ + spawnPoint.field_72449_c + vec.field_72449_c, 0, 0, 0);
            }
        }

    }
}
