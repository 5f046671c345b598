// Stand-in for net.minecraft.fluid.FluidState (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.fluid;

import net.minecraft.tags.ITag;

public class FluidState
{
    private final Fluid fluid;

    FluidState(Fluid fluid)
    {
        this.fluid = fluid;
    }

    public boolean func_206888_e()
    {
        return this.fluid == Fluids.field_204541_a;
    }

    public boolean func_206884_a(ITag<Fluid> tag)
    {
        return tag.func_230235_a_(this.fluid);
    }
}
