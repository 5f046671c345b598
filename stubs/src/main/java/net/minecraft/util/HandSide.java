// Stand-in for net.minecraft.util.HandSide (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

public enum HandSide
{
    LEFT,
    RIGHT;
}
