// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.goro.LightningExplosionParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects.goro;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class LightningExplosionParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    private final int size;

    public LightningExplosionParticleEffect(int size)
    {
        this.size = size;
    }

    /**
     * Empty: spawns nothing and ignores size, unlike the host mod.
     */
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
    }
}
