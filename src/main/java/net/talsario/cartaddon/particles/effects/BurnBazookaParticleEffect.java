/*
 * Spawns a sparse, jittered ring of burn-bazooka particles one block in front of an entity's eyes,
 * turned to face where the entity looks. Each particle drifts back toward the entity.
 */
package net.talsario.cartaddon.particles.effects;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.VectorHelper;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class BurnBazookaParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details) {

                
        // The unit look vector plus eye height marks a point one block ahead of the eyes;
        // multiplying by (1, 1, 1) leaves it unchanged.
        Vector3d spawnPoint = entity.func_70040_Z().func_216372_d(1.0D, 1.0D, 1.0D).func_72441_c(0.0, entity.func_70047_e(), 0.0);
        double r = 0.8D;
        // Stepping by π/8 gives up to 17 angles, each with a 1 in 20 chance to spawn, so a call
        // averages under one particle.
        for(double phi = 0.0D; phi <= Math.PI * 2D; phi += Math.PI / 8D)
        {
            if(entity.field_70170_p.func_201674_k().nextInt(20) != 0)
                continue;

            // Points sit on a 0.8-block circle in the x-y plane, shifted by randomDouble()/2 on
            // each of x and y.
            double x = r * Math.sin(phi) + WyHelper.randomDouble() / 2D;
            double y = r * Math.cos(phi) + WyHelper.randomDouble() / 2D;
            double z = 0D;

            Vector3d vec = new Vector3d(x, y, z);
            // Pitch, then negated yaw, turn the flat ring so it faces the look direction.
            vec = VectorHelper.rotateAroundX(vec, Math.toRadians(entity.field_70125_A));
            vec = VectorHelper.rotateAroundY(vec, Math.toRadians(-entity.field_70177_z));

            Vector3d spawnPos = entity.func_213303_ch().func_178787_e(spawnPoint.func_72441_c(0.0, -entity.func_70047_e(), 0.0)).func_178787_e(vec);
            // The eye height is added and then removed, so it cancels and moveVec equals -(look +
            // vec). Looking along +z with vec at zero gives motion (0, 0, -0.03), back toward the
            // entity.
            Vector3d moveVec = entity.func_213303_ch().func_178788_d(spawnPos);

            double motionX = moveVec.field_72450_a * 0.03D;
            double motionY = moveVec.field_72448_b * 0.03D;
            double motionZ = moveVec.field_72449_c * 0.03D;

            SimpleParticleData part = new SimpleParticleData((ParticleType) CartParticleTypes.BURN_BAZOOKA.get());
            part.setLife(20);
            part.setSize(1.0F);
            part.setRotation(Vector3f.field_229181_d_);
            part.setMotion(motionX, motionY, motionZ);

            // The spawn point is offset from the given pos rather than from the entity, and it
            // includes eye height.
            world.func_195590_a(
                part, true, posX + spawnPoint.field_72450_a + vec.field_72450_a, posY + spawnPoint.field_72448_b + vec.field_72448_b, posZ + spawnPoint.field_72449_c + vec.field_72449_c, 0, 0, 0);
        }
    }
}
