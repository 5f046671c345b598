// Stand-in for net.minecraft.loot.LootParameterSet (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

public class LootParameterSet
{
}
