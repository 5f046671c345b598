// Stand-in for net.minecraftforge.event.entity.player.PlayerContainerEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.player;

public class PlayerContainerEvent {
	public static class Open extends PlayerContainerEvent {
	}
}
