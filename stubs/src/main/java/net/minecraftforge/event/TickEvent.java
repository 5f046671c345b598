// Stand-in for net.minecraftforge.event.TickEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event;

public class TickEvent {
	public static class ClientTickEvent extends TickEvent {
	}
	public enum Phase {
	}
	public static class PlayerTickEvent extends TickEvent {
	}
	public static class ServerTickEvent extends TickEvent {
	}
	public static class WorldTickEvent extends TickEvent {
	}
}
