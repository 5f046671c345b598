// Stand-in for net.minecraft.world.BossInfo (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

public class BossInfo {
	public enum Color {
	}
	public enum Overlay {
	}
}
