// Stand-in for net.minecraftforge.event.entity.EntityEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity;

public class EntityEvent {
	public static class Size extends EntityEvent {
	}
}
