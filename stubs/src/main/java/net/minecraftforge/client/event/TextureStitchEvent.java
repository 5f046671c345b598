// Stand-in for net.minecraftforge.client.event.TextureStitchEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.client.event;

public class TextureStitchEvent {
	public static class Pre extends TextureStitchEvent {
	}
}
