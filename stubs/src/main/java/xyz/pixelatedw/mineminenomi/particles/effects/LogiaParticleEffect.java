// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.LogiaParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleType;
import net.minecraft.world.World;

public class LogiaParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    private final Supplier<? extends ParticleType<?>> particle;

    public LogiaParticleEffect(Supplier<? extends ParticleType<?>> particle)
    {
        this.particle = particle;
    }

    /**
     * Empty: spawns nothing and never reads particle, unlike the host mod.
     */
    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
    }
}
