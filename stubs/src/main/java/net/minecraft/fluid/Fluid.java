// Stand-in for net.minecraft.fluid.Fluid (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.fluid;

public class Fluid
{
    private final FluidState defaultState;

    public Fluid()
    {
        this.defaultState = new FluidState(this);
    }

    public final FluidState defaultState()
    {
        return this.defaultState;
    }
}
