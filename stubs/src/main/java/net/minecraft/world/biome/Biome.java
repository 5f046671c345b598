// Stand-in for net.minecraft.world.biome.Biome (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.biome;

public class Biome {
	public enum Category {
	}
	public static class Climate {
	}
}
