// Stand-in for xyz.pixelatedw.mineminenomi.data.functions.SetFruitClueFunction (the host mod): holds only what this mod calls.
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

public class SetFruitClueFunction extends LootFunction
{
    public static final LootFunctionType TYPE = Registry.func_218322_a(Registry.field_239694_aZ_, new ResourceLocation("mineminenomi", "set_fruit_clue"), new LootFunctionType(new LootFunction.Serializer<SetFruitClueFunction>()
    {
        @Override
        public SetFruitClueFunction func_186530_b(JsonObject json, JsonDeserializationContext context, ILootCondition[] conditions)
        {
            return new SetFruitClueFunction(conditions);
        }
    }));

    protected SetFruitClueFunction(ILootCondition[] conditions)
    {
        super(conditions);
    }

    public static LootFunction.Builder<?> builder()
    {
        return LootFunction.func_215860_a(SetFruitClueFunction::new);
    }

    @Override
    protected ItemStack func_215859_a(ItemStack stack, LootContext context)
    {
        return stack;
    }

    @Override
    public LootFunctionType func_230425_b_()
    {
        return TYPE;
    }
}
