// Stand-in for net.minecraft.item.HoeItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

public class HoeItem {
}
