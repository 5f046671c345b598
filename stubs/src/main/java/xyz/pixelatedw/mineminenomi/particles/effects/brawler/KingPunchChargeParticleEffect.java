// Stand-in for xyz.pixelatedw.mineminenomi.particles.effects.brawler.KingPunchChargeParticleEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.particles.effects.brawler;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

import xyz.pixelatedw.mineminenomi.particles.effects.ParticleEffect;

public class KingPunchChargeParticleEffect extends ParticleEffect<ParticleEffect.NoDetails>
{
    public KingPunchChargeParticleEffect()
    {
    }

    @Override
    public void spawn(Entity entity, World world, double posX, double posY, double posZ, ParticleEffect.NoDetails details)
    {
    }
}
