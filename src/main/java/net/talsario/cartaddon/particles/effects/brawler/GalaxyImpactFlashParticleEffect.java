/*
 * Spawns one very large GALAXY_IMPACT particle at the given position as a brief flash.
 */
package net.talsario.cartaddon.particles.effects.brawler;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class GalaxyImpactFlashParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {
        SimpleParticleData data = new SimpleParticleData(CartParticleTypes.GALAXY_IMPACT.get());
        data.setLife(2);
        // Size 135 with scale decay turned off means the particle keeps its full size for its
        // whole life of 2.
        data.setSize(135);
        data.setHasScaleDecay(false);

        world.func_195590_a(data, true, posX, posY, posZ, 0.0, 0.0, 0.0);
    }
}
