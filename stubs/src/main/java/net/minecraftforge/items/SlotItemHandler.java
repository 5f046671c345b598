// Stand-in for net.minecraftforge.items.SlotItemHandler (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.items;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;

/**
 * A container slot that reads and writes one slot of an item handler.
 */
public class SlotItemHandler extends Slot
{
    private static final IInventory EMPTY_INVENTORY = new Inventory(0);

    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition)
    {
        super(EMPTY_INVENTORY, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    public boolean func_75214_a(ItemStack stack)
    {
        return !stack.func_190926_b() && this.itemHandler.isItemValid(this.index, stack);
    }

    public ItemStack func_75211_c()
    {
        return this.itemHandler.getStackInSlot(this.index);
    }

    /**
     * The public slot also runs its changed hook after writing the stack, while this stub only
     * writes it.
     */
    public void func_75215_d(ItemStack stack)
    {
        ((IItemHandlerModifiable) this.itemHandler).setStackInSlot(this.index, stack);
    }

    public IItemHandler getItemHandler()
    {
        return this.itemHandler;
    }
}
