/*
 * Scatters a small cluster of slowly sinking particles of a caller-chosen type around a point
 * about one block above the given position. The type comes from the supplier held since
 * construction and is resolved again for each particle.
 */
package net.talsario.cartaddon.particles.effects.waraextra;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class WaraSpiritEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    private Supplier<ParticleType<SimpleParticleData>> particle;

    public WaraSpiritEffect(Supplier<ParticleType<SimpleParticleData>> particle) {
        this.particle = particle;
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
    {
        // The bound is a fresh random draw on every test of the condition, so the count is not
        // fixed by a single roll between 5 and 10.
        for (int i = 0; i < WyHelper.randomWithRange(5,10); i++) {

            final double shift_factor = 0.9D;
            final double shift_factor_updown = 3.0D;

            double itX = WyHelper.randomDouble() / shift_factor;
            double itY = -0.55D + WyHelper.randomDouble() / shift_factor_updown;
            double itZ = WyHelper.randomDouble() / shift_factor;
            double mY = (WyHelper.randomDouble() / 10) * -1.0D;

            // Vertical motion is never positive: a positive value becomes a small downward drift
            // of 0.005, so every particle sinks or hangs in place.
            if (mY > 0)
                mY = -0.005D;

            SimpleParticleData data = new SimpleParticleData(this.particle.get());
            data.setLife(60);
            data.setSize(25F);
            data.setMotion(0, mY, 0);
            world.func_195590_a(data, true, posX + itX, posY + 1.0 + itY, posZ + itZ, 0, 0, 0);
        }
    }

}
