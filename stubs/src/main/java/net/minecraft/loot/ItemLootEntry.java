// Stand-in for net.minecraft.loot.ItemLootEntry (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;
import net.minecraft.util.IItemProvider;

/**
 * Has weight but no quality, unlike the game's loot entries, whose quality shifts their weight
 * with the context's luck.
 */
public class ItemLootEntry extends LootEntry
{
    private final Item item;

    ItemLootEntry(Item item, int weight, ILootCondition[] conditions, ILootFunction[] functions)
    {
        super(weight, conditions, functions);
        this.item = item;
    }

    Item item()
    {
        return this.item;
    }

    @Override
    protected ItemStack createStack(LootContext context)
    {
        return new ItemStack(this.item);
    }

    public static LootEntry.Builder<?> func_216168_a(IItemProvider provider)
    {
        return new ItemLootEntry.Builder(provider);
    }

    private static final class Builder extends LootEntry.Builder<ItemLootEntry.Builder>
    {
        private final IItemProvider provider;

        private Builder(IItemProvider provider)
        {
            this.provider = provider;
        }

        @Override
        protected ItemLootEntry.Builder self()
        {
            return this;
        }

        @Override
        public LootEntry build()
        {
            return new ItemLootEntry(new ItemStack(this.provider).func_77973_b(), this.weight(), this.conditions(), this.functions());
        }
    }
}
