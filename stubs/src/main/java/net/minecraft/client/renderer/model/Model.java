// Stand-in for net.minecraft.client.renderer.model.Model (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.model;

import java.util.function.Function;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

/**
 * Unlike Minecraft's Model, this stub has no accept method for the parts built on it.
 */
public abstract class Model
{
    protected final Function<ResourceLocation, RenderType> field_228281_a_;
    public int field_78090_t = 64;
    public int field_78089_u = 32;

    public Model(Function<ResourceLocation, RenderType> renderType)
    {
        this.field_228281_a_ = renderType;
    }

    public final RenderType func_228282_a_(ResourceLocation texture)
    {
        return this.field_228281_a_.apply(texture);
    }

    public abstract void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
