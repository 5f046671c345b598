// Stand-in for net.minecraft.inventory.IInventory (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory;

public interface IInventory {
}
