// Stand-in for net.minecraft.block.IGrowable (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.block;

public interface IGrowable {
}
