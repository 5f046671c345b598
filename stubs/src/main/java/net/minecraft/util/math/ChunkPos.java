// Stand-in for net.minecraft.util.math.ChunkPos (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math;

public class ChunkPos {
}
