// Stand-in for net.minecraft.item.TieredItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

public class TieredItem extends Item
{
    private final IItemTier tier;

    public TieredItem(IItemTier tier, Item.Properties properties)
    {
        super(properties.func_200918_c(tier.func_200926_a()));
        this.tier = tier;
    }

    public IItemTier func_200891_e()
    {
        return this.tier;
    }

    @Override
    public int func_77619_b()
    {
        return this.tier.func_200927_e();
    }
}
