// Stand-in for net.minecraftforge.eventbus.api.Event (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.eventbus.api;

public class Event {
	public enum Result {
	}
}
