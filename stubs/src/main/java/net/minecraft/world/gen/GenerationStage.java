// Stand-in for net.minecraft.world.gen.GenerationStage (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.world.gen;

public class GenerationStage {
	public enum Decoration {
	}
}
