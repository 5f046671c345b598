// Stand-in for net.minecraftforge.client.event.RenderPlayerEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.client.event;

public class RenderPlayerEvent {
	public static class Post extends RenderPlayerEvent {
	}
	public static class Pre extends RenderPlayerEvent {
	}
}
