// Stand-in for net.minecraft.item.crafting.IRecipeType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item.crafting;

public interface IRecipeType<T extends IRecipe<?>>
{
    IRecipeType<ICraftingRecipe> field_222149_a = new IRecipeType<ICraftingRecipe>()
    {
        @Override
        public String toString()
        {
            return "crafting";
        }
    };
}
