// Stand-in for net.minecraft.util.IntReferenceHolder (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

public abstract class IntReferenceHolder
{
    private int lastKnownValue;

    public abstract int func_221495_b();

    public abstract void func_221494_a(int value);

}
