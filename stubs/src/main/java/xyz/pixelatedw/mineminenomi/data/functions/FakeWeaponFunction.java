// Stand-in for xyz.pixelatedw.mineminenomi.data.functions.FakeWeaponFunction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.functions;

import net.minecraft.item.ItemStack;
import net.minecraft.loot.LootContext;
import net.minecraft.loot.LootFunction;
import net.minecraft.loot.LootFunctionType;
import net.minecraft.loot.conditions.ILootCondition;

public class FakeWeaponFunction extends LootFunction
{
    private static final LootFunctionType TYPE = new LootFunctionType(null);

    protected FakeWeaponFunction(ILootCondition[] conditions)
    {
        super(conditions);
    }

    public static LootFunction.Builder<?> builder()
    {
        return LootFunction.func_215860_a(FakeWeaponFunction::new);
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
