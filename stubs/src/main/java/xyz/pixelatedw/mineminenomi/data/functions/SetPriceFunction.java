// Stand-in for xyz.pixelatedw.mineminenomi.data.functions.SetPriceFunction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.RandomRanges;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class SetPriceFunction extends LootFunction
{
    public static final LootFunctionType TYPE = Registry.func_218322_a(Registry.field_239694_aZ_, new ResourceLocation("mineminenomi", "set_price"), new LootFunctionType(new LootFunction.Serializer<SetPriceFunction>()
    {
        @Override
        public void func_230424_a_(JsonObject json, SetPriceFunction value, JsonSerializationContext context)
        {
            super.func_230424_a_(json, value, context);
            json.add("range", RandomRanges.func_216131_a(value.range, context));
        }

        @Override
        public SetPriceFunction func_186530_b(JsonObject json, JsonDeserializationContext context, ILootCondition[] conditions)
        {
            return new SetPriceFunction(conditions, (RandomValueRange) RandomRanges.func_216130_a(json.get("range"), context));
        }
    }));

    private final RandomValueRange range;

    protected SetPriceFunction(ILootCondition[] conditions, RandomValueRange range)
    {
        super(conditions);
        this.range = range;
    }

    public static LootFunction.Builder<?> builder(RandomValueRange range)
    {
        return LootFunction.func_215860_a(conditions -> new SetPriceFunction(conditions, range));
    }

    @Override
    protected ItemStack func_215859_a(ItemStack stack, LootContext context)
    {
        stack.func_196082_o().func_74768_a("price", this.range.func_186511_a(context.func_216032_b()));
        return stack;
    }

    @Override
    public LootFunctionType func_230425_b_()
    {
        return TYPE;
    }
}
