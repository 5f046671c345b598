// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.gura.AirCrackParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects.gura;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class AirCrackParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    public AirCrackParticleEffect()
    {
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
    }
}
