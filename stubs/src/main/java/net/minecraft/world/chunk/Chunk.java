// Stand-in for net.minecraft.world.chunk.Chunk (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.chunk;

public class Chunk {
}
