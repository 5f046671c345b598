// Stand-in for net.minecraft.loot.ConstantRange (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import java.util.Random;

public final class ConstantRange implements IRandomRange
{
    private final int value;

    private ConstantRange(int value)
    {
        this.value = value;
    }

    public static ConstantRange func_215835_a(int value)
    {
        return new ConstantRange(value);
    }

    @Override
    public int func_186511_a(Random random)
    {
        return this.value;
    }
}
