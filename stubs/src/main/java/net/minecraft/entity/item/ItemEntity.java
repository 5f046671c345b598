// Stand-in for net.minecraft.entity.item.ItemEntity (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.item;

public class ItemEntity {
}
