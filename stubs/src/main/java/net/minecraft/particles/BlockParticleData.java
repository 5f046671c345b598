// Stand-in for net.minecraft.particles.BlockParticleData (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.particles;

import net.minecraft.block.BlockState;

public class BlockParticleData implements IParticleData
{
    private final ParticleType<BlockParticleData> particleType;
    private final BlockState blockState;

    public BlockParticleData(ParticleType<BlockParticleData> particleType, BlockState blockState)
    {
        this.particleType = particleType;
        this.blockState = blockState;
    }

    @Override
    public ParticleType<BlockParticleData> func_197554_b()
    {
        return this.particleType;
    }

}
