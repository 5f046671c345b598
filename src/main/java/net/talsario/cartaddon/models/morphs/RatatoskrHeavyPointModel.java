/*
 * Builds and animates a small add-on model for a living entity: one root carries two snout pieces
 * and two ears, the other carries a two-segment tail. The constructor assembles this parent-child
 * hierarchy once and sets each piece's fixed pose. Each frame, the angle-update method rewrites
 * only the tail and ear angles, using sprinting, movement and age. The render method forwards the
 * same arguments to both roots in turn. The hand method adds its own offset and tilt after the
 * parent class has run.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class RatatoskrHeavyPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
    /**
     * The two roots are public while every other part is private, so outside code can reach only
     * these two.
     */
    public final ModelRenderer head_attachment;
    public final ModelRenderer body_attachment;
    private final ModelRenderer right_ear;
    private final ModelRenderer cube_r3;
    private final ModelRenderer left_ear;
    private final ModelRenderer cube_r4;
    private final ModelRenderer tail;
    private final ModelRenderer cube_r5;
    private final ModelRenderer tail2;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;

    public RatatoskrHeavyPointModel() {
        super(1.0F);
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        head_attachment = new ModelRenderer(this);
        head_attachment.func_78793_a(0.0F, 0.0F, 0.0F);


        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(-1.0F, -1.5F, -4.0F);
        head_attachment.func_78792_a(cube_r1);
        // setRotationAngle takes radians, so 0.2618 is about 15 degrees of tilt on x.
        setRotationAngle(cube_r1, 0.2618F, 0.0F, 0.0F);
        cube_r1.func_78784_a(64, 65).func_228303_a_(-1.5F, -1.5F, -2.0F, 5.0F, 3.0F, 4.0F, 0.0F, false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(0.0F, -0.5F, -5.0F);
        head_attachment.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, -0.1745F, 0.0F, 0.0F);
        cube_r2.func_78784_a(76, 49).func_228303_a_(-1.5F, -0.5F, 0.0F, 3.0F, 3.0F, 0.0F, 0.0F, false);

        right_ear = new ModelRenderer(this);
        right_ear.func_78793_a(-3.5F, -7.5F, 1.5F);
        head_attachment.func_78792_a(right_ear);


        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-1.0F, -1.0F, 0.0F);
        right_ear.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, -0.1489F, 0.3286F, -0.6831F);
        cube_r3.func_78784_a(64, 72).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);

        left_ear = new ModelRenderer(this);
        left_ear.func_78793_a(3.5F, -7.5F, 1.5F);
        head_attachment.func_78792_a(left_ear);


        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(1.0F, -1.0F, 0.0F);
        left_ear.func_78792_a(cube_r4);
        // The left ear mirrors the right: its pivot x is 3.5 instead of -3.5, its x angle is the
        // same, and its y and z angles are negated.
        setRotationAngle(cube_r4, -0.1489F, -0.3286F, 0.6831F);
        cube_r4.func_78784_a(72, 72).func_228303_a_(-1.5F, -1.5F, -0.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);

        body_attachment = new ModelRenderer(this);
        body_attachment.func_78793_a(0.0F, 0.0F, 0.0F);


        tail = new ModelRenderer(this);
        tail.func_78793_a(0.0F, 8.553F, 1.4942F);
        body_attachment.func_78792_a(tail);
        // This -0.2618 x tilt is overwritten every frame; the animation re-adds the same constant
        // as its base, so the two values must change together.
        setRotationAngle(tail, -0.2618F, 0.0F, 0.0F);


        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(0.0F, 1.6077F, -0.1136F);
        tail.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, -0.0436F, 0.0F, 0.0F);
        cube_r5.func_78784_a(52, 0).func_228303_a_(-4.0F, -5.3449F, -0.9258F, 8.0F, 8.0F, 9.0F, -0.4F, false);

        tail2 = new ModelRenderer(this);
        tail2.func_78793_a(0.0F, -0.6123F, 5.4998F);
        tail.func_78792_a(tail2);


        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(0.0F, -6.0F, 5.0F);
        tail2.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.0436F, 0.0F, 0.0F);
        cube_r6.func_78784_a(0, 31).func_228303_a_(-6.0F, -8.5F, -7.0F, 12.0F, 17.0F, 14.0F, -0.4F, false);
        // The same box geometry is added twice from two texture regions, (0,31) and (0,0).
        cube_r6.func_78784_a(0, 0).func_228303_a_(-6.0F, -8.5F, -7.0F, 12.0F, 17.0F, 14.0F, -0.4F, false);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                               float netHeadYaw, float headPitch) {
        // animSpeed scales the limbSwing frequency of the later cosine terms for tail and ear
        // pitch; sprinting raises it from 0.5 to 0.7.
        float animSpeed = 0.5f;
        // Sprinting: faster and wider tail sway
        if (entity.func_70051_ag()) {
            animSpeed = 0.7f;

            // With limbSwingAmount 1, tail yaw swings within ±0.25 rad and tail2 within ±0.3 rad;
            // tail2 is phase-shifted by 0.8 rad, so the tip trails the base.
            this.tail.field_78796_g = MathHelper.func_76126_a(limbSwing * 0.6662f) * 0.25f * limbSwingAmount;
            this.tail2.field_78796_g = MathHelper.func_76126_a(limbSwing * 0.6662f + 0.8f) * 0.3f * limbSwingAmount;
        }
        else {
            // At 0.01 or above, the walking sway uses about half the sprint amplitudes; below it,
            // yaw depends only on ageInTicks.
            if (entity.func_213322_ci().func_189985_c() >= 0.01) {
                this.tail.field_78796_g = MathHelper.func_76126_a(limbSwing * 0.6662f) * 0.12f * limbSwingAmount;
                this.tail2.field_78796_g = MathHelper.func_76126_a(limbSwing * 0.6662f + 0.8f) * 0.15f * limbSwingAmount;
            } else {
                // Standing still: slow idle sway
                this.tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5.0);
                // The idle amplitudes are 0.2 and about 0.22 rad, with periods of roughly 105 and
                // 126 ticks, so the two segments drift in and out of step.
                this.tail2.field_78796_g = (float) (Math.sin(ageInTicks * 0.05 + 0.5) / 4.5);
            }
        }

        // The tail pitch runs in every branch: a base of -0.2618, a stride term up to
        // ±0.2·limbSwingAmount and a slow ±0.1 sway. When standing with sin at 0, it equals the
        // constructor pose exactly.
        this.tail.field_78795_f = -0.2618f + MathHelper.func_76134_b(limbSwing * animSpeed) * 0.2f * limbSwingAmount
                + (float) (Math.sin(ageInTicks * 0.05) / 10.0);

        // The stride term is subtracted here but added for tail, so tail2 bends against the base
        // segment.
        this.tail2.field_78795_f = (float) (Math.cos(ageInTicks * 0.055 + 0.6) / 6.0)
                - MathHelper.func_76134_b(limbSwing * animSpeed) * 0.12f * limbSwingAmount;
        // The roll is driven purely by age, within ±1/15 rad, so it continues while moving.
        this.tail.field_78808_h = (float) (Math.sin(ageInTicks * 0.07) / 15.0);

        // The ear nodes have no constructor angles; the fixed tilt lives on their children cube_r3
        // and cube_r4, and these roll values swing around it, mirrored in sign.
        this.right_ear.field_78808_h = -0.04f + (float) (Math.sin(ageInTicks * 0.11) * 0.09);
        this.left_ear.field_78808_h = 0.04f - (float) (Math.sin(ageInTicks * 0.11 + 0.4) * 0.09);
        this.right_ear.field_78795_f = (float) (Math.cos(ageInTicks * 0.09) * 0.07);
        this.left_ear.field_78795_f = (float) (Math.cos(ageInTicks * 0.09 + 0.3) * 0.07);

        // This runs after the x angles are assigned above and adds to them; moving it earlier
        // would let those assignments erase the flap.
        float earFlap = MathHelper.func_76134_b(limbSwing * animSpeed) * 0.08f * limbSwingAmount;
        this.right_ear.field_78795_f += earFlap;
        this.left_ear.field_78795_f += earFlap;
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        // Both roots receive identical light, overlay and colour values.
        this.head_attachment.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.body_attachment.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * It overwrites all three angles at once; the constructor calls it only for parts that need a
     * fixed pose.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack stack) {
        super.func_225599_a_(side, stack);
        stack.func_227861_a_(0.0, 0.4, 0.0);
        // The tilt is -20 for the right hand and 20 for the left, applied after an offset of 0.4
        // on the second coordinate.
        stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(side == HandSide.RIGHT ? -20f : 20f));
    }

    /**
     * Both first-person methods have empty bodies, so they leave the stack unchanged and draw
     * nothing.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight,
                                     int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {}

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight,
                                     int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {}
}
