// Stand-in for net.minecraft.item.crafting.Ingredient (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item.crafting;

public class Ingredient {
}
