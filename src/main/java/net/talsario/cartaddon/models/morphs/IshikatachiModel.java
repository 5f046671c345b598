/*
 * Builds a large blocky biped out of box parts and poses it each frame for a morph. The
 * constructor builds the head, the torso, two arms carrying many small tilted child groups, and
 * two legs, then stores the torso, arms and legs in inherited fields. func_225597_a_ reads and
 * writes the parts through those same inherited fields. It starts from the constructor's rest pose
 * and then applies head look, arm swing, crouch offsets and a swing animation. The swing animation
 * drives the right leg when the entity's stats report isBlackLeg, and the right arm otherwise.
 * func_225598_a_ draws the six root parts, and the first-person methods draw one arm with a
 * mirrored tilt and shift.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class IshikatachiModel<T extends LivingEntity> extends MorphModel<T> {
    private final ModelRenderer head;
    /**
     * Each cube_r field is a child group with its own rotation, so its boxes are tilted apart from
     * the part it is attached to by func_78792_a. It belongs to the head or an arm and is never
     * posed directly.
     */
    private final ModelRenderer cube_r1;
    private final ModelRenderer torso;
    private final ModelRenderer leftArm;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer rightArm;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    private final ModelRenderer leftLeg;
    private final ModelRenderer rightLeg;

    public IshikatachiModel() {
        super(1.0F);

        // The texture offsets used below reach at most 106 on each axis and fit inside these 128
        // by 128 values.
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        this.head = new ModelRenderer(this);
        this.head.func_78793_a(0.0F, -5.0F, 0.0F);

        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(0.0F, -7.0F, 0.0F);
        this.head.func_78792_a(this.cube_r1);
        // 3.1416 is roughly π, a half turn about y. The same half turn is set on the torso and on
        // both legs, and func_225597_a_ puts it back on each of them every frame.
        this.setRotationAngle(this.cube_r1, 0.0F, 3.1416F, 0.0F);
        // A 10-unit cube centred on a pivot that sits 7 units above the head pivot.
        this.cube_r1.func_78784_a(40, 71).func_228303_a_(-5.0F, -5.0F, -5.0F, 10.0F, 10.0F, 10.0F, 0.0F, false);

        this.torso = new ModelRenderer(this);
        this.torso.func_78793_a(0.0F, -5.0F, 0.0F);
        this.setRotationAngle(this.torso, 0.0F, 3.1416F, 0.0F);
        // The torso is three slabs stacked downward and narrowing: 19x9x16 spans y -2 to 7,
        // 15x8x14 spans 7 to 15, and 13x8x12 spans 15 to 23.
        this.torso.func_78784_a(0, 0).func_228303_a_(-9.5F, -2.0F, -8.0F, 19.0F, 9.0F, 16.0F, 0.0F, false);
        this.torso.func_78784_a(0, 25).func_228303_a_(-7.5F, 7.0F, -7.0F, 15.0F, 8.0F, 14.0F, 0.0F, false);
        this.torso.func_78784_a(58, 25).func_228303_a_(-6.5F, 15.0F, -6.0F, 13.0F, 8.0F, 12.0F, 0.0F, false);

        this.leftArm = new ModelRenderer(this);
        // Rest pivot x 10 mirrors the right arm's -10. func_225597_a_ resets both pivots to these
        // values at the start of each frame.
        this.leftArm.func_78793_a(10.0F, -5.0F, 0.0F);

        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(12.2327F, 3.35F, 3.4726F);
        this.leftArm.func_78792_a(this.cube_r2);
        this.setRotationAngle(this.cube_r2, -3.098F, -0.0019F, -3.098F);
        this.cube_r2.func_78784_a(96, 61).func_228303_a_(1.7673F, -14.25F, -1.4726F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.cube_r2.func_78784_a(70, 106).func_228303_a_(2.2673F, -16.25F, -0.9726F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(8.2327F, 3.25F, 0.4726F);
        this.leftArm.func_78792_a(this.cube_r3);
        this.setRotationAngle(this.cube_r3, 3.1416F, 0.0F, -2.2253F);
        this.cube_r3.func_78784_a(96, 53).func_228303_a_(3.7618F, -8.9891F, 0.5274F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.cube_r3.func_78784_a(104, 66).func_228303_a_(4.2618F, -10.9891F, 1.0274F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r3.func_78784_a(30, 100).func_228303_a_(0.5884F, -6.554F, -4.4726F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.cube_r3.func_78784_a(104, 63).func_228303_a_(1.0884F, -8.554F, -3.9726F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r4 = new ModelRenderer(this);
        // cube_r3 to cube_r6 share this pivot and differ only in rotation. cube_r2 uses its own
        // pivot.
        this.cube_r4.func_78793_a(8.2327F, 3.25F, 0.4726F);
        this.leftArm.func_78792_a(this.cube_r4);
        this.setRotationAngle(this.cube_r4, 2.0944F, 0.0F, 3.1416F);
        this.cube_r4.func_78784_a(104, 57).func_228303_a_(4.2673F, -12.7779F, -6.1131F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r4.func_78784_a(104, 54).func_228303_a_(-0.7327F, -10.2779F, -1.7829F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r4.func_78784_a(30, 96).func_228303_a_(-1.2327F, -8.2779F, -2.2829F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.cube_r4.func_78784_a(96, 45).func_228303_a_(3.7673F, -10.7779F, -6.6131F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(8.2327F, 3.25F, 0.4726F);
        this.leftArm.func_78792_a(this.cube_r5);
        this.setRotationAngle(this.cube_r5, -2.4605F, -0.1671F, -2.9391F);
        this.cube_r5.func_78784_a(70, 99).func_228303_a_(0.7446F, -7.41F, -3.4562F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.cube_r5.func_78784_a(104, 51).func_228303_a_(1.2446F, -9.41F, -2.9562F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r5.func_78784_a(104, 60).func_228303_a_(7.0655F, -11.8156F, 0.2577F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r5.func_78784_a(96, 49).func_228303_a_(6.5655F, -9.8156F, -0.2423F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.cube_r6 = new ModelRenderer(this);
        this.cube_r6.func_78793_a(8.2327F, 3.25F, 0.4726F);
        this.leftArm.func_78792_a(this.cube_r6);
        this.setRotationAngle(this.cube_r6, -3.1416F, 0.0F, 3.1416F);
        this.cube_r6.func_78784_a(106, 21).func_228303_a_(2.2673F, -16.25F, -0.9726F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r6.func_78784_a(96, 57).func_228303_a_(1.7673F, -14.25F, -1.4726F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        // These three boxes reuse the sizes and texture offsets of the right arm's main boxes
        // (80,89 / 70,0 / 48,47). The left arm's body is therefore a copy of the right arm's,
        // turned by cube_r6's angles, while the right arm's boxes sit on the arm itself.
        this.cube_r6.func_78784_a(80, 89).func_228303_a_(-0.2327F, -0.25F, -4.4726F, 8.0F, 10.0F, 8.0F, 0.0F, false);
        this.cube_r6.func_78784_a(70, 0).func_228303_a_(-1.2327F, 9.75F, -5.4726F, 10.0F, 11.0F, 10.0F, 0.0F, false);
        this.cube_r6.func_78784_a(48, 47).func_228303_a_(-3.2327F, -12.25F, -6.4726F, 12.0F, 12.0F, 12.0F, 0.0F, false);

        this.rightArm = new ModelRenderer(this);
        this.rightArm.func_78793_a(-10.0F, -5.0F, 0.0F);
        // The right arm's main boxes are added straight to rightArm, so they turn only with the
        // arm's own angles.
        this.rightArm.func_78784_a(48, 47).func_228303_a_(-11.5F, -9.0F, -6.0F, 12.0F, 12.0F, 12.0F, 0.0F, false);
        this.rightArm.func_78784_a(70, 21).func_228303_a_(-6.5F, -11.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.rightArm.func_78784_a(102, 21).func_228303_a_(-6.0F, -13.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.rightArm.func_78784_a(70, 0).func_228303_a_(-9.5F, 13.0F, -5.0F, 10.0F, 11.0F, 10.0F, 0.0F, false);
        this.rightArm.func_78784_a(80, 89).func_228303_a_(-8.5F, 3.0F, -4.0F, 8.0F, 10.0F, 8.0F, 0.0F, false);

        this.cube_r7 = new ModelRenderer(this);
        this.cube_r7.func_78793_a(-0.5F, 1.0F, 1.0F);
        this.rightArm.func_78792_a(this.cube_r7);
        this.setRotationAngle(this.cube_r7, 0.6811F, 0.1671F, -0.2024F);
        this.cube_r7.func_78784_a(104, 48).func_228303_a_(-6.6164F, -10.0829F, -4.8065F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r7.func_78784_a(70, 95).func_228303_a_(-7.1164F, -8.0829F, -5.3065F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.cube_r8 = new ModelRenderer(this);
        this.cube_r8.func_78793_a(-0.5F, 1.0F, 1.0F);
        this.rightArm.func_78792_a(this.cube_r8);
        this.setRotationAngle(this.cube_r8, 0.0F, 0.0F, -0.9163F);
        this.cube_r8.func_78784_a(86, 21).func_228303_a_(-5.9251F, -11.3465F, -5.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.cube_r8.func_78784_a(74, 103).func_228303_a_(-5.4251F, -13.3465F, -4.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r8.func_78784_a(78, 21).func_228303_a_(-2.7517F, -13.7816F, 0.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.cube_r9 = new ModelRenderer(this);
        this.cube_r9.func_78793_a(-0.5F, 1.0F, 1.0F);
        this.rightArm.func_78792_a(this.cube_r9);
        this.setRotationAngle(this.cube_r9, -1.0472F, 0.0F, 0.0F);
        this.cube_r9.func_78784_a(94, 21).func_228303_a_(-9.0F, -6.6962F, -0.5981F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.cube_r9.func_78784_a(104, 45).func_228303_a_(-8.5F, -8.6962F, -0.0981F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r9.func_78784_a(30, 92).func_228303_a_(-4.0F, -9.1962F, -4.9282F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.cube_r9.func_78784_a(34, 104).func_228303_a_(-3.5F, -11.1962F, -4.4282F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r10 = new ModelRenderer(this);
        this.cube_r10.func_78793_a(-0.5F, 1.0F, 1.0F);
        this.rightArm.func_78792_a(this.cube_r10);
        this.setRotationAngle(this.cube_r10, -0.0436F, 0.0F, -0.0436F);
        this.cube_r10.func_78784_a(74, 106).func_228303_a_(-8.9724F, -14.4004F, 1.9614F, 1.0F, 2.0F, 1.0F, 0.0F, false);
        this.cube_r10.func_78784_a(96, 65).func_228303_a_(-9.4724F, -12.4004F, 1.4614F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.cube_r11 = new ModelRenderer(this);
        // cube_r11 and cube_r12 have their own pivots, unlike cube_r7 to cube_r10, which share
        // (-0.5, 1, 1).
        this.cube_r11.func_78793_a(-3.5F, -6.0F, -6.3F);
        this.rightArm.func_78792_a(this.cube_r11);
        this.setRotationAngle(this.cube_r11, 0.6811F, 0.1671F, -0.2024F);
        this.cube_r11.func_78784_a(70, 91).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.cube_r11.func_78784_a(30, 104).func_228303_a_(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.cube_r12 = new ModelRenderer(this);
        this.cube_r12.func_78793_a(-12.5F, -6.0F, 2.0F);
        this.rightArm.func_78792_a(this.cube_r12);
        this.setRotationAngle(this.cube_r12, 0.0F, 0.0F, -0.9163F);
        this.cube_r12.func_78784_a(70, 103).func_228303_a_(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

        this.leftLeg = new ModelRenderer(this);
        // Legs hang from y 18, which is below the torso's lowest slab (y 23 relative to a pivot at
        // -5), at x ±4.
        this.leftLeg.func_78793_a(4.0F, 18.0F, 0.0F);
        this.setRotationAngle(this.leftLeg, 0.0F, 3.1416F, 0.0F);
        this.leftLeg.func_78784_a(40, 91).func_228303_a_(-2.5F, 0.0F, -5.0F, 5.0F, 6.0F, 10.0F, 0.0F, false);

        this.rightLeg = new ModelRenderer(this);
        this.rightLeg.func_78793_a(-4.0F, 18.0F, 0.0F);
        this.setRotationAngle(this.rightLeg, 0.0F, 3.1416F, 0.0F);
        this.rightLeg.func_78784_a(0, 92).func_228303_a_(-2.5F, 0.0F, -5.0F, 5.0F, 6.0F, 10.0F, 0.0F, false);

        // The posing code reaches the torso, arms and legs through these inherited fields. These
        // are the same objects as the private fields, so posing one moves the other. The head has
        // no such alias and is posed through this.head.
        this.field_78115_e = this.torso;
        this.field_178724_i = this.leftArm;
        this.field_178723_h = this.rightArm;
        this.field_178721_j = this.rightLeg;
        this.field_178722_k = this.leftLeg;
    }

    @Override
    public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Counts above 4 pin the head pitch to -π/4 below, ahead of the swim and look cases.
        boolean elytraFlying = entity.func_184599_cB() > 4;
        boolean swimming = entity.func_213314_bj();

        // Start each frame from the constructor's rest pivots and angles before the steps below.
        this.head.func_78793_a(0.0F, -5.0F, 0.0F);
        // The pivot and angle changes below use += and -=. Without this reset they would pile up
        // from frame to frame.
        this.field_78115_e.func_78793_a(0.0F, -5.0F, 0.0F);
        this.setRotationAngle(this.field_78115_e, 0.0F, 3.1416F, 0.0F);
        this.field_178723_h.func_78793_a(-10.0F, -5.0F, 0.0F);
        // Only y and z are cleared on the right arm, because its x angle is assigned outright at
        // 210.
        this.field_178723_h.field_78796_g = 0.0F;
        this.field_178723_h.field_78808_h = 0.0F;
        this.field_178724_i.func_78793_a(10.0F, -5.0F, 0.0F);
        this.field_178724_i.field_78796_g = 0.0F;
        // The legs get the half turn back because the isBlackLeg branch adds the body twist onto
        // their y angle.
        this.setRotationAngle(this.rightLeg, 0.0F, 3.1416F, 0.0F);
        this.leftLeg.field_78796_g = 3.1416F;

        // Degrees to radians, for example a yaw of 90 gives about 1.571.
        this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);

        if (elytraFlying) {
            this.head.field_78795_f = (-(float) Math.PI / 4F);
        } else if (this.field_205061_a > 0.0F) {
            if (swimming) {
                this.head.field_78795_f = func_205060_a(this.head.field_78795_f, (-(float) Math.PI / 4F), this.field_205061_a);
            } else {
                this.head.field_78795_f = func_205060_a(this.head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
            }
        } else {
            this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
            // Caps downward look at 0.6 rad. For example, a pitch of 45 gives 0.785, which is cut
            // to 0.6.
            if (this.head.field_78795_f > 0.6) {
                this.head.field_78795_f = 0.6F;
            }
        }

        // f is 1, so the division leaves the swing unchanged.
        float f = 1.0F;
        // The +π puts the arms in opposite phase. With limbSwing 0 and limbSwingAmount 1, the
        // right arm gets cos(π)·0.4 = -0.4 and the left arm gets +0.4.
        this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / f;
        this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / f;
        // A non-empty main-hand stack tilts the right arm a further 0.15 rad.
        if (!entity.func_184614_ca().func_190926_b()) {
            this.field_178723_h.field_78795_f += -0.15F;
        }

        // Crouching bends the torso forward and moves the pivots of torso, arms and head. These
        // are offsets from the reset pivots, except the head's z, which is set outright to -9.
        if (entity.func_213453_ef()) {
            this.field_78115_e.field_78795_f = (-0.2F);
            this.field_78115_e.field_78798_e -= 2.0F;
            this.field_78115_e.field_78797_d += 4.0F;
            this.field_178723_h.field_78795_f -= 0.3F;
            this.field_178723_h.field_78798_e -= 6.5F;
            this.field_178723_h.field_78797_d += 5.0F;
            this.field_178724_i.field_78795_f -= 0.3F;
            this.field_178724_i.field_78798_e -= 6.5F;
            this.field_178724_i.field_78797_d += 5.0F;
            this.head.field_78798_e = -9.0F;
            this.head.field_78797_d += 8.0F;
        }
        // The swing progress is copied from the entity, and the swing pose below runs only while
        // it is above zero.
        this.field_217112_c = entity.field_70733_aJ;
        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
        if (this.field_217112_c > 0.0F) {
            if (isBlackLeg) {
                // The body twist is sin(√p·2π)·0.2 and ranges over ±0.2 rad. For p = 0.0625, √p =
                // 0.25, so the result is sin(π/2)·0.2 = 0.2. For p = 0.25 it is sin(π)·0.2 = 0.
                this.field_78115_e.field_78796_g = (MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F);
                // Both legs follow the twist on top of their reset half turn.
                this.rightLeg.field_78796_g += this.field_78115_e.field_78796_g;
                this.leftLeg.field_78796_g += this.field_78115_e.field_78796_g;
                // Ease-out of 1 - (1 - p)^4. At p = 0.5 this gives 0.9375, so swingLift =
                // sin(0.9375π) ≈ 0.195 and the stroke is mostly done early.
                float swingEase = 1.0F - this.field_217112_c;
                swingEase = swingEase * swingEase;
                swingEase = swingEase * swingEase;
                swingEase = 1.0F - swingEase;

                float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
                // The factor -(pitch - 0.7) stays at least 0.1 when the pitch cap above applied.
                // With pitch 0 and p = 0.5, swingTilt = 1 * 0.7 * 0.75 = 0.525.
                float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
                // The leg's pitch starts from the right arm's walk value from 210 to 213. With
                // pitch 0 and p = 0.5, it is that value minus (0.195·1.5 + 0.525), which is about
                // 0.82.
                this.rightLeg.field_78795_f = (float) (this.field_178723_h.field_78795_f - (swingLift * 1.5D + swingTilt));
                // This adds twice the twist on top of the twist added at 234, so the right leg
                // turns three times the body twist.
                this.rightLeg.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
            } else {
                this.field_78115_e.field_78796_g = (MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F);
                // Moves the right arm's pivot with the body twist: x on a radius of 10, matching its
                // constructor x of -10, and z on a radius of 2. The left arm's z is set on a radius
                // of 5.
                this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 2.0F;
                this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 10.0F;
                // Both arms turn with the body, and the left arm also pitches by the twist.
                this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
                this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178724_i.field_78796_g += this.field_78115_e.field_78796_g;
                this.field_178724_i.field_78795_f += this.field_78115_e.field_78796_g;
                float swingEase = 1.0F - this.field_217112_c;
                swingEase = swingEase * swingEase;
                swingEase = swingEase * swingEase;
                swingEase = 1.0F - swingEase;

                float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
                float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
                // The right arm uses a lift factor of 1.2, against 1.5 for the leg kick.
                this.field_178723_h.field_78795_f = (float) (this.field_178723_h.field_78795_f - (swingLift * 1.2D + swingTilt));
                this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
                // The roll follows sin(pπ) and peaks at -0.4 rad when p is 0.5.
                this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
            }
            // Keep the constructor half-turn under the body twist.
            this.field_78115_e.field_78796_g += 3.1416F;
        }
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only root parts are drawn. The cube_r groups come with the head or arm they were
        // attached to, and field_78115_e is the same object as torso.
        this.field_78115_e.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Sets all three angles at once. It is used for rest angles in the constructor and for the
     * resets in func_225597_a_.
     */
    public void setRotationAngle(ModelRenderer model, float x, float y, float z) {
        model.field_78795_f = x;
        model.field_78796_g = y;
        model.field_78808_h = z;
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int light, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        // The two sides mirror each other, with a ±10 degree rotation about
        // Vector3f.field_229183_f_ and an x shift of ±1.7. Each side draws only its own arm, with
        // the fixed OverlayTexture.field_229196_a_ in place of the overlay argument.
        if (side == HandSide.RIGHT) {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10));
            matrixStack.func_227861_a_(1.7, -2, 0.4);
            this.rightArm.func_228309_a_(matrixStack, vertex, light, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        } else {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10));
            matrixStack.func_227861_a_(-1.7, -2, 0.4);
            this.leftArm.func_228309_a_(matrixStack, vertex, light, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        }

    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int light, int overlay, float red, float green, float blue, float alpha, HandSide side) {
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        super.func_225599_a_(side, matrixStack);
        // Applied after the inherited step, with the x offset mirrored per side: -1.5 for the
        // right hand and 1.5 for the left.
        matrixStack.func_227861_a_(side == HandSide.RIGHT ? -1.5 : 1.5, 3.6, -0.8);
    }
}
