// Stand-in for net.minecraft.inventory.container.ContainerType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory.container;

public class ContainerType<T> {
}
