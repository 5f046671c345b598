// Stand-in for net.minecraft.loot.RandomValueRange (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import java.util.Random;

public class RandomValueRange implements IRandomRange
{
    private final float min;
    private final float max;

    public RandomValueRange(float min, float max)
    {
        this.min = min;
        this.max = max;
    }

    public static RandomValueRange func_215837_a(float min, float max)
    {
        return new RandomValueRange(min, max);
    }

    float min()
    {
        return this.min;
    }

    float max()
    {
        return this.max;
    }

    @Override
    public int func_186511_a(Random random)
    {
        // Bounds are rounded where the game floors them: min 1.5 gives 2 here, 1 there.
        int low = Math.round(this.min);
        int high = Math.round(this.max);
        return low >= high ? low : low + random.nextInt(high - low + 1);
    }
}
