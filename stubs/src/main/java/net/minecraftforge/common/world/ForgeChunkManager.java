// Stand-in for net.minecraftforge.common.world.ForgeChunkManager (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.world;

public class ForgeChunkManager {
}
