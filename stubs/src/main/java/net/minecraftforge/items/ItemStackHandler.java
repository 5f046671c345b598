// Stand-in for net.minecraftforge.items.ItemStackHandler (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.items;

public class ItemStackHandler {
}
