// Stand-in for net.minecraftforge.event.entity.EntityAttributeModificationEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity;

public class EntityAttributeModificationEvent {
}
