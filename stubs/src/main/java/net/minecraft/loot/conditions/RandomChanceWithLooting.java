// Stand-in for net.minecraft.loot.conditions.RandomChanceWithLooting (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.conditions;

public class RandomChanceWithLooting {
}
