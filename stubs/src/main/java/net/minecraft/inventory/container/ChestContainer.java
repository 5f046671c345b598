// Stand-in for net.minecraft.inventory.container.ChestContainer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class ChestContainer extends Container
{
    private final IInventory inventory;
    private final int rows;

    /**
     * No check that the inventory holds rows times nine slots, which the game's constructor makes.
     */
    public ChestContainer(ContainerType<?> type, int windowId, PlayerInventory playerInventory, IInventory inventory, int rows)
    {
        super(type, windowId);
        this.inventory = inventory;
        this.rows = rows;
        inventory.func_174889_b(playerInventory.field_70458_d);
        for (int row = 0; row < rows; row++)
            for (int col = 0; col < 9; col++)
                this.func_75146_a(new Slot(inventory, col + row * 9, 8 + col * 18, 18 + row * 18));
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 103 + row * 18 + (rows - 4) * 18));
        for (int col = 0; col < 9; col++)
            this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 161 + (rows - 4) * 18));
    }

    public static ChestContainer func_216992_a(int windowId, PlayerInventory playerInventory, IInventory inventory)
    {
        return new ChestContainer(ContainerType.field_221509_c, windowId, playerInventory, inventory, 3);
    }

    /**
     * Always true here; the game's ChestContainer asks the chest inventory whether the player may
     * still use it.
     */
    @Override
    public boolean func_75145_c(PlayerEntity player)
    {
        return true;
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity player, int index)
    {
        ItemStack copied = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d())
        {
            ItemStack stack = slot.func_75211_c();
            copied = stack.func_77946_l();
            int chestSlots = this.rows * 9;
            if (index < chestSlots)
            {
                if (!this.func_75135_a(stack, chestSlots, this.field_75151_b.size(), true))
                    return ItemStack.field_190927_a;
            }
            else if (!this.func_75135_a(stack, 0, chestSlots, false))
                return ItemStack.field_190927_a;
            if (stack.func_190926_b())
                slot.func_75215_d(ItemStack.field_190927_a);
            else
                slot.func_75218_e();
        }
        return copied;
    }

    @Override
    public void func_75134_a(PlayerEntity player)
    {
        super.func_75134_a(player);
        this.inventory.func_174886_c(player);
    }
}
