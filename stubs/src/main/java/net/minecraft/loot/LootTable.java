// Stand-in for net.minecraft.loot.LootTable (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

/**
 * Unlike the game's LootTable, no table-wide functions or Forge global loot modifiers run over the
 * generated stacks here.
 */
public class LootTable
{
    static final LootTable EMPTY = new LootTable(new ArrayList<>());

    private final List<LootPool> pools;

    LootTable(List<LootPool> pools)
    {
        this.pools = pools;
    }

    List<LootPool> pools()
    {
        return this.pools;
    }

    public static LootTable.Builder func_216119_b()
    {
        return new LootTable.Builder();
    }

    public List<ItemStack> func_216113_a(LootContext context)
    {
        List<ItemStack> stacks = new ArrayList<>();
        for (LootPool pool : this.pools)
            pool.generate(context, (stack) ->
            {
                int max = stack.func_77976_d();
                while (stack.func_190916_E() > max)
                    stacks.add(stack.func_77979_a(max));
                stacks.add(stack);
            });
        return stacks;
    }

    public static class Builder
    {
        private final List<LootPool> pools = new ArrayList<>();

        public LootTable.Builder func_216040_a(LootPool.Builder pool)
        {
            this.pools.add(pool.build());
            return this;
        }

        public LootTable func_216038_b()
        {
            return new LootTable(new ArrayList<>(this.pools));
        }
    }
}
