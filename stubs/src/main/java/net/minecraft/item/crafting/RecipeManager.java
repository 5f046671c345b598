// Stand-in for net.minecraft.item.crafting.RecipeManager (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.IInventory;

public class RecipeManager
{
    /**
     * Nothing fills this list here, so lookups are empty; the game loads recipes.
     */
    private final List<IRecipe<?>> recipes = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <C extends IInventory, T extends IRecipe<C>> List<T> func_241447_a_(IRecipeType<T> type)
    {
        List<T> found = new ArrayList<>();
        for (IRecipe<?> recipe : this.recipes)
            if (recipe.func_222127_g() == type)
                found.add((T) recipe);
        return found;
    }
}
