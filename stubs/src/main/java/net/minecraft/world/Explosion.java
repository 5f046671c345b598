// Stand-in for net.minecraft.world.Explosion (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world;

public class Explosion {
	public enum Mode {
	}
}
