// Stand-in for net.minecraft.entity.player.PlayerInventory (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

// 36 main slots (0-8 the hotbar), then 4 armor slots, then the off hand, as in the game.
public class PlayerInventory implements IInventory
{
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(this.field_70462_a, this.field_70460_b, this.field_184439_c);
    public int field_70461_c;
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player)
    {
        this.field_70458_d = player;
    }

    @Override
    public int func_70302_i_()
    {
        return this.field_70462_a.size() + this.field_70460_b.size() + this.field_184439_c.size();
    }

    @Override
    public ItemStack func_70301_a(int index)
    {
        for (NonNullList<ItemStack> list : this.allInventories)
        {
            if (index < list.size())
                return list.get(index);
            index -= list.size();
        }
        return ItemStack.field_190927_a;
    }

    public ItemStack getStackInSlot(int index)
    {
        return this.func_70301_a(index);
    }

    @Override
    public void func_70299_a(int index, ItemStack stack)
    {
        for (NonNullList<ItemStack> list : this.allInventories)
        {
            if (index < list.size())
            {
                list.set(index, stack);
                return;
            }
            index -= list.size();
        }
    }

    @Override
    public ItemStack func_70298_a(int index, int count)
    {
        ItemStack stack = this.func_70301_a(index);
        if (stack.func_190926_b() || count <= 0)
            return ItemStack.field_190927_a;
        return stack.func_77979_a(count);
    }

    @Override
    public ItemStack func_70304_b(int index)
    {
        ItemStack stack = this.func_70301_a(index);
        this.func_70299_a(index, ItemStack.field_190927_a);
        return stack;
    }

    // Merges into stacks of the same item first, then fills the first empty main slot.
    public boolean func_70441_a(ItemStack stack)
    {
        if (stack.func_190926_b())
            return false;
        // Only main slots are searched. The game tries the selected hotbar slot and the off hand
        // first, and sets a pickup animation on the slot it fills.
        for (int i = 0; i < this.field_70462_a.size() && !stack.func_190926_b(); i++)
        {
            ItemStack slot = this.field_70462_a.get(i);
            if (!slot.func_190926_b() && ItemStack.func_179545_c(slot, stack) && ItemStack.func_77970_a(slot, stack))
            {
                int room = Math.min(slot.func_77976_d(), this.func_70297_j_()) - slot.func_190916_E();
                int moved = Math.min(room, stack.func_190916_E());
                if (moved > 0)
                {
                    slot.func_190917_f(moved);
                    stack.func_190918_g(moved);
                }
            }
        }
        for (int i = 0; i < this.field_70462_a.size() && !stack.func_190926_b(); i++)
        {
            if (this.field_70462_a.get(i).func_190926_b())
            {
                this.field_70462_a.set(i, stack.func_77946_l());
                stack.func_190920_e(0);
            }
        }
        // When nothing fits, the game in creative mode empties the stack and returns true. Here
        // the result is false.
        return stack.func_190926_b();
    }

    public void func_184437_d(ItemStack stack)
    {
        for (NonNullList<ItemStack> list : this.allInventories)
        {
            for (int i = 0; i < list.size(); i++)
            {
                if (list.get(i) == stack)
                {
                    list.set(i, ItemStack.field_190927_a);
                    return;
                }
            }
        }
    }

    public boolean func_213902_a(Set<Item> items)
    {
        for (NonNullList<ItemStack> list : this.allInventories)
            for (ItemStack stack : list)
                if (items.contains(stack.func_77973_b()) && stack.func_190916_E() > 0)
                    return true;
        return false;
    }

    public ITextComponent func_145748_c_()
    {
        return new TranslationTextComponent("container.inventory");
    }

    /**
     * Does nothing. The game counts inventory changes here.
     */
    @Override
    public void func_70296_d()
    {
    }

    // Each stack of every part gets its inventory tick (slot within its part; the selected hotbar slot is marked), then worn armour its armour tick.
    public void func_70429_k()
    {
        for (NonNullList<ItemStack> list : this.allInventories)
        {
            for (int i = 0; i < list.size(); i++)
            {
                ItemStack stack = list.get(i);
                // Only a main slot counts as selected here. The game passes true for a slot of any
                // part whose index equals the selected one.
                if (!stack.func_190926_b())
                    stack.func_77973_b().func_77663_a(stack, this.field_70458_d.field_70170_p, this.field_70458_d, i, list == this.field_70462_a && i == this.field_70461_c);
            }
        }
        for (ItemStack stack : this.field_70460_b)
            if (!stack.func_190926_b())
                stack.func_77973_b().onArmorTick(stack, this.field_70458_d.field_70170_p, this.field_70458_d);
    }

    @Override
    public void func_174888_l()
    {
        for (NonNullList<ItemStack> list : this.allInventories)
            list.clear();
    }
}
