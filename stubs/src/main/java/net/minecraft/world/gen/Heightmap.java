// Stand-in for net.minecraft.world.gen.Heightmap (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen;

public class Heightmap {
	public enum Type {
	}
}
