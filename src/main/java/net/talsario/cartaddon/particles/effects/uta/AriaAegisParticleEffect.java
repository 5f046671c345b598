package net.talsario.cartaddon.particles.effects.uta;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

/**
 * Spawns one size 30 ARIA_AEGIS particle 1.2 above the given point, with scale decay turned off.
 * With a life of 2 it only stays visible if spawn keeps being called.
 */
public class AriaAegisParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {
    @Override
    @SuppressWarnings("unchecked")
    public void spawn(Entity entity, World world, double posX, double posY, double posZ,
            NoDetails details) {
        SimpleParticleData data = new SimpleParticleData(
                CartParticleTypes.ARIA_AEGIS.get());
        data.setLife(2);
        data.setSize(30F);
        data.setHasScaleDecay(false);
        world.func_195590_a(data, true, posX, posY + 1.2D, posZ, 0.0D, 0.0D, 0.0D);
    }
}
