/*
 * Draws one large, short-lived grey counter-shift particle 1.2 blocks above the given point; the
 * entity and details arguments are not read.
 */
package net.talsario.cartaddon.particles.effects.wapu;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.talsario.cartaddon.init.CartParticleTypes;

import xyz.pixelatedw.mineminenomi.particles.data.SimpleParticleData;
import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;
import xyz.pixelatedw.mineminenomi.wypi.WyHelper;

public class CounterShiftParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, NoDetails details)
    {
        SimpleParticleData data = new SimpleParticleData(CartParticleTypes.COUNTER_SHIFT.get());

        // A single tolerance value feeds all three color channels, so the tint is always a shade
        // of grey, with alpha fixed at half.
        float c = WyHelper.colorTolerance(0.75F);
        data.setColor(c, c, c, 0.5F);
        data.setLife(2);
        data.setSize(30);
        data.setHasScaleDecay(false);

        world.func_195590_a(data, true, posX, posY + 1.2, posZ, 0, 0, 0);
    }

}
