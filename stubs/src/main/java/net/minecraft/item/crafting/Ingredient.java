// Stand-in for net.minecraft.item.crafting.Ingredient (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item.crafting;

import java.util.function.Predicate;

import net.minecraft.item.ItemStack;

public class Ingredient implements Predicate<ItemStack>
{
    public static final Ingredient field_193370_a = new Ingredient();

    private final ItemStack[] matchingStacks;

    /**
     * The game's constructor takes a stream of item lists and expands them lazily.
     */
    protected Ingredient(ItemStack... matchingStacks)
    {
        this.matchingStacks = matchingStacks;
    }

    public ItemStack[] func_193365_a()
    {
        return this.matchingStacks;
    }

    @Override
    public boolean test(ItemStack stack)
    {
        if (stack == null)
            return false;
        if (this.matchingStacks.length == 0)
            return stack.func_190926_b();
        for (ItemStack candidate : this.matchingStacks)
            if (candidate.func_77973_b() == stack.func_77973_b())
                return true;
        return false;
    }
}
