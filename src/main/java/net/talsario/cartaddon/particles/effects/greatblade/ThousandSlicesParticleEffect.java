/*
 * Builds a single THOUSAND_SLICES particle for an entity and spawns it through the world. The
 * entity supplies both the particle's rotation fields and the vector that sets where the particle
 * starts and how it drifts. The particle eases with ELASTIC_OUT in the positive direction.
 */
package net.talsario.cartaddon.particles.effects.greatblade;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.api.math.EasingDirection;
import xyz.pixelatedw.mineminenomi.api.math.EasingFunction;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class ThousandSlicesParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
    {
       	// This vector is added to posX/posY/posZ at spawn time. The -1.2 factor therefore shifts
       	// the particle 1.2 units against the vector's direction.
       	Vector3d lookVec = entity.func_70040_Z().func_186678_a(-1.2);
    	SimpleParticleData part = new SimpleParticleData(CartParticleTypes.THOUSAND_SLICES.get());
        part.setFunction(EasingFunction.ELASTIC_OUT);
        part.setEaseDirection(EasingDirection.POSITIVE);
        part.setLookVec(entity.field_70125_A, entity.field_70177_z);
        part.setColor(1F,1F,1F, 0.75f);
        // Each axis is multiplied by 0.08, so the drift stays small. This vector becomes the
        // particle's motion below.
        Vector3d moveVec = entity.func_70040_Z().func_72432_b().func_216371_e().func_216372_d(0.08, 0.08, 0.08);
        part.setLife(9);
        // Half a random float is added to a base of 3. For example, a roll of 0.4 gives a size of
        // 3.2.
        part.setSize(3F + world.func_201674_k().nextFloat() / 2F);
        part.setMotion(moveVec.field_72450_a, moveVec.field_72448_b, moveVec.field_72449_c);
        // The trailing zeros are the call's own speed arguments. The particle's movement comes
        // from the motion stored in its data.
        world.func_195590_a(part, true, lookVec.field_72450_a + posX, lookVec.field_72448_b + posY, lookVec.field_72449_c + posZ, 0, 0, 0);
    }

}
