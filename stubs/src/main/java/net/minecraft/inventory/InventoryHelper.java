// Stand-in for net.minecraft.inventory.InventoryHelper (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory;

public class InventoryHelper {
}
