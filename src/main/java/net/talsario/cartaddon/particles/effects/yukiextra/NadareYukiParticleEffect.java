/*
 * Bursts 100 snow particles of two alternating kinds around the given point, each with a random
 * offset, a fixed size of 8 and a life of 15.
 */
package net.talsario.cartaddon.particles.effects.yukiextra;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.init.ModParticleTypes;
import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class NadareYukiParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
    {
        for (int i = 0; i < 100; i++) {
            double offsetX = WyHelper.randomWithRange(-2, 2) + WyHelper.randomDouble();
            // The vertical range reaches one block higher than the horizontal ones, so the burst
            // leans upward.
            double offsetY = WyHelper.randomWithRange(-2, 3) + WyHelper.randomDouble();
            double offsetZ = WyHelper.randomWithRange(-2, 2) + WyHelper.randomDouble();

            SimpleParticleData simpleParticleData = new SimpleParticleData(ModParticleTypes.YUKI.get());

            // Even indices switch to the second kind, so the 100 particles split evenly, 50 of
            // each.
            if (i % 2 == 0)
                simpleParticleData = new SimpleParticleData(ModParticleTypes.YUKI2.get());

            simpleParticleData.setSize(8.0F);
            simpleParticleData.setLife(15);

            world.func_195590_a(simpleParticleData, true, posX + offsetX, posY + offsetY, posZ + offsetZ, 0, 0, 0);
        }
    }

}
