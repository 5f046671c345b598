// Stand-in for net.minecraft.item.IDyeableArmorItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

public interface IDyeableArmorItem {
}
