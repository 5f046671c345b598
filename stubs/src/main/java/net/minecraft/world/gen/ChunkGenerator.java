// Stand-in for net.minecraft.world.gen.ChunkGenerator (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen;

public class ChunkGenerator {
}
