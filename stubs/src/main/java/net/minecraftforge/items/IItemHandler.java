// Stand-in for net.minecraftforge.items.IItemHandler (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

/**
 * A fixed number of item slots.
 */
public interface IItemHandler
{
    int getSlots();

    ItemStack getStackInSlot(int slot);

    /**
     * Puts the stack into the slot as far as it fits and returns what is left over; with simulate
     * nothing changes.
     */
    ItemStack insertItem(int slot, ItemStack stack, boolean simulate);

    ItemStack extractItem(int slot, int amount, boolean simulate);

    int getSlotLimit(int slot);

    boolean isItemValid(int slot, ItemStack stack);
}
