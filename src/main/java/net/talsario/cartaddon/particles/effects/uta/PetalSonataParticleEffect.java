package net.talsario.cartaddon.particles.effects.uta;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.talsario.cartaddon.abilities.uta.UtaHelper;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Spawns, per call, a sparse ring of long-lived, randomly typed particles 10 out from a point
 * ahead of the entity, turned by the entity's angles. It works like the breath rings, except that
 * the motion is negated, so particles drift outward from func_213303_ch instead of inward. No
 * state is kept between calls.
 */
public class PetalSonataParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ,
            NoDetails details) {
        Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1.0D, 1.0D, 1.0D).func_72441_c(0,
                entity.func_70047_e(), 0);

        // The radius is 10, compared with 0.8 for the breath rings, and the jitter below is
        // doubled rather than multiplied by 5, so points stay near the wide circle.
        double r = 10D;

        for (double phi = 0; phi <= (2 * Math.PI); phi += Math.PI / 8) {
            // A 1 in 15 chance per angle gives a little more than one particle per call on
            // average.
            if (entity.field_70170_p.func_201674_k().nextInt(15) == 0) {
                double x = (r * Math.sin(phi) + (WyHelper.randomDouble() * 2D));
                double y = (r * Math.cos(phi) + (WyHelper.randomDouble() * 2D));
                double z = 0;

                Vector3d vec = new Vector3d(x, y, z);
                vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
                vec = VectorHelper.rotateAroundY(vec, Math.toRadians(-entity.field_70177_z));

                Vector3d spawnPos = entity.func_213303_ch()
                        .func_178787_e(spawnPoint.func_72441_c(0, -entity.func_70047_e(), 0))
                        .func_178787_e(vec);

                Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);
                // The sign is flipped here, so a point 10 blocks out along +x gets motionX of
                // +0.3, which pushes it further out.
                double motionX = (-moveVec.field_72450_a) * 0.03;
                double motionY = (-moveVec.field_72448_b) * 0.03;
                double motionZ = (-moveVec.field_72449_c) * 0.03;

                SimpleParticleData data = new SimpleParticleData(
                        UtaHelper.randomParticle(entity.field_70170_p.field_73012_v));
                // A life of 100 lets the outward drift carry the particles well past the ring
                // before they expire.
                data.setLife(100);
                data.setSize(8F);
                data.setRotation(Vector3f.field_229181_d_);
                data.setMotion(motionX, motionY, motionZ);
                world.func_195590_a(data, true, posX + spawnPoint.field_72450_a + vec.field_72450_a,
                        posY + spawnPoint.field_72448_b + vec.field_72448_b,
                        posZ + spawnPoint.field_72449_c + vec.field_72449_c, 0, 0, 0);
            }
        }
    }
}
