// Stand-in for net.minecraft.item.ItemTier (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import net.minecraft.item.crafting.Ingredient;

public enum ItemTier implements IItemTier
{
    /**
     * The game gives 59, 131, 1561 and 2031 uses here, not 60, 130, 1560 and 2030; it also has
     * gold.
     */
    WOOD(0, 60, 2.0F, 0.0F, 15),
    STONE(1, 130, 4.0F, 1.0F, 5),
    IRON(2, 250, 6.0F, 2.0F, 14),
    DIAMOND(3, 1560, 8.0F, 3.0F, 10),
    NETHERITE(4, 2030, 9.0F, 4.0F, 15);

    private final int harvestLevel;
    private final int maxUses;
    private final float efficiency;
    private final float attackDamage;
    private final int enchantability;

    ItemTier(int harvestLevel, int maxUses, float efficiency, float attackDamage, int enchantability)
    {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.attackDamage = attackDamage;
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
        // The game returns each tier's repair ingredient.
        return null;
    }
}
