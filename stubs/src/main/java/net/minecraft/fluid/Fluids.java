// Stand-in for net.minecraft.fluid.Fluids (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.fluid;

public class Fluids
{
    public static final Fluid field_204541_a = new Fluid();
    public static final Fluid field_204547_b = new Fluid();
}
