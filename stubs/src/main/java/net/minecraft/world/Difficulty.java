// Stand-in for net.minecraft.world.Difficulty (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

public enum Difficulty
{
    PEACEFUL,
    EASY,
    NORMAL,
    HARD;

    public int func_151525_a()
    {
        return this.ordinal();
    }
}
