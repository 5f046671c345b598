// Stand-in for net.minecraft.item.crafting.ShapedRecipe (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.CraftingInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public class ShapedRecipe implements ICraftingRecipe
{
    private final int width;
    private final int height;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack output;

    public ShapedRecipe(int width, int height, NonNullList<Ingredient> ingredients, ItemStack output)
    {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.output = output;
    }

    public int func_192403_f()
    {
        return this.width;
    }

    public int func_192404_g()
    {
        return this.height;
    }

    @Override
    public boolean func_77569_a(CraftingInventory inventory, World world)
    {
        // The game tries the pattern at every offset in a grid of any size, and mirrored too; here
        // it must sit at the top left of a three-wide grid, unmirrored.
        for (int y = 0; y < 3; y++)
            for (int x = 0; x < 3; x++)
            {
                ItemStack stack = inventory.func_70301_a(x + y * 3);
                boolean inside = x < this.width && y < this.height;
                if (inside ? !this.ingredients.get(x + y * this.width).test(stack) : !stack.func_190926_b())
                    return false;
            }
        return true;
    }

    @Override
    public ItemStack func_77572_b(CraftingInventory inventory)
    {
        return this.output.func_77946_l();
    }

    @Override
    public ItemStack func_77571_b()
    {
        return this.output;
    }

    @Override
    public NonNullList<ItemStack> func_179532_b(CraftingInventory inventory)
    {
        NonNullList<ItemStack> remaining = NonNullList.func_191197_a(inventory.func_70302_i_(), ItemStack.field_190927_a);
        for (int i = 0; i < remaining.size(); i++)
        {
            ItemStack stack = inventory.func_70301_a(i);
            if (stack.func_77973_b().hasContainerItem(stack))
                remaining.set(i, stack.func_77973_b().getContainerItem(stack));
        }
        return remaining;
    }

    @Override
    public NonNullList<Ingredient> func_192400_c()
    {
        return this.ingredients;
    }
}
