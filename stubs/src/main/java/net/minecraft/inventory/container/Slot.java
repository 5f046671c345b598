// Stand-in for net.minecraft.inventory.container.Slot (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class Slot
{
    private final int slotIndex;
    private final IInventory inventory;

    /**
     * x and y are dropped here; the game's Slot keeps them as its screen position.
     */
    public Slot(IInventory inventory, int index, int x, int y)
    {
        this.inventory = inventory;
        this.slotIndex = index;
    }

    /**
     * Asks the inventory; the game's Slot accepts any stack.
     */
    public boolean func_75214_a(ItemStack stack)
    {
        return this.inventory == null || this.inventory.func_94041_b(this.slotIndex, stack);
    }

    public ItemStack func_75211_c()
    {
        return this.inventory == null ? ItemStack.field_190927_a : this.inventory.func_70301_a(this.slotIndex);
    }

    public boolean func_75216_d()
    {
        return !this.func_75211_c().func_190926_b();
    }

    public void func_75215_d(ItemStack stack)
    {
        if (this.inventory != null)
            this.inventory.func_70299_a(this.slotIndex, stack);
        this.func_75218_e();
    }

    public void func_75218_e()
    {
        if (this.inventory != null)
            this.inventory.func_70296_d();
    }

    int stackLimit(ItemStack stack)
    {
        return Math.min(this.inventory == null ? 64 : this.inventory.func_70297_j_(), stack.func_77976_d());
    }

    public ItemStack func_190901_a(PlayerEntity player, ItemStack stack)
    {
        this.func_75218_e();
        return stack;
    }
}
