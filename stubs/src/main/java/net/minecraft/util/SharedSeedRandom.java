// Stand-in for net.minecraft.util.SharedSeedRandom (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import java.util.Random;

public class SharedSeedRandom extends Random
{
    public SharedSeedRandom()
    {
    }

    public SharedSeedRandom(long seed)
    {
        super(seed);
    }

    // Seeds from the world seed and the chunk position.
    public long func_202425_c(long worldSeed, int chunkX, int chunkZ)
    {
        this.setSeed(worldSeed);
        long a = this.nextLong();
        long b = this.nextLong();
        long seed = (long) chunkX * a ^ (long) chunkZ * b ^ worldSeed;
        this.setSeed(seed);
        return seed;
    }
}
