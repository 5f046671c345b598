// Stand-in for net.minecraft.loot.LootTableManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class LootTableManager
{
    private final Map<ResourceLocation, LootTable> tables = new HashMap<>();

    public LootTable func_186521_a(ResourceLocation id)
    {
        return this.tables.getOrDefault(id, LootTable.EMPTY);
    }
}
