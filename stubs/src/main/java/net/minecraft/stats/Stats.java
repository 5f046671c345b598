// Stand-in for net.minecraft.stats.Stats (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.stats;

import net.minecraft.item.Item;

public class Stats
{
    public static final StatType<Item> field_75929_E = new StatType<>();
}
