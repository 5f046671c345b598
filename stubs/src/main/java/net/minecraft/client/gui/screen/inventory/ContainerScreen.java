// Stand-in for net.minecraft.client.gui.screen.inventory.ContainerScreen (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.gui.screen.inventory;

public class ContainerScreen<T> {
}
