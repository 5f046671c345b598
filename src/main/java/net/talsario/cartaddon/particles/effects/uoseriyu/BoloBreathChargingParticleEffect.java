/*
 * Spawns, per call, a sparse, jittered ring of large MERA particles in a plane turned to follow
 * the entity's angles, each given a slow motion back toward func_213303_ch. The ring is built flat
 * in X and Y, rotated, then placed relative to the passed coordinates, and nothing is kept between
 * calls.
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

public class BoloBreathChargingParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ,
            NoDetails details) {
        Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1.0D, 1.0D, 1.0D).func_72441_c(0,
                entity.func_70047_e(), 0);

        double r = 0.8D;

        // Sixteen steps of π/8 cover the circle, and because phi is summed in floating point,
        // rounding decides whether 2π itself is also visited.
        for (double phi = 0; phi <= (2 * Math.PI); phi += Math.PI / 8) {
            // Each angle is kept with a 1 in 17 chance, so a call spawns about one particle on
            // average and often none.
            if (entity.field_70170_p.func_201674_k().nextInt(17) == 0) {
                double x = (r * Math.sin(phi) + (WyHelper.randomDouble() * 5D));
                double y = (r * Math.cos(phi) + (WyHelper.randomDouble() * 5D));
                double z = 0;

                Vector3d vec = new Vector3d(x, y, z);
                // The X rotation has to come before the Y rotation, and both angles are read as
                // degrees, with the Y angle negated.
                vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
                vec = VectorHelper.rotateAroundY(vec, Math.toRadians(-entity.field_70177_z));

                Vector3d spawnPos = entity.func_213303_ch()
                        .func_178787_e(spawnPoint.func_72441_c(0, -entity.func_70047_e(), 0))
                        .func_178787_e(vec);

                Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);
                // For a point 2 blocks out along +x, moveVec x is -2 and motionX is -0.06,
                // pointing back toward func_213303_ch.
                double motionX = (moveVec.field_72450_a) * 0.03;
                double motionY = (moveVec.field_72448_b) * 0.03;
                double motionZ = (moveVec.field_72449_c) * 0.03;

                SimpleParticleData part =
                        new SimpleParticleData((ParticleType) ModParticleTypes.MERA.get());
                part.setLife(20);
                part.setSize(4.0F);
                part.setRotation(Vector3f.field_229181_d_);
                part.setMotion(motionX, motionY, motionZ);

                // The position comes from the posX, posY and posZ arguments, not from
                // func_213303_ch, so the ring sits wherever the caller points it.
                world.func_195590_a(part, true, posX + spawnPoint.field_72450_a + vec.field_72450_a,
                        posY + spawnPoint.field_72448_b + vec.field_72448_b,
                        posZ + spawnPoint.field_72449_c + vec.field_72449_c, 0, 0, 0);
            }
        }

    }
}
