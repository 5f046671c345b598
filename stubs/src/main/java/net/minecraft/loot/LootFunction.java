// Stand-in for net.minecraft.loot.LootFunction (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.loot.functions.ILootFunction;

public abstract class LootFunction implements ILootFunction
{
    private final ILootCondition[] conditions;

    protected LootFunction(ILootCondition[] conditions)
    {
        this.conditions = conditions;
    }

    @Override
    public final ItemStack apply(ItemStack stack, LootContext context)
    {
        for (ILootCondition condition : this.conditions)
            if (!condition.test(context))
                return stack;
        return this.func_215859_a(stack, context);
    }

    protected abstract ItemStack func_215859_a(ItemStack stack, LootContext context);

    protected static LootFunction.Builder<?> func_215860_a(Function<ILootCondition[], ILootFunction> factory)
    {
        return new LootFunction.SimpleBuilder(factory);
    }

    public abstract static class Builder<T extends LootFunction.Builder<T>> implements ILootFunction.IBuilder
    {
        private final List<ILootCondition> conditions = new ArrayList<>();

        public T func_212840_b_(ILootCondition.IBuilder condition)
        {
            this.conditions.add(condition.build());
            return this.self();
        }

        protected abstract T self();

        protected ILootCondition[] conditions()
        {
            return this.conditions.toArray(new ILootCondition[0]);
        }
    }

    static final class SimpleBuilder extends LootFunction.Builder<LootFunction.SimpleBuilder>
    {
        private final Function<ILootCondition[], ILootFunction> factory;

        SimpleBuilder(Function<ILootCondition[], ILootFunction> factory)
        {
            this.factory = factory;
        }

        @Override
        protected LootFunction.SimpleBuilder self()
        {
            return this;
        }

        @Override
        public ILootFunction build()
        {
            return this.factory.apply(this.conditions());
        }
    }

    /**
     * Writes and reads the function's conditions ("conditions"); a subclass adds its own fields.
     */
    public abstract static class Serializer<T extends LootFunction> implements ILootSerializer<T>
    {
        @Override
        public void func_230424_a_(JsonObject json, T value, JsonSerializationContext context)
        {
            ILootCondition[] conditions = ((LootFunction) value).conditions;
            if (conditions.length > 0)
                json.add("conditions", context.serialize(conditions, ILootCondition[].class));
        }

        @Override
        public T deserialize(JsonObject json, JsonDeserializationContext context)
        {
            ILootCondition[] conditions = json.has("conditions") ? context.deserialize(json.get("conditions"), ILootCondition[].class) : new ILootCondition[0];
            return this.func_186530_b(json, context, conditions);
        }

        public abstract T func_186530_b(JsonObject json, JsonDeserializationContext context, ILootCondition[] conditions);
    }
}
