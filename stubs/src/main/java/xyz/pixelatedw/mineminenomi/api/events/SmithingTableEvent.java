// Stand-in for xyz.pixelatedw.mineminenomi.api.events.SmithingTableEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events;

import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class SmithingTableEvent extends Event
{
    private final ItemStack baseSlot;
    private final ItemStack additionSlot;
    private ItemStack result = ItemStack.field_190927_a;
    private int materialCost;
    private int levelCost;

    public SmithingTableEvent(ItemStack baseSlot, ItemStack additionSlot)
    {
        this.baseSlot = baseSlot;
        this.additionSlot = additionSlot;
    }

    public ItemStack getBaseSlot()
    {
        return this.baseSlot;
    }

    public ItemStack getAdditionSlot()
    {
        return this.additionSlot;
    }

    public void setResultRecipe(ItemStack result, int materialCost, int levelCost)
    {
        this.result = result;
        this.materialCost = materialCost;
        this.levelCost = levelCost;
    }

    public ItemStack getResultStack()
    {
        return this.result;
    }
}
