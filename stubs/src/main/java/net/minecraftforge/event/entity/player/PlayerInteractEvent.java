// Stand-in for net.minecraftforge.event.entity.player.PlayerInteractEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.player;

public class PlayerInteractEvent {
	public static class EntityInteract extends PlayerInteractEvent {
	}
	public static class RightClickBlock extends PlayerInteractEvent {
	}
	public static class RightClickItem extends PlayerInteractEvent {
	}
}
