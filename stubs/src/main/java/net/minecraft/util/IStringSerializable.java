// Stand-in for net.minecraft.util.IStringSerializable (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

public interface IStringSerializable
{
    String func_176610_l();
}
