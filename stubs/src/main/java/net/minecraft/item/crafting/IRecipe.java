// Stand-in for net.minecraft.item.crafting.IRecipe (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;

public interface IRecipe<C extends IInventory>
{
    boolean func_77569_a(C inventory, World world);

    ItemStack func_77572_b(C inventory);

    ItemStack func_77571_b();

    /**
     * The game gives this and the ingredient list default bodies.
     */
    NonNullList<ItemStack> func_179532_b(C inventory);

    NonNullList<Ingredient> func_192400_c();

    IRecipeType<?> func_222127_g();
}
