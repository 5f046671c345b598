// Stand-in for net.minecraft.loot.LootFunctionType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

public class LootFunctionType {
}
