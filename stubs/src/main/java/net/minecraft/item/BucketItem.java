// Stand-in for net.minecraft.item.BucketItem (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.item;

import net.minecraft.fluid.Fluid;

public class BucketItem extends Item
{
    private final Fluid fluid;

    public BucketItem(Fluid fluid, Item.Properties properties)
    {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid()
    {
        return this.fluid;
    }
}
