// Stand-in for net.minecraftforge.event.entity.player.PlayerEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.player;

public class PlayerEvent {
	public static class Clone extends PlayerEvent {
	}
	public static class PlayerChangedDimensionEvent extends PlayerEvent {
	}
	public static class PlayerLoggedInEvent extends PlayerEvent {
	}
	public static class PlayerRespawnEvent extends PlayerEvent {
	}
	public static class StartTracking extends PlayerEvent {
	}
}
