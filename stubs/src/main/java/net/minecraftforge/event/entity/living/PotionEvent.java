// Stand-in for net.minecraftforge.event.entity.living.PotionEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.living;

public class PotionEvent {
	public static class PotionAddedEvent extends PotionEvent {
	}
	public static class PotionExpiryEvent extends PotionEvent {
	}
}
