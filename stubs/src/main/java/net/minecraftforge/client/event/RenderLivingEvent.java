// Stand-in for net.minecraftforge.client.event.RenderLivingEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.client.event;

public class RenderLivingEvent {
	public static class Post extends RenderLivingEvent {
	}
}
