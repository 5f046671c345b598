// Stand-in for net.minecraftforge.common.MinecraftForge (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common;

public class MinecraftForge {
}
