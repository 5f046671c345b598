// Stand-in for net.minecraft.item.crafting.IRecipeType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item.crafting;

public enum IRecipeType {
}
