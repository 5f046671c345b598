// Stand-in for net.minecraft.loot.LootPool (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;

public class LootPool
{
    private final String name;
    private final List<LootEntry> entries;
    private final List<ILootCondition> conditions;
    private final IRandomRange rolls;

    LootPool(String name, List<LootEntry> entries, List<ILootCondition> conditions, IRandomRange rolls)
    {
        this.name = name;
        this.entries = entries;
        this.conditions = conditions;
        this.rolls = rolls;
    }

    String name()
    {
        return this.name;
    }

    List<LootEntry> entries()
    {
        return this.entries;
    }

    List<ILootCondition> conditions()
    {
        return this.conditions;
    }

    IRandomRange rolls()
    {
        return this.rolls;
    }

    public static LootPool.Builder func_216096_a()
    {
        return new LootPool.Builder();
    }

    void generate(LootContext context, Consumer<ItemStack> output)
    {
        for (ILootCondition condition : this.conditions)
            if (!condition.test(context))
                return;
        Random random = context.func_216032_b();
        // The roll count comes from the range alone; the game adds bonus rolls times luck.
        int count = this.rolls.func_186511_a(random);
        for (int roll = 0; roll < count; roll++)
        {
            List<LootEntry> usable = new ArrayList<>();
            int totalWeight = 0;
            for (LootEntry entry : this.entries)
                if (entry.applies(context) && entry.weight() > 0)
                {
                    usable.add(entry);
                    totalWeight += entry.weight();
                }
            if (totalWeight <= 0)
                continue;
            // The random is drawn even with one usable entry; the game picks a lone entry without
            // drawing.
            int pick = random.nextInt(totalWeight);
            for (LootEntry entry : usable)
            {
                pick -= entry.weight();
                if (pick < 0)
                {
                    entry.generate(context, output);
                    break;
                }
            }
        }
    }

    public static class Builder
    {
        private final List<LootEntry> entries = new ArrayList<>();
        private final List<ILootCondition> conditions = new ArrayList<>();
        private IRandomRange rolls = ConstantRange.func_215835_a(1);
        private String name;

        public LootPool.Builder name(String name)
        {
            this.name = name;
            return this;
        }

        public LootPool.Builder func_216046_a(IRandomRange rolls)
        {
            this.rolls = rolls;
            return this;
        }

        public LootPool.Builder func_216045_a(LootEntry.Builder<?> entry)
        {
            this.entries.add(entry.build());
            return this;
        }

        public LootPool.Builder func_212840_b_(ILootCondition.IBuilder condition)
        {
            this.conditions.add(condition.build());
            return this;
        }

        LootPool build()
        {
            return new LootPool(this.name, new ArrayList<>(this.entries), new ArrayList<>(this.conditions), this.rolls);
        }
    }
}
