// Stand-in for net.minecraft.inventory.Inventory (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class Inventory implements IInventory
{
    private final int size;
    private final List<ItemStack> items = new ArrayList<>();

    public Inventory(int size)
    {
        this.size = size;
        for (int i = 0; i < size; i++)
            this.items.add(ItemStack.field_190927_a);
    }

    @Override
    public int func_70302_i_()
    {
        return this.size;
    }

    @Override
    public ItemStack func_70301_a(int index)
    {
        return index >= 0 && index < this.items.size() ? this.items.get(index) : ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int index, int count)
    {
        ItemStack stack = this.func_70301_a(index);
        if (stack.func_190926_b() || count <= 0)
            return ItemStack.field_190927_a;
        ItemStack taken = stack.func_77979_a(count);
        if (!taken.func_190926_b())
            this.func_70296_d();
        return taken;
    }

    @Override
    public ItemStack func_70304_b(int index)
    {
        ItemStack stack = this.func_70301_a(index);
        if (stack.func_190926_b())
            return ItemStack.field_190927_a;
        this.items.set(index, ItemStack.field_190927_a);
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack)
    {
        this.items.set(index, stack == null ? ItemStack.field_190927_a : stack);
        if (!stack.func_190926_b() && stack.func_190916_E() > this.func_70297_j_())
            stack.func_190920_e(this.func_70297_j_());
        this.func_70296_d();
    }

    /**
     * No listeners are told of changes here; the game's Inventory passes each change to the
     * listeners added to it.
     */
    @Override
    public void func_70296_d()
    {
    }

    @Override
    public void func_174888_l()
    {
        for (int i = 0; i < this.items.size(); i++)
            this.items.set(i, ItemStack.field_190927_a);
        this.func_70296_d();
    }
}
