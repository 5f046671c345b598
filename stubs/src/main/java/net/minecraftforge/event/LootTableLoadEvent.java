// Stand-in for net.minecraftforge.event.LootTableLoadEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.loot.LootTable;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class LootTableLoadEvent extends Event
{
    private final ResourceLocation name;
    /**
     * Kept but never readable here, unlike Forge's event, which has getTable and setTable.
     */
    private final LootTable table;

    public LootTableLoadEvent(ResourceLocation name, LootTable table)
    {
        this.name = name;
        this.table = table;
    }

    public ResourceLocation getName()
    {
        return this.name;
    }
}
