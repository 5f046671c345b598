// Stand-in for xyz.pixelatedw.mineminenomi.api.events.SmithingTableEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events;

import net.minecraft.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class SmithingTableEvent extends Event
{
    private final ItemStack baseSlot;
    private final ItemStack additionSlot;
    private ItemStack result = ItemStack.field_190927_a;
    private int baseCost;
    private int additionCost;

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

    // The result, and how many base and addition items taking it spends.
    public void setResultRecipe(ItemStack result, int baseCost, int additionCost)
    {
        this.result = result;
        this.baseCost = baseCost;
        this.additionCost = additionCost;
    }

    public ItemStack getResultStack()
    {
        return this.result;
    }

    public int getBaseCost()
    {
        return this.baseCost;
    }

    public int getAdditionCost()
    {
        return this.additionCost;
    }
}
