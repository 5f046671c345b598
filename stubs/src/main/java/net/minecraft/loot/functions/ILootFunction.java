// Stand-in for net.minecraft.loot.functions.ILootFunction (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.functions;

import java.util.function.BiFunction;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunctionType;

public interface ILootFunction extends BiFunction<ItemStack, LootContext, ItemStack>
{
    LootFunctionType func_230425_b_();

    public interface IBuilder
    {
        ILootFunction build();
    }
}
