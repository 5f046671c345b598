// Stand-in for net.minecraft.world.World (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

public class World {
}
