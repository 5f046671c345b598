// Stand-in for net.minecraft.loot.EmptyLootEntry (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;

public class EmptyLootEntry extends LootEntry
{
    EmptyLootEntry(int weight, ILootCondition[] conditions, ILootFunction[] functions)
    {
        super(weight, conditions, functions);
    }

    @Override
    protected ItemStack createStack(LootContext context)
    {
        // The game's empty entry adds no stack at all rather than an empty one.
        return ItemStack.field_190927_a;
    }

    public static LootEntry.Builder<?> func_216167_a()
    {
        return new EmptyLootEntry.Builder();
    }

    private static final class Builder extends LootEntry.Builder<EmptyLootEntry.Builder>
    {
        @Override
        protected EmptyLootEntry.Builder self()
        {
            return this;
        }

        @Override
        public LootEntry build()
        {
            return new EmptyLootEntry(this.weight(), this.conditions(), this.functions());
        }
    }
}
