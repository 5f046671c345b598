// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.WaterExplosionParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class WaterExplosionParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    public WaterExplosionParticleEffect()
    {
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
    }
}
