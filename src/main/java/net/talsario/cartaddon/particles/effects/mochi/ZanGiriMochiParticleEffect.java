/*
 * Flashes one huge MOCHI2 sprite above the given position on each call. Entity and details are
 * unused, and each call builds its own particle data, so calls share no state.
 */
package net.talsario.cartaddon.particles.effects.mochi;

import net.talsario.cartaddon.init.CartParticleTypes;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

/**
 * Spawns a single size-150 MOCHI2 particle 4 blocks above posY, jittered on x and z.
 */
public class ZanGiriMochiParticleEffect extends ParticleEffect<ParticleEffect.NoDetails> {

	@Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
    {
        SimpleParticleData data = new SimpleParticleData(CartParticleTypes.MOCHI2.get());
        data.setLife(10);
        data.setAnimationSpeed(3);
        data.setSize(150f);
        // Only x and z take a draw, so repeated calls shift the sprite sideways while its height
        // stays at posY + 4.
        world.func_195590_a(data, true, posX + WyHelper.randomDouble(), posY + 4, posZ + WyHelper.randomDouble(), 0, 0, 0);
    }

}
