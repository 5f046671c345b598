/*
 * Spawns a small cloud of particles of a type chosen by the caller, about half a block above the
 * given position and sinking slowly. The constructor only stores the supplier; it is called for
 * each particle inside spawn.
 */
package net.talsario.cartaddon.particles.effects.hoya;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class MajinPuffEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    private Supplier<ParticleType<SimpleParticleData>> particle;

    public MajinPuffEffect(Supplier<ParticleType<SimpleParticleData>> particle)
    {
        this.particle = particle;
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
    {
        // The bound is rolled again each time the condition is checked, so the loop stops at the
        // first pass whose new roll is not above i; the count is not a plain single roll between 5
        // and 10.
        for (int i = 0; i < WyHelper.randomWithRange(5, 10); i++)
        {
            // Dividing by 0.9 widens the spread by about 11%, so a random 0.9 becomes an offset of
            // 1.0 block.
            double offsetX = (WyHelper.randomDouble() / 0.9);
            // Together with the +1 added at spawn, this centres the puff about 0.45 blocks above
            // posY.
            double offsetY = (-0.55D + (WyHelper.randomDouble() / 3));
            double offsetZ = (WyHelper.randomDouble() / 0.9);

            // Negating makes the motion downward; if the random value was negative the product
            // turns positive and the check below replaces it with a fixed slow sink of 0.005, so
            // no particle rises.
            double motionY = (WyHelper.randomDouble() / 10) * -1;

            if (motionY > 0)
                motionY = -0.005D;

            SimpleParticleData data = new SimpleParticleData(this.particle.get());
            data.setLife(45);
            data.setSize(3.5f);
            data.setMotion(0, motionY, 0);

            world.func_195590_a(data, true, posX + offsetX, posY + 1 + offsetY, posZ + offsetZ, 0, 0, 0);
        }
    }

}
