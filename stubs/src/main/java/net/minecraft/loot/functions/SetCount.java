// Stand-in for net.minecraft.loot.functions.SetCount (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.loot.functions;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.IRandomRange;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.conditions.ILootCondition;

public class SetCount extends LootFunction
{
    private static final LootFunctionType TYPE = new LootFunctionType(null);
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
