// Stand-in for xyz.pixelatedw.mineminenomi.data.functions.SetInfiniteStockFunction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.functions;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.conditions.ILootCondition;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.Registry;

public class SetInfiniteStockFunction extends LootFunction
{
    public static final LootFunctionType TYPE = Registry.func_218322_a(Registry.field_239694_aZ_, new ResourceLocation("mineminenomi", "set_infinite_stock"), new LootFunctionType(new LootFunction.Serializer<SetInfiniteStockFunction>()
    {
        @Override
        public SetInfiniteStockFunction func_186530_b(JsonObject json, JsonDeserializationContext context, ILootCondition[] conditions)
        {
            return new SetInfiniteStockFunction(conditions);
        }
    }));

    protected SetInfiniteStockFunction(ILootCondition[] conditions)
    {
        super(conditions);
    }

    public static LootFunction.Builder<?> builder()
    {
        return LootFunction.func_215860_a(SetInfiniteStockFunction::new);
    }

    @Override
    protected ItemStack func_215859_a(ItemStack stack, LootContext context)
    {
        stack.func_196082_o().func_74757_a("infiniteStock", true);
        return stack;
    }

    @Override
    public LootFunctionType func_230425_b_()
    {
        return TYPE;
    }
}
