// Stand-in for xyz.pixelatedw.mineminenomi.api.abilities.AbilityItemTier (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.abilities;

import net.minecraft.item.IItemTier;
import net.minecraft.item.crafting.Ingredient;

public enum AbilityItemTier implements IItemTier
{
    WEAPON(0, 0.0F, 0.0F, 0, 0);

    private final int maxUses;
    private final float efficiency;
    private final float attackDamage;
    private final int harvestLevel;
    private final int enchantability;

    AbilityItemTier(int maxUses, float efficiency, float attackDamage, int harvestLevel, int enchantability)
    {
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.attackDamage = attackDamage;
        this.harvestLevel = harvestLevel;
        this.enchantability = enchantability;
    }

    @Override
    public int func_200926_a()
    {
        return this.maxUses;
    }

    @Override
    public float func_200928_b()
    {
        return this.efficiency;
    }

    @Override
    public float func_200929_c()
    {
        return this.attackDamage;
    }

    @Override
    public int func_200925_d()
    {
        return this.harvestLevel;
    }

    @Override
    public int func_200927_e()
    {
        return this.enchantability;
    }

    @Override
    public Ingredient func_200924_f()
    {
        return null;
    }
}
