// Stand-in for net.minecraft.loot.LootEntry (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;

public abstract class LootEntry
{
    private final int weight;
    private final ILootCondition[] conditions;
    private final ILootFunction[] functions;

    protected LootEntry(int weight, ILootCondition[] conditions, ILootFunction[] functions)
    {
        this.weight = weight;
        this.conditions = conditions;
        this.functions = functions;
    }

    /**
     * The weight is drawn as given; the game's item entries use weight plus quality times luck,
     * floored at zero.
     */
    int weight()
    {
        return this.weight;
    }

    ILootCondition[] conditions()
    {
        return this.conditions;
    }

    ILootFunction[] functions()
    {
        return this.functions;
    }

    boolean applies(LootContext context)
    {
        for (ILootCondition condition : this.conditions)
            if (!condition.test(context))
                return false;
        return true;
    }

    void generate(LootContext context, Consumer<ItemStack> output)
    {
        ItemStack stack = this.createStack(context);
        if (stack.func_190926_b())
            return;
        for (ILootFunction function : this.functions)
            stack = function.apply(stack, context);
        if (!stack.func_190926_b())
            output.accept(stack);
    }

    protected abstract ItemStack createStack(LootContext context);

    public abstract static class Builder<T extends LootEntry.Builder<T>>
    {
        private final List<ILootCondition> conditions = new ArrayList<>();
        private final List<ILootFunction> functions = new ArrayList<>();
        private int weight = 1;

        protected abstract T self();

        public T func_216086_a(int weight)
        {
            this.weight = weight;
            return this.self();
        }

        public T func_212840_b_(ILootCondition.IBuilder condition)
        {
            this.conditions.add(condition.build());
            return this.self();
        }

        public T func_212841_b_(ILootFunction.IBuilder function)
        {
            this.functions.add(function.build());
            return this.self();
        }

        protected int weight()
        {
            return this.weight;
        }

        protected ILootCondition[] conditions()
        {
            return this.conditions.toArray(new ILootCondition[0]);
        }

        protected ILootFunction[] functions()
        {
            return this.functions.toArray(new ILootFunction[0]);
        }

        public abstract LootEntry build();
    }
}
