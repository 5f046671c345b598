/*
 * Spawns a burst of nine particles scattered randomly around a point one unit above the given
 * position. It mixes three WHITE_SERPENT particle types and gives each one a random life and size.
 */
package net.talsario.cartaddon.particles.effects.bludgeon;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WhiteSerpentChargingEffect extends ParticleEffect<ParticleEffect.NoDetails>{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details) {


        for(int i = 0; i < 9; i++) {
            double offsetX = WyHelper.randomDouble() * 1.5;
            double offsetY = WyHelper.randomDouble() * 1.5;
            double offsetZ = WyHelper.randomDouble() * 1.5;

            ParticleType<SimpleParticleData> particle = CartParticleTypes.WHITE_SERPENT.get();
            // Type choice by index: i=0 ends as WHITE_SERPENT3 because the i % 3 check runs second
            // and overrides. i=1 and 2 get WHITE_SERPENT2, i=3 and 6 get WHITE_SERPENT3, and i=4,
            // 5, 7 and 8 keep WHITE_SERPENT.
            if(i <= 2) {
                particle = CartParticleTypes.WHITE_SERPENT2.get();
            }
            if(i % 3 == 0) {
                particle = CartParticleTypes.WHITE_SERPENT3.get();
            }

            SimpleParticleData data = new SimpleParticleData(particle);
            float c = WyHelper.colorTolerance(0.9f);

            data.setColor(c, c, c, 0.75f);

            // The cast truncates the random value to a whole life between 2 and 10.
            data.setLife((int)WyHelper.randomWithRange(2, 10));
            data.setSize((float)WyHelper.randomWithRange(4, 8));

            world.func_195590_a(data, true, posX + offsetX, posY + 1 + offsetY, posZ + offsetZ, 0.0, 0.0, 0.0);
        }
    }
}
