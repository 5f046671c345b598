// Stand-in for com.mojang.blaze3d.vertex.IVertexBuilder (Minecraft 1.16.5 (com.mojang)): holds only what this mod calls.
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

/**
 * Takes vertices and does nothing with them: the stand-in draws nothing.
 */
public interface IVertexBuilder
{
    default IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z)
    {
        return this;
    }

    default IVertexBuilder func_227885_a_(float red, float green, float blue, float alpha)
    {
        return this;
    }

    default IVertexBuilder func_225586_a_(int red, int green, int blue, int alpha)
    {
        return this;
    }

    default IVertexBuilder func_225583_a_(float u, float v)
    {
        return this;
    }

    default IVertexBuilder func_227891_b_(int overlay)
    {
        return this;
    }

    default IVertexBuilder func_227886_a_(int lightmap)
    {
        return this;
    }

    default IVertexBuilder func_227887_a_(Matrix3f matrix, float x, float y, float z)
    {
        return this;
    }

    default void func_181675_d()
    {
    }
}
