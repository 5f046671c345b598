// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.GroundParticlesEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/**
 * spawn is empty in this stub, so radius and amount produce no particles, unlike the host mod's
 * effect.
 */
public class GroundParticlesEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    private final int radius;
    private final int amount;

    public GroundParticlesEffect(int radius, int amount)
    {
        this.radius = radius;
        this.amount = amount;
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
    }
}
