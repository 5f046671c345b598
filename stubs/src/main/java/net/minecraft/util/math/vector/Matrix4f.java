// Stand-in for net.minecraft.util.math.vector.Matrix4f (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util.math.vector;

public class Matrix4f
{
    public Matrix4f()
    {
    }
}
