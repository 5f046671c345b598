/*
 * Spawns two layered FINAL_EXECUTION particles behind the given position, offset along the negated
 * func_70040_Z, both easing with elastic-out. The first is larger (16), closer (1.2 units) and
 * moving at 0.08 per normalised axis, with a life of 25. The second is smaller (12), further back
 * (1.6 units) and has no motion set, with a life of 35. The second therefore stays in place and
 * outlasts the first by 10.
 */
package net.talsario.cartaddon.particles.effects.dagger;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class FinalExecutionParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
        // Negative factors place both particles against func_70040_Z: the first 1.2 units away,
        // the second 1.6.
        Vector3d lookVec = entity.func_70040_Z().func_186678_a(-1.2);
        Vector3d lookVec2 = entity.func_70040_Z().func_186678_a(-1.6);

        SimpleParticleData part = new SimpleParticleData(CartParticleTypes.FINAL_EXECUTION.get());
        part.setFunction(EasingFunction.ELASTIC_OUT);
        part.setEaseDirection(EasingDirection.POSITIVE);
        part.setLookVec(entity.field_70125_A, entity.field_70177_z);
        part.setColor(1, 1, 1, 0.75f);
        Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08, 0.08, 0.08);
        part.setLife(25);
        part.setSize(16f);
        part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);
        world.func_195590_a(part, true, lookVec.field_72450_a + posX, lookVec.field_72448_b + posY, lookVec.field_72449_c + posZ, 0, 0, 0);

        // A fresh data object is used so the second particle does not carry the first one's
        // motion, size or life settings.
        part = new SimpleParticleData(CartParticleTypes.FINAL_EXECUTION.get());
        part.setFunction(EasingFunction.ELASTIC_OUT);
        part.setEaseDirection(EasingDirection.POSITIVE);
        part.setLookVec(entity.field_70125_A, entity.field_70177_z);
        part.setColor(1, 1, 1, 0.75f);
        part.setLife(35);
        part.setSize(12f);
        world.func_195590_a(part, true, lookVec2.field_72450_a + posX, lookVec2.field_72448_b + posY, lookVec2.field_72449_c + posZ, 0, 0, 0);

    }
}
