// Stand-in for xyz.pixelatedw.mineminenomi.data.functions.SetInfiniteStockFunction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.functions;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.conditions.ILootCondition;

public class SetInfiniteStockFunction extends LootFunction
{
    private static final LootFunctionType TYPE = new LootFunctionType(null);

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
