/*
 * Builds two ring-shaped arm parts, Right and Left, each made of 36 flat zero-height strips
 * stacked in three rings, and draws them in third and first person. The constructor stores both
 * parts in the superclass's two arm fields, so the superclass's pose code, reached through the
 * overridden pose method after it refreshes the swing value, moves them. Normal rendering draws
 * both parts. The first-person arm hook draws only the part for the requested hand, with a small y
 * shift and no overlay, and the leg hook draws nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SpiralHollowModel<T extends LivingEntity> extends MorphModel<T>
{
    private final ModelRenderer Right;
    private final ModelRenderer Left;

    public SpiralHollowModel() {
        super(0.0F);
        // Texture sheet is 64 by 64; every offset below stays within it, the largest u and v both
        // being 32.
        this.field_78090_t = 64;
        this.field_78089_u = 64;

        Right = new ModelRenderer(this);
        // Right pivots at x -5, y 2; every box below is placed relative to this point.
        Right.func_78793_a(-5.0F,2.0F, 0.0F);
        // Every box here has height 0, so each is a flat strip. The twelve strips at y 2 trace one
        // closed outline: side strips cover x 0.25..1.75 and -3.75..-2.25, and front and back
        // strips cover z 1.25..2.75 and -2.75..-1.25. Their lengths step 4, 3, 2 toward the
        // outside, which rounds the corners.
        Right.func_78784_a(10, 4).func_228303_a_(0.25F, 2.0F, -2.0F,  1.0F, 0.0F, 4.0F, 0.0F, false);
        Right.func_78784_a(0, 30).func_228303_a_(0.75F, 2.0F, -1.0F,  1.0F, 0.0F, 2.0F, 0.0F, false);
        Right.func_78784_a(20, 19).func_228303_a_(0.5F, 2.0F, -1.5F,  1.0F, 0.0F, 3.0F, 0.0F, false);
        Right.func_78784_a(6, 32).func_228303_a_(-2.0F, 2.0F,  1.75F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(10, 8).func_228303_a_(-3.25F, 2.0F, -2.0F,  1.0F, 0.0F, 4.0F, 0.0F, false);
        Right.func_78784_a(10, 21).func_228303_a_(-3.5F, 2.0F, -1.5F,  1.0F, 0.0F, 3.0F, 0.0F, false);
        Right.func_78784_a(30, 0).func_228303_a_(-3.75F, 2.0F, -1.0F,  1.0F, 0.0F, 2.0F, 0.0F, false);
        Right.func_78784_a(18, 22).func_228303_a_(-3.0F, 2.0F,  1.25F, 4.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(28, 11).func_228303_a_(-2.5F, 2.0F,  1.5F,  3.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(18, 23).func_228303_a_(-3.0F, 2.0F, -2.25F, 4.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(28, 12).func_228303_a_(-2.5F, 2.0F, -2.5F,  3.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(32, 26).func_228303_a_(-2.0F, 2.0F, -2.75F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        // The ring at y 8 repeats the same twelve footprints in another order with other texture
        // offsets, and the ring at y 5 follows, so the rings sit 3 units apart.
        Right.func_78784_a(28, 21).func_228303_a_(-3.75F, 8.0F, -1.0F,  1.0F, 0.0F, 2.0F, 0.0F, false);
        Right.func_78784_a(28, 23).func_228303_a_(-2.0F, 8.0F, -2.75F, 2.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(28, 6).func_228303_a_(-2.5F, 8.0F, -2.5F,  3.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(20, 7).func_228303_a_(-3.0F, 8.0F, -2.25F, 4.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(30, 7).func_228303_a_(-2.0F, 8.0F, 1.75F,  2.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(28, 8).func_228303_a_(-2.5F, 8.0F,  1.5F,  3.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(10, 20).func_228303_a_(-3.0F, 8.0F,  1.25F, 4.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(20, 4).func_228303_a_(-3.5F, 8.0F, -1.5F,  1.0F, 0.0F, 3.0F, 0.0F, false);
        Right.func_78784_a(0, 0).func_228303_a_(-3.25F, 8.0F, -2.0F,  1.0F, 0.0F, 4.0F, 0.0F, false);
        Right.func_78784_a(20, 8).func_228303_a_(0.5F, 8.0F, -1.5F,   1.0F, 0.0F, 3.0F, 0.0F, false);
        Right.func_78784_a(16, 29).func_228303_a_(0.75F, 8.0F, -1.0F, 1.0F, 0.0F, 2.0F, 0.0F, false);
        Right.func_78784_a(0, 4).func_228303_a_(0.25F, 8.0F, -2.0F,   1.0F, 0.0F, 4.0F, 0.0F, false);
        Right.func_78784_a(28, 29).func_228303_a_(-3.75F, 5.0F, -1.0F, 1.0F, 0.0F, 2.0F, 0.0F, false);
        Right.func_78784_a(0, 32).func_228303_a_(-2.0F, 5.0F, -2.75F,  2.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(28, 10).func_228303_a_(-2.5F, 5.0F, -2.5F,  3.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(20, 18).func_228303_a_(-3.0F, 5.0F, -2.25F, 4.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(30, 31).func_228303_a_(-2.0F, 5.0F, 1.75F,  2.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(28, 9).func_228303_a_(-2.5F, 5.0F, 1.5F,    3.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(20, 17).func_228303_a_(-3.0F, 5.0F, 1.25F,  4.0F, 0.0F, 1.0F, 0.0F, false);
        Right.func_78784_a(20, 14).func_228303_a_(-3.5F, 5.0F, -1.5F,  1.0F, 0.0F, 3.0F, 0.0F, false);
        Right.func_78784_a(10, 0).func_228303_a_(-3.25F, 5.0F, -2.0F,  1.0F, 0.0F, 4.0F, 0.0F, false);
        Right.func_78784_a(20, 11).func_228303_a_(0.5F, 5.0F, -1.5F,   1.0F, 0.0F, 3.0F, 0.0F, false);
        Right.func_78784_a(22, 29).func_228303_a_(0.75F, 5.0F, -1.0F,  1.0F, 0.0F, 2.0F, 0.0F, false);
        Right.func_78784_a(0, 8).func_228303_a_(0.25F, 5.0F, -2.0F,    1.0F, 0.0F, 4.0F, 0.0F, false);

        Left = new ModelRenderer(this);
        // Left pivots at x 5 and reuses each Right texture offset, y and z, with 2 added to each
        // x. For example, 0.25 becomes 2.25 and -3.25 becomes -1.25, turning Right's span
        // -3.75..1.75 into -1.75..3.75. That is its mirror about the pivot, so with pivots at -5
        // and 5 the two parts mirror each other across x 0.
        Left.func_78793_a(5.0F,2.0F, 0.0F);
        Left.func_78784_a(10, 4).func_228303_a_(2.25F, 2.0F, -2.0F,  1.0F, 0.0F, 4.0F, 0.0F, false);
        Left.func_78784_a(0, 30).func_228303_a_(2.75F, 2.0F, -1.0F,  1.0F, 0.0F, 2.0F, 0.0F, false);
        Left.func_78784_a(20, 19).func_228303_a_(2.5F, 2.0F, -1.5F,   1.0F, 0.0F, 3.0F, 0.0F, false);
        Left.func_78784_a(6, 32).func_228303_a_(0.0F, 2.0F, 1.75F,    2.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(10, 8).func_228303_a_(-1.25F, 2.0F, -2.0F, 1.0F, 0.0F, 4.0F, 0.0F, false);
        Left.func_78784_a(10, 21).func_228303_a_(-1.5F, 2.0F, -1.5F,  1.0F, 0.0F, 3.0F, 0.0F, false);
        Left.func_78784_a(30, 0).func_228303_a_(-1.75F, 2.0F, -1.0F,  1.0F, 0.0F, 2.0F, 0.0F, false);
        Left.func_78784_a(18, 22).func_228303_a_(-1.0F, 2.0F, 1.25F,  4.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(28, 11).func_228303_a_(-0.5F, 2.0F, 1.5F,   3.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(18, 23).func_228303_a_(-1.0F, 2.0F, -2.25F, 4.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(28, 12).func_228303_a_(-0.5F, 2.0F, -2.5F,  3.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(32, 26).func_228303_a_(0.0F, 2.0F, -2.75F,  2.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(28, 21).func_228303_a_(-1.75F, 8.0F, -1.0F, 1.0F, 0.0F, 2.0F, 0.0F, false);
        Left.func_78784_a(28, 23).func_228303_a_(0.0F, 8.0F, -2.75F,  2.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(28, 6).func_228303_a_(-0.5F, 8.0F, -2.5F,   3.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(20, 7).func_228303_a_(-1.0F, 8.0F, -2.25F,  4.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(30, 7).func_228303_a_(0.0F, 8.0F, 1.75F,    2.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(28, 8).func_228303_a_(-0.5F, 8.0F, 1.5F,    3.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(10, 20).func_228303_a_(-1.0F, 8.0F, 1.25F,  4.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(20, 4).func_228303_a_(-1.5F, 8.0F, -1.5F,   1.0F, 0.0F, 3.0F, 0.0F, false);
        Left.func_78784_a(0, 0).func_228303_a_(-1.25F, 8.0F, -2.0F,   1.0F, 0.0F, 4.0F, 0.0F, false);
        Left.func_78784_a(20, 8).func_228303_a_(2.5F, 8.0F, -1.5F,   1.0F, 0.0F, 3.0F, 0.0F, false);
        Left.func_78784_a(16, 29).func_228303_a_(2.75F, 8.0F, -1.0F, 1.0F, 0.0F, 2.0F, 0.0F, false);
        Left.func_78784_a(0, 4).func_228303_a_(2.25F, 8.0F, -2.0F,   1.0F, 0.0F, 4.0F, 0.0F, false);
        Left.func_78784_a(28, 29).func_228303_a_(-1.75F, 5.0F, -1.0F,  1.0F, 0.0F, 2.0F, 0.0F, false);
        Left.func_78784_a(0, 32).func_228303_a_(0.0F, 5.0F, -2.75F,    2.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(28, 10).func_228303_a_(-0.5F, 5.0F, -2.5F,   3.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(20, 18).func_228303_a_(-1.0F, 5.0F, -2.25F,  4.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(30, 31).func_228303_a_(0.0F, 5.0F, 1.75F,    2.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(28, 9).func_228303_a_(-0.5F, 5.0F, 1.5F,     3.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(20, 17).func_228303_a_(-1.0F, 5.0F, 1.25F,   4.0F, 0.0F, 1.0F, 0.0F, false);
        Left.func_78784_a(20, 14).func_228303_a_(-1.5F, 5.0F, -1.5F,   1.0F, 0.0F, 3.0F, 0.0F, false);
        Left.func_78784_a(10, 0).func_228303_a_(-1.25F, 5.0F, -2.0F,   1.0F, 0.0F, 4.0F, 0.0F, false);
        Left.func_78784_a(20, 11).func_228303_a_(2.5F, 5.0F, -1.5F,    1.0F, 0.0F, 3.0F, 0.0F, false);
        Left.func_78784_a(22, 29).func_228303_a_(2.75F, 5.0F, -1.0F,   1.0F, 0.0F, 2.0F, 0.0F, false);
        Left.func_78784_a(0, 8).func_228303_a_(2.25F, 5.0F, -2.0F,     1.0F, 0.0F, 4.0F, 0.0F, false);

        // Storing the parts in the superclass's arm fields, Left in field_178724_i and Right in
        // field_178723_h, lets its pose code rotate them as arms.
        super.field_178724_i = this.Left;
        super.field_178723_h = this.Right;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Copied before calling super so the superclass's pose code reads this frame's value.
        this.field_217112_c = entity.field_70733_aJ;
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Draws both parts with the caller's light, overlay and colour; no other superclass part
        // is drawn.
        this.Left.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Right.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Writes the three rotation angles, in radians, straight onto the given part.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
    {
        // The push saves the current transform so the 0.04 shift in y applies only to this draw.
        // The matching pop at the end restores it; without that pop, every later first-person draw
        // would inherit the shift.
        matrixStack.func_227860_a_();
        matrixStack.func_227861_a_(0D, 0.04D, 0D);
        // Any side other than RIGHT draws Left. The overlay argument is ignored, and
        // OverlayTexture.field_229196_a_ is passed in its place.
        if (side == HandSide.RIGHT)
            this.Right.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        else
            this.Left.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        matrixStack.func_227865_b_();
    }

    /**
     * Empty, so no leg geometry is drawn in first person.
     */
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) { }

}
