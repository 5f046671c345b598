// Stand-in for xyz.pixelatedw.mineminenomi.data.functions.SetPriceFunction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.functions;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.conditions.ILootCondition;

public class SetPriceFunction extends LootFunction
{
    private static final LootFunctionType TYPE = new LootFunctionType(null);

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
