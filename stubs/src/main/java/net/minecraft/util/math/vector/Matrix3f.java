// Stand-in for net.minecraft.util.math.vector.Matrix3f (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math.vector;

public class Matrix3f
{
    public Matrix3f()
    {
    }
}
