// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.CommonExplosionParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class CommonExplosionParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    private final int size;

    public CommonExplosionParticleEffect(int size)
    {
        this.size = size;
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
    }
}
