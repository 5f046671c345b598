// Stand-in for net.minecraft.particles.BasicParticleType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData
{
    public BasicParticleType(boolean alwaysShow)
    {
        super(alwaysShow);
    }

    @Override
    public BasicParticleType func_197554_b()
    {
        return this;
    }
}
