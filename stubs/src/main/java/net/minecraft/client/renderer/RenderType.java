// Stand-in for net.minecraft.client.renderer.RenderType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer;

public class RenderType {
	public static class State {
	}
}
