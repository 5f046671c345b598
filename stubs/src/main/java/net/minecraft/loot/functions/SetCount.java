// Stand-in for net.minecraft.loot.functions.SetCount (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.IRandomRange;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.RandomRanges;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class SetCount extends LootFunction
{
    public static final LootFunctionType TYPE = Registry.func_218322_a(Registry.field_239694_aZ_, new ResourceLocation("set_count"), new LootFunctionType(new LootFunction.Serializer<SetCount>()
    {
        @Override
        public void func_230424_a_(JsonObject json, SetCount value, JsonSerializationContext context)
        {
            super.func_230424_a_(json, value, context);
            json.add("count", RandomRanges.func_216131_a(value.countRange, context));
        }

        @Override
        public SetCount func_186530_b(JsonObject json, JsonDeserializationContext context, ILootCondition[] conditions)
        {
            return new SetCount(conditions, RandomRanges.func_216130_a(json.get("count"), context));
        }
    }));
    private final IRandomRange countRange;

    private SetCount(ILootCondition[] conditions, IRandomRange countRange)
    {
        super(conditions);
        this.countRange = countRange;
    }

    @Override
    public LootFunctionType func_230425_b_()
    {
        return TYPE;
    }

    @Override
    protected ItemStack func_215859_a(ItemStack stack, LootContext context)
    {
        stack.func_190920_e(this.countRange.func_186511_a(context.func_216032_b()));
        return stack;
    }

    public static LootFunction.Builder<?> func_215932_a(IRandomRange countRange)
    {
        return func_215860_a((conditions) -> new SetCount(conditions, countRange));
    }
}
