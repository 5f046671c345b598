/*
 * Spawns a small two-layer burst of BOLT particles behind the given position, offset along the
 * entity's look vector. The inner particle, 1.2 blocks back, is size 0.5, lives 10 ticks and
 * drifts opposite the look direction. The outer one, 1.6 blocks back, is size 0.25, lives 15 ticks
 * and has no motion set. Both use elastic-out easing, the entity's pitch and yaw, and white at
 * 0.75 alpha.
 */
package net.talsario.cartaddon.particles.effects.modifiedhuman;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class WinchPunchParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ,
            ParticleEffect.NoDetails details) {

        // Both offsets come from one look vector with negative scales; a look of (0.6, 0, 0.8)
        // gives offsets (-0.72, 0, -0.96) and (-0.96, 0, -1.28).
        Vector3d lookVec = entity.func_70040_Z().func_186678_a(-1.2);
        Vector3d lookVec2 = entity.func_70040_Z().func_186678_a(-1.6);

        SimpleParticleData part = new SimpleParticleData(CartParticleTypes.BOLT.get());
        part.setFunction(EasingFunction.ELASTIC_OUT);
        part.setEaseDirection(EasingDirection.POSITIVE);
        part.setLookVec(entity.field_70125_A, entity.field_70177_z);
        part.setColor(1, 1, 1, 0.75F);

        // Motion points back against the look direction
        Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08, 0.08, 0.08);
        part.setLife(10);
        part.setSize(0.5F);
        part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);

        world.func_195590_a(part, true, lookVec.field_72450_a + posX, lookVec.field_72448_b + posY, lookVec.field_72449_c + posZ, 0, 0, 0);

        // The second particle is built as a new data object with easing, orientation and color set
        // again.
        part = new SimpleParticleData(CartParticleTypes.BOLT.get());
        part.setFunction(EasingFunction.ELASTIC_OUT);
        part.setEaseDirection(EasingDirection.POSITIVE);
        part.setLookVec(entity.field_70125_A, entity.field_70177_z);
        part.setColor(1, 1, 1, 0.75F);

        // Longer life and half the inner size.
        part.setLife(15);
        part.setSize(0.25F);
        world.func_195590_a(part, true, lookVec2.field_72450_a + posX, lookVec2.field_72448_b + posY, lookVec2.field_72449_c + posZ, 0, 0, 0);

    }

}
