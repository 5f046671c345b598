// Stand-in for net.minecraft.client.renderer.model.ModelRenderer (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Vector3f;

public class ModelRenderer
{
    private float textureWidth = 64.0F;
    private float textureHeight = 32.0F;
    private int textureOffsetX;
    private int textureOffsetY;
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    public boolean field_78806_j = true;
    private final List<ModelBox> cubeList = new ArrayList<>();
    private final List<ModelRenderer> childModels = new ArrayList<>();

    /**
     * Minecraft's constructor first passes the new part to the model's accept method; this one
     * only copies the texture size.
     */
    public ModelRenderer(Model model)
    {
        this.func_78787_b(model.field_78090_t, model.field_78089_u);
    }

    public ModelRenderer(Model model, int texOffX, int texOffY)
    {
        this(model);
        this.func_78784_a(texOffX, texOffY);
    }

    public ModelRenderer func_78787_b(int textureWidth, int textureHeight)
    {
        this.textureWidth = (float) textureWidth;
        this.textureHeight = (float) textureHeight;
        return this;
    }

    public ModelRenderer func_78784_a(int x, int y)
    {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public void func_78793_a(float x, float y, float z)
    {
        this.field_78800_c = x;
        this.field_78797_d = y;
        this.field_78798_e = z;
    }

    public void func_217177_a(ModelRenderer other)
    {
        this.field_78795_f = other.field_78795_f;
        this.field_78796_g = other.field_78796_g;
        this.field_78808_h = other.field_78808_h;
        this.field_78800_c = other.field_78800_c;
        this.field_78797_d = other.field_78797_d;
        this.field_78798_e = other.field_78798_e;
    }

    public void func_78792_a(ModelRenderer child)
    {
        this.childModels.add(child);
    }

    public ModelRenderer func_228300_a_(float x, float y, float z, float width, float height, float depth)
    {
        this.addBox(this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, 0.0F, 0.0F, 0.0F, this.field_78809_i);
        return this;
    }

    public void func_228301_a_(float x, float y, float z, float width, float height, float depth, float delta)
    {
        this.addBox(this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, delta, delta, delta, this.field_78809_i);
    }

    public ModelRenderer func_228303_a_(float x, float y, float z, float width, float height, float depth, float delta, boolean mirror)
    {
        this.addBox(this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, delta, delta, delta, mirror);
        return this;
    }

    private void addBox(int texOffX, int texOffY, float x, float y, float z, float width, float height, float depth, float deltaX, float deltaY, float deltaZ, boolean mirror)
    {
        this.cubeList.add(new ModelBox(texOffX, texOffY, x, y, z, width, height, depth, deltaX, deltaY, deltaZ, mirror, this.textureWidth, this.textureHeight));
    }

    public void func_228308_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay)
    {
        this.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Walks this part and its children with the matrix stack as a real render would; no vertex is
     * emitted because the stand-in draws nothing.
     */
    public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
    {
        if (!this.field_78806_j || (this.cubeList.isEmpty() && this.childModels.isEmpty()))
        {
            return;
        }
        matrixStack.func_227860_a_();
        this.func_228307_a_(matrixStack);
        for (ModelRenderer child : this.childModels)
        {
            child.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        matrixStack.func_227865_b_();
    }

    public void func_228307_a_(MatrixStack matrixStack)
    {
        matrixStack.func_227861_a_((double) (this.field_78800_c / 16.0F), (double) (this.field_78797_d / 16.0F), (double) (this.field_78798_e / 16.0F));
        if (this.field_78808_h != 0.0F)
        {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_(this.field_78808_h));
        }
        if (this.field_78796_g != 0.0F)
        {
            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(this.field_78796_g));
        }
        if (this.field_78795_f != 0.0F)
        {
            matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(this.field_78795_f));
        }
    }

    /**
     * Minecraft's ModelBox also builds the six textured quads from these corners, grown by the
     * deltas and swapped when mirrored; this stub keeps only the values, so no box here can be
     * drawn.
     */
    public static class ModelBox
    {
        public final int texOffX;
        public final int texOffY;
        public final float x1;
        public final float y1;
        public final float z1;
        public final float x2;
        public final float y2;
        public final float z2;
        public final float deltaX;
        public final float deltaY;
        public final float deltaZ;
        public final boolean mirror;
        public final float texWidth;
        public final float texHeight;

        public ModelBox(int texOffX, int texOffY, float x, float y, float z, float width, float height, float depth, float deltaX, float deltaY, float deltaZ, boolean mirror, float texWidth, float texHeight)
        {
            this.texOffX = texOffX;
            this.texOffY = texOffY;
            this.x1 = x;
            this.y1 = y;
            this.z1 = z;
            this.x2 = x + width;
            this.y2 = y + height;
            this.z2 = z + depth;
            this.deltaX = deltaX;
            this.deltaY = deltaY;
            this.deltaZ = deltaZ;
            this.mirror = mirror;
            this.texWidth = texWidth;
            this.texHeight = texHeight;
        }
    }
}
