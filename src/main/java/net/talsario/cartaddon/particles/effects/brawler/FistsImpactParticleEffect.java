/*
 * Spawns a single short-lived FIST particle placed 1.2 units along the negated func_70040_Z from
 * the given position. Its easing is elastic-out, and it moves with a velocity built from the same
 * vector.
 */
package net.talsario.cartaddon.particles.effects.brawler;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class FistsImpactParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
        // The -1.2 factor flips func_70040_Z and puts the particle 1.2 units along the opposite
        // direction from posX/posY/posZ.
        Vector3d lookVec = entity.func_70040_Z().func_186678_a(-1.2);
        SimpleParticleData part = new SimpleParticleData(CartParticleTypes.FIST.get());
        part.setFunction(EasingFunction.ELASTIC_OUT);
        part.setEaseDirection(EasingDirection.POSITIVE);
        part.setLookVec(entity.field_70125_A, entity.field_70177_z);
        part.setColor(1, 1, 1, 0.75f);
        // The vector is normalised before scaling by 0.08, so the speed stays fixed whatever
        // length func_70040_Z returns.
        Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08, 0.08, 0.08);
        // A life of 3 makes this a brief flash compared with the other effects here.
        part.setLife(3);
        part.setSize(6f);
        part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);
        world.func_195590_a(part, true, lookVec.field_72450_a + posX, lookVec.field_72448_b + posY, lookVec.field_72449_c + posZ, 0, 0, 0);
    }
}
