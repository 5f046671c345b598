// Stand-in for net.minecraftforge.event.entity.living.LivingEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.living;

public class LivingEvent {
	public static class LivingUpdateEvent extends LivingEvent {
	}
}
