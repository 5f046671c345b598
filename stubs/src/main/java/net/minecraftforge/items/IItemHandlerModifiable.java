// Stand-in for net.minecraftforge.items.IItemHandlerModifiable (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler
{
    void setStackInSlot(int slot, ItemStack stack);
}
