// Stand-in for net.minecraft.inventory.container.Container (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory.container;

public class Container {
}
