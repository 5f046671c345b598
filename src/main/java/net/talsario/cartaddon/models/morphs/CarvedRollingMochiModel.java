/*
 * Builds a morph that is one rolling assembly on a 256 by 256 texture. Every box hangs under a
 * single root part, which is installed as the inherited body part, and the pose method spins that
 * root about x. Rendering draws only the root, so all children follow its spin. The spin speed
 * depends only on whether the entity sprints or moves; nothing else is posed, and first person
 * draws neither arm nor leg.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class CarvedRollingMochiModel<T extends LivingEntity> extends MorphModel<T> {
    private final ModelRenderer rolling;
    private final ModelRenderer right;
    private final ModelRenderer left;
    private final ModelRenderer longest;
    private final ModelRenderer inner;
    private final ModelRenderer corners;

    public CarvedRollingMochiModel() {
        super(0.0f);
        this.field_78090_t = 256;
        this.field_78089_u = 256;
        this.rolling = new ModelRenderer(this);
        // Every child's boxes, shifted by the child's pivot, are centred on this pivot, so a turn
        // about x spins the shape in place. For example, longest's boxes at z 14 to 30 shifted by
        // pivot z -22 span -8 to 8, and its y 5 to 13 shifted by 3 span 8 to 16.
        this.rolling.func_78793_a(0.0f, 8.0f, 0.0f);
        this.right = new ModelRenderer(this);
        // The side plates are 1 thick. Right's boxes at x 2.5 plus pivot 2 span 4.5 to 5.5, and
        // left's identical boxes with pivot -8 span -5.5 to -4.5. Both lie just outside the core's
        // x -4.5 to 4.5 (box x -9.5 plus pivot 5, width 9).
        this.right.func_78793_a(2.0f, 14.0f, 1.0f);
        this.rolling.func_78792_a(this.right);
        this.right.func_78784_a(23, 73).func_228303_a_(2.5f, -27.0f, -6.0f, 1.0f, 8.0f, 10.0f, 0.0f, false);
        this.right.func_78784_a(211, 0).func_228303_a_(2.5f, -27.0f, 4.0f, 1.0f, 6.0f, 2.0f, 0.0f, false);
        this.right.func_78784_a(225, 0).func_228303_a_(2.5f, -7.0f, 4.0f, 1.0f, 6.0f, 2.0f, 0.0f, false);
        this.right.func_78784_a(232, 0).func_228303_a_(2.5f, -7.0f, -8.0f, 1.0f, 6.0f, 2.0f, 0.0f, false);
        this.right.func_78784_a(218, 0).func_228303_a_(2.5f, -27.0f, -8.0f, 1.0f, 6.0f, 2.0f, 0.0f, false);
        this.right.func_78784_a(38, 50).func_228303_a_(2.5f, -21.0f, -14.0f, 1.0f, 14.0f, 8.0f, 0.0f, false);
        this.right.func_78784_a(57, 50).func_228303_a_(2.5f, -21.0f, 4.0f, 1.0f, 14.0f, 8.0f, 0.0f, false);
        this.right.func_78784_a(0, 73).func_228303_a_(2.5f, -9.0f, -6.0f, 1.0f, 8.0f, 10.0f, 0.0f, false);
        this.left = new ModelRenderer(this);
        this.left.func_78793_a(-8.0f, 14.0f, 1.0f);
        this.rolling.func_78792_a(this.left);
        this.left.func_78784_a(69, 73).func_228303_a_(2.5f, -27.0f, -6.0f, 1.0f, 8.0f, 10.0f, 0.0f, false);
        this.left.func_78784_a(190, 0).func_228303_a_(2.5f, -27.0f, 4.0f, 1.0f, 6.0f, 2.0f, 0.0f, false);
        this.left.func_78784_a(197, 0).func_228303_a_(2.5f, -7.0f, 4.0f, 1.0f, 6.0f, 2.0f, 0.0f, false);
        this.left.func_78784_a(204, 0).func_228303_a_(2.5f, -7.0f, -8.0f, 1.0f, 6.0f, 2.0f, 0.0f, false);
        this.left.func_78784_a(239, 0).func_228303_a_(2.5f, -27.0f, -8.0f, 1.0f, 6.0f, 2.0f, 0.0f, false);
        this.left.func_78784_a(0, 50).func_228303_a_(2.5f, -21.0f, -14.0f, 1.0f, 14.0f, 8.0f, 0.0f, false);
        this.left.func_78784_a(19, 50).func_228303_a_(2.5f, -21.0f, 4.0f, 1.0f, 14.0f, 8.0f, 0.0f, false);
        this.left.func_78784_a(46, 73).func_228303_a_(2.5f, -9.0f, -6.0f, 1.0f, 8.0f, 10.0f, 0.0f, false);
        this.longest = new ModelRenderer(this);
        this.longest.func_78793_a(5.0f, 3.0f, -22.0f);
        this.rolling.func_78792_a(this.longest);
        // The four slabs form a square frame reaching 16 units from the centre on y and z, 8
        // thick; inner and corners add smaller boxes around its four corners.
        this.longest.func_78784_a(0, 0).func_228303_a_(-9.5f, 5.0f, 14.0f, 9.0f, 8.0f, 16.0f, 0.0f, false);
        this.longest.func_78784_a(51, 0).func_228303_a_(-9.5f, -19.0f, 14.0f, 9.0f, 8.0f, 16.0f, 0.0f, false);
        this.longest.func_78784_a(0, 25).func_228303_a_(-9.5f, -11.0f, 30.0f, 9.0f, 16.0f, 8.0f, 0.0f, false);
        this.longest.func_78784_a(35, 25).func_228303_a_(-9.5f, -11.0f, 6.0f, 9.0f, 16.0f, 8.0f, 0.0f, false);
        this.inner = new ModelRenderer(this);
        this.inner.func_78793_a(5.0f, 3.0f, 7.0f);
        this.rolling.func_78792_a(this.inner);
        this.inner.func_78784_a(73, 49).func_228303_a_(-9.5f, -11.0f, -3.0f, 9.0f, 4.0f, 4.0f, 0.0f, false);
        this.inner.func_78784_a(101, 24).func_228303_a_(-9.5f, -11.0f, -15.0f, 9.0f, 4.0f, 4.0f, 0.0f, false);
        this.inner.func_78784_a(129, 22).func_228303_a_(-9.5f, 1.0f, -15.0f, 9.0f, 4.0f, 4.0f, 0.0f, false);
        this.inner.func_78784_a(70, 37).func_228303_a_(-9.5f, 2.0f, -11.0f, 9.0f, 3.0f, 8.0f, 0.0f, false);
        this.inner.func_78784_a(103, 12).func_228303_a_(-9.5f, -7.0f, -15.0f, 9.0f, 8.0f, 3.0f, 0.0f, false);
        this.inner.func_78784_a(103, 0).func_228303_a_(-9.5f, -7.0f, -2.0f, 9.0f, 8.0f, 3.0f, 0.0f, false);
        this.inner.func_78784_a(70, 25).func_228303_a_(-9.5f, -11.0f, -11.0f, 9.0f, 3.0f, 8.0f, 0.0f, false);
        this.inner.func_78784_a(129, 13).func_228303_a_(-9.5f, 1.0f, -3.0f, 9.0f, 4.0f, 4.0f, 0.0f, false);
        this.corners = new ModelRenderer(this);
        this.corners.func_78793_a(5.0f, 12.0f, 11.0f);
        this.rolling.func_78792_a(this.corners);
        this.corners.func_78784_a(159, 0).func_228303_a_(-9.5f, -4.0f, -25.0f, 9.0f, 6.0f, 6.0f, 0.0f, false);
        this.corners.func_78784_a(158, 26).func_228303_a_(-9.5f, -4.0f, -3.0f, 9.0f, 6.0f, 6.0f, 0.0f, false);
        this.corners.func_78784_a(128, 0).func_228303_a_(-9.5f, -26.0f, -25.0f, 9.0f, 6.0f, 6.0f, 0.0f, false);
        this.corners.func_78784_a(159, 13).func_228303_a_(-9.5f, -26.0f, -3.0f, 9.0f, 6.0f, 6.0f, 0.0f, false);
        // With the root in the inherited body field, the pose method can spin the whole assembly
        // through super.field_78115_e.
        super.field_78115_e = this.rolling;
    }

    @Override
    public void func_225597_a_(final LivingEntity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch) {
        // Sprinting spins 0.5 rad per tick, and a squared speed above 0.1 (about 0.32 blocks per
        // tick) spins 0.3 rad per tick. The remainder by 2π keeps the angle within one turn for
        // non-negative ageInTicks; for example, ageInTicks 20 while sprinting gives 10 mod 6.283 ≈
        // 3.72 rad.
        if (entity.func_70051_ag()) {
            super.field_78115_e.field_78795_f = ageInTicks * 0.5f % 6.2831855f;
        } else if (entity.func_213322_ci().func_189985_c() > 0.1) {
            super.field_78115_e.field_78795_f = ageInTicks * 0.3f % 6.2831855f;
        } else {
            // Standing still snaps the spin back to 0 rather than holding the last angle.
            super.field_78115_e.field_78795_f = 0.0f;
        }
    }

    public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
        // Only the root is rendered; all five groups draw through it as children.
        this.rolling.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public void setRotationAngle(final ModelRenderer modelRenderer, final float x, final float y, final float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Empty, so first person shows no arm or leg for this morph.
     */
    public void renderFirstPersonArm(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha, final HandSide side) {
    }

    public void renderFirstPersonLeg(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha, final HandSide side) {
    }
}
