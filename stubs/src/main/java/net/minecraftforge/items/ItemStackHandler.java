// Stand-in for net.minecraftforge.items.ItemStackHandler (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Item slots kept in a list of stacks. Every change calls onContentsChanged(slot).
 */
public class ItemStackHandler implements IItemHandler, IItemHandlerModifiable, INBTSerializable<CompoundNBT>
{
    protected List<ItemStack> stacks;

    public ItemStackHandler()
    {
        this(1);
    }

    public ItemStackHandler(int size)
    {
        this.setSize(size);
    }

    public void setSize(int size)
    {
        // A negative size leaves the list empty in this stub, while the public class builds a
        // NonNullList of that size and throws.
        this.stacks = new ArrayList<>();
        for (int i = 0; i < size; i++)
            this.stacks.add(ItemStack.field_190927_a);
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack)
    {
        this.validateSlotIndex(slot);
        // This stub stores a null stack as it is, while the public class keeps its stacks in a
        // NonNullList, which rejects null.
        this.stacks.set(slot, stack);
        this.onContentsChanged(slot);
    }

    @Override
    public int getSlots()
    {
        return this.stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot)
    {
        this.validateSlotIndex(slot);
        return this.stacks.get(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate)
    {
        if (stack.func_190926_b() || !this.isItemValid(slot, stack))
            return stack;
        this.validateSlotIndex(slot);
        ItemStack existing = this.stacks.get(slot);
        int limit = Math.min(this.getSlotLimit(slot), stack.func_77976_d());
        if (!existing.func_190926_b())
        {
            if (!ItemStack.func_179545_c(stack, existing) || !ItemStack.func_77970_a(stack, existing))
                return stack;
            limit -= existing.func_190916_E();
        }
        if (limit <= 0)
            return stack;
        boolean reachedLimit = stack.func_190916_E() > limit;
        if (!simulate)
        {
            if (existing.func_190926_b())
            {
                ItemStack put = stack.func_77946_l();
                put.func_190920_e(reachedLimit ? limit : stack.func_190916_E());
                this.stacks.set(slot, put);
            }
            else
            {
                existing.func_190917_f(reachedLimit ? limit : stack.func_190916_E());
            }
            this.onContentsChanged(slot);
        }
        if (!reachedLimit)
            return ItemStack.field_190927_a;
        ItemStack rest = stack.func_77946_l();
        rest.func_190920_e(stack.func_190916_E() - limit);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate)
    {
        if (amount == 0)
            return ItemStack.field_190927_a;
        this.validateSlotIndex(slot);
        ItemStack existing = this.stacks.get(slot);
        if (existing.func_190926_b())
            return ItemStack.field_190927_a;
        int toExtract = Math.min(amount, existing.func_77976_d());
        ItemStack out = existing.func_77946_l();
        if (existing.func_190916_E() <= toExtract)
        {
            if (!simulate)
            {
                this.stacks.set(slot, ItemStack.field_190927_a);
                this.onContentsChanged(slot);
            }
            return out;
        }
        out.func_190920_e(toExtract);
        if (!simulate)
        {
            ItemStack left = existing.func_77946_l();
            left.func_190920_e(existing.func_190916_E() - toExtract);
            this.stacks.set(slot, left);
            this.onContentsChanged(slot);
        }
        return out;
    }

    @Override
    public int getSlotLimit(int slot)
    {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack)
    {
        return true;
    }

    /**
     * Writes the non-empty slots as a list of stacks, each with its "Slot" index, plus "Size".
     */
    @Override
    public CompoundNBT serializeNBT()
    {
        ListNBT list = new ListNBT();
        for (int i = 0; i < this.stacks.size(); i++)
        {
            if (!this.stacks.get(i).func_190926_b())
            {
                CompoundNBT itemTag = new CompoundNBT();
                itemTag.func_74768_a("Slot", i);
                this.stacks.get(i).func_77955_b(itemTag);
                list.add(itemTag);
            }
        }
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_218657_a("Items", list);
        nbt.func_74768_a("Size", this.stacks.size());
        return nbt;
    }

    @Override
    public void deserializeNBT(CompoundNBT nbt)
    {
        this.setSize(nbt.func_150297_b("Size", 3) ? nbt.func_74762_e("Size") : this.stacks.size());
        ListNBT list = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < list.size(); i++)
        {
            CompoundNBT itemTags = list.func_150305_b(i);
            int slot = itemTags.func_74762_e("Slot");
            if (slot >= 0 && slot < this.stacks.size())
                this.stacks.set(slot, ItemStack.func_199557_a(itemTags));
        }
        this.onLoad();
    }

    protected void validateSlotIndex(int slot)
    {
        if (slot < 0 || slot >= this.stacks.size())
            throw new RuntimeException("Slot " + slot + " not in valid range - [0," + this.stacks.size() + ")");
    }

    protected void onLoad()
    {
    }

    protected void onContentsChanged(int slot)
    {
    }
}
