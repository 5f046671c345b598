/*
 * Spawns three particles with life 1 and size 10, scattered around a point half a block along X
 * from the given position, alternating between ONI3 and ONI by loop index.
 */
package net.talsario.cartaddon.particles.effects.soru;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class ThunderDomainGroundParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) 
    {
        for (int i = 0; i < 3; i++)
        {
            // i % 2 == 1 holds only for i = 1, so indices 0 and 2 use ONI3 and index 1 uses ONI.
            SimpleParticleData data = new SimpleParticleData(i % 2 == 1 ? CartParticleTypes.ONI.get() : CartParticleTypes.ONI3.get());
        	double offsetX = WyHelper.randomDouble();
            double offsetZ = WyHelper.randomDouble();

            data.setLife(1);
            data.setSize(10);
            // Only X and Z get random offsets, plus 0.5 on X, so every particle sits exactly at
            // posY.
            world.func_195590_a(data, true, posX + 0.5 + offsetX, posY, posZ + offsetZ, 0, 0, 0);
        }
    }
}
