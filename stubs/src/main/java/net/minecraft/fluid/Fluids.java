// Stand-in for net.minecraft.fluid.Fluids (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.fluid;

public class Fluids {
}
