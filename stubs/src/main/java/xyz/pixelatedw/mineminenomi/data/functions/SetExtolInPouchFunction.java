// Stand-in for xyz.pixelatedw.mineminenomi.data.functions.SetExtolInPouchFunction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.functions;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.RandomValueRange;
import net.minecraft.loot.conditions.ILootCondition;

public class SetExtolInPouchFunction extends LootFunction
{
    private static final LootFunctionType TYPE = new LootFunctionType(null);

    private final RandomValueRange range;

    protected SetExtolInPouchFunction(ILootCondition[] conditions, RandomValueRange range)
    {
        super(conditions);
        this.range = range;
    }

    public static LootFunction.Builder<?> builder(RandomValueRange range)
    {
        return LootFunction.func_215860_a(conditions -> new SetExtolInPouchFunction(conditions, range));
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
