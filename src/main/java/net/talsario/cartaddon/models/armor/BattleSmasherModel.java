/*
 * Builds a three-dimensional armor model from two root parts and draws them only when it was made
 * for the chest slot. The constructor assembles all geometry once. Body and arm are the roots, and
 * each of cube_r1 to cube_r31 gets its own pivot and rotation and is then passed to one root
 * through func_78792_a. Nothing here draws a cube_rN part directly, so each one appears only by
 * way of its root. On each draw call, both roots are first handed an inherited part, and then the
 * slot check decides whether anything is emitted.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;

/**
 * The T bound matches BipedModel, so the superclass pose logic runs for any LivingEntity wearer.
 */
public class BattleSmasherModel<T extends LivingEntity> extends BipedModel<T> {
    /**
     * Root for the smaller group: one box of its own plus cube_r1 and cube_r2, which are passed to
     * it in the constructor.
     */
    private final ModelRenderer Body;
    /**
     * Each cube_rN field holds one sub-part with its own pivot and rotation. They are referenced
     * only in the constructor, where each is passed to Body or arm.
     */
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    /**
     * Root for the large assembly. It has five boxes of its own, and cube_r3 to cube_r31 are all
     * passed to it, so its transform carries every one of them.
     */
    private final ModelRenderer arm;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    private final ModelRenderer cube_r13;
    private final ModelRenderer cube_r14;
    private final ModelRenderer cube_r15;
    private final ModelRenderer cube_r16;
    private final ModelRenderer cube_r17;
    private final ModelRenderer cube_r18;
    private final ModelRenderer cube_r19;
    private final ModelRenderer cube_r20;
    private final ModelRenderer cube_r21;
    private final ModelRenderer cube_r22;
    private final ModelRenderer cube_r23;
    private final ModelRenderer cube_r24;
    private final ModelRenderer cube_r25;
    private final ModelRenderer cube_r26;
    private final ModelRenderer cube_r27;
    private final ModelRenderer cube_r28;
    private final ModelRenderer cube_r29;
    private final ModelRenderer cube_r30;
    private final ModelRenderer cube_r31;
    /**
     * Checked on every draw call: only CHEST leads to any output, and any other value, null
     * included, makes the render method emit nothing.
     */
    private final EquipmentSlotType slotType;

    /**
     * Builds every part exactly once, so changes to shapes or placement belong here. Later calls
     * only reuse these parts.
     */
    public BattleSmasherModel(EquipmentSlotType slotType) {
        super(0f);
        this.slotType = slotType;
        // Both fields are set to 128. Every func_78784_a offset below has both coordinates under
        // 128, with the largest being (78, 58) and (66, 80).
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        this.Body = new ModelRenderer(this);
        this.Body.func_78793_a(0f, 0f, 0f);
        // The offset is chained just before each box call, so every box takes the offset set
        // immediately ahead of it. The final 0.25f applies to this box only, since all other boxes
        // pass 0f.
        this.Body.func_78784_a(24, 36).func_228303_a_(-4f, 8f, -2f, 8f, 4f, 4f, 0.25f, true);

        // Every sub-part follows the same order: create, place with three floats, pass to its
        // root, set the rotation, then add boxes. setRotationAngle only writes fields, so moving
        // it within this sequence changes nothing.
        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(-1f, 4.5f, -3f);
        this.Body.func_78792_a(this.cube_r1);
        this.setRotationAngle(this.cube_r1, 0f, 0f, -0.829f);
        this.cube_r1.func_78784_a(40, 69).func_228303_a_(-1f, -3.5f, 0.5f, 2f, 4f, 5f, 0f, true);
        this.cube_r1.func_78784_a(24, 62).func_228303_a_(-1f, 0.5f, 0f, 2f, 2f, 6f, 0f, true);
        this.cube_r1.func_78784_a(72, 66).func_228303_a_(-1f, 2.5f, 0.5f, 2f, 2f, 5f, 0f, true);

        // cube_r2 uses the same -0.829 third-axis rotation as cube_r1, so their boxes stay aligned
        // while their pivots differ.
        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(0.3461f, 5.7335f, -3f);
        this.Body.func_78792_a(this.cube_r2);
        this.setRotationAngle(this.cube_r2, 0f, 0f, -0.829f);
        this.cube_r2.func_78784_a(74, 12).func_228303_a_(0f, 2.6743f, 0.5f, 1f, 3f, 5f, 0f, true);

        this.arm = new ModelRenderer(this);
        // The arm pivot is (-5, 2, 0). All child pivots below are given relative to it rather than
        // to Body.
        this.arm.func_78793_a(-5f, 2f, 0f);
        this.arm.func_78784_a(24, 27).func_228303_a_(-4f, 6f, -3f, 6f, 3f, 6f, 0f, true);
        this.arm.func_78784_a(58, 60).func_228303_a_(-3.5f, 5f, -3f, 5f, 1f, 5f, 0f, true);
        this.arm.func_78784_a(78, 40).func_228303_a_(-7f, -2f, -1.5f, 3f, 3f, 3f, 0f, true);
        this.arm.func_78784_a(0, 27).func_228303_a_(-4f, -3f, -3f, 6f, 5f, 6f, 0f, true);
        this.arm.func_78784_a(60, 52).func_228303_a_(-3.5f, 2f, -2.5f, 5f, 1f, 5f, 0f, true);

        // cube_r3 to cube_r6 each carry a 4×6×6 box with the same local corner (-1, -2, -2.5).
        // They differ only in pivot and rotation, so changing the shape of one segment means
        // editing all four.
        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(-8.1623f, 0.9409f, 0f);
        this.arm.func_78792_a(this.cube_r3);
        this.setRotationAngle(this.cube_r3, 0f, 0f, -0.8727f);
        this.cube_r3.func_78784_a(78, 46).func_228303_a_(0f, -1f, -1.5f, 3f, 3f, 3f, 0f, true);
        this.cube_r3.func_78784_a(48, 27).func_228303_a_(-1f, -2f, -2.5f, 4f, 6f, 6f, 0f, true);

        this.cube_r4 = new ModelRenderer(this);
        this.cube_r4.func_78793_a(-9.1623f, 4.9409f, 5f);
        this.arm.func_78792_a(this.cube_r4);
        this.setRotationAngle(this.cube_r4, -0.2268f, 0.6194f, -1.2509f);
        this.cube_r4.func_78784_a(0, 50).func_228303_a_(-1f, -2f, -2.5f, 4f, 6f, 6f, 0f, true);

        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(-9.1623f, 7.9409f, 9f);
        this.arm.func_78792_a(this.cube_r5);
        this.setRotationAngle(this.cube_r5, -0.5367f, 1.0392f, -1.6316f);
        this.cube_r5.func_78784_a(50, 0).func_228303_a_(-1f, -2f, -2.5f, 4f, 6f, 6f, 0f, true);

        this.cube_r6 = new ModelRenderer(this);
        this.cube_r6.func_78793_a(-3.1623f, 10.9409f, 10f);
        this.arm.func_78792_a(this.cube_r6);
        this.setRotationAngle(this.cube_r6, -1.1181f, 0.0906f, -2.5544f);
        this.cube_r6.func_78784_a(20, 50).func_228303_a_(-1f, -2f, -2.5f, 4f, 6f, 6f, 0f, true);

        // cube_r7 to cube_r11 repeat one 5×3×3 box at different pivots and rotations. The
        // exception is cube_r10, whose 3×3×3 box is centred on its pivot with corner (-1.5, -1.5,
        // -1.5).
        this.cube_r7 = new ModelRenderer(this);
        this.cube_r7.func_78793_a(-8.1593f, 1.8408f, 1.5461f);
        this.arm.func_78792_a(this.cube_r7);
        this.setRotationAngle(this.cube_r7, -0.1431f, 0.7653f, -1.2602f);
        this.cube_r7.func_78784_a(70, 0).func_228303_a_(-2f, -1f, -1.5f, 5f, 3f, 3f, 0f, true);

        this.cube_r8 = new ModelRenderer(this);
        this.cube_r8.func_78793_a(-8.5306f, 3.9855f, 5.1159f);
        this.arm.func_78792_a(this.cube_r8);
        this.setRotationAngle(this.cube_r8, -0.3667f, 1.1147f, -1.6597f);
        this.cube_r8.func_78784_a(70, 6).func_228303_a_(-2f, -1f, -1.5f, 5f, 3f, 3f, 0f, true);

        this.cube_r9 = new ModelRenderer(this);
        this.cube_r9.func_78793_a(-7.7344f, 6.5511f, 8.2115f);
        this.arm.func_78792_a(this.cube_r9);
        this.setRotationAngle(this.cube_r9, -0.6874f, 0.6898f, -1.9928f);
        this.cube_r9.func_78784_a(24, 70).func_228303_a_(-2f, -1f, -1.5f, 5f, 3f, 3f, 0f, true);

        this.cube_r10 = new ModelRenderer(this);
        this.cube_r10.func_78793_a(-6.0286f, 8.2178f, 9.1128f);
        this.arm.func_78792_a(this.cube_r10);
        this.setRotationAngle(this.cube_r10, -0.9650f, 0.4075f, -2.6253f);
        this.cube_r10.func_78784_a(78, 58).func_228303_a_(-1.5f, -1.5f, -1.5f, 3f, 3f, 3f, 0f, true);

        this.cube_r11 = new ModelRenderer(this);
        this.cube_r11.func_78793_a(-2.4161f, 9.2956f, 9.7208f);
        this.arm.func_78792_a(this.cube_r11);
        this.setRotationAngle(this.cube_r11, -1.2271f, -0.0623f, -2.8845f);
        this.cube_r11.func_78784_a(72, 34).func_228303_a_(-2f, -1f, -1.5f, 5f, 3f, 3f, 0f, true);

        // cube_r12 lays nine boxes along its third axis, from a front face at -15 to a rear box
        // ending at 10. It is tilted by 0.1309 about the first axis, the same tilt as cube_r17,
        // cube_r18, cube_r26 and cube_r28.
        this.cube_r12 = new ModelRenderer(this);
        this.cube_r12.func_78793_a(-1f, 12.0736f, -0.4533f);
        this.arm.func_78792_a(this.cube_r12);
        this.setRotationAngle(this.cube_r12, 0.1309f, 0f, 0f);
        this.cube_r12.func_78784_a(0, 14).func_228303_a_(-4f, -4f, 0f, 8f, 8f, 5f, 0f, true);
        this.cube_r12.func_78784_a(26, 14).func_228303_a_(-4f, -4f, -10f, 8f, 8f, 5f, 0f, true);
        this.cube_r12.func_78784_a(28, 0).func_228303_a_(-4f, -4f, -14f, 8f, 8f, 3f, 0f, true);
        this.cube_r12.func_78784_a(60, 43).func_228303_a_(-3.5f, -3.5f, -15f, 7f, 7f, 2f, 0f, true);
        // These two calls share texture offset (0, 75) and size 1×1×5, and differ only in first
        // coordinate, 3 versus 1. Many 1×1×5 boxes below reuse this same texture region.
        this.cube_r12.func_78784_a(0, 75).func_228303_a_(3f, 3f, -5f, 1f, 1f, 5f, 0f, true);
        this.cube_r12.func_78784_a(0, 75).func_228303_a_(1f, 3f, -5f, 1f, 1f, 5f, 0f, true);
        this.cube_r12.func_78784_a(72, 73).func_228303_a_(-1.5f, -1.5f, 6f, 3f, 3f, 4f, 0f, true);
        this.cube_r12.func_78784_a(0, 0).func_228303_a_(-3.5f, -3.5f, -7f, 7f, 7f, 7f, 0f, true);
        this.cube_r12.func_78784_a(40, 50).func_228303_a_(-3.5f, -3.5f, -12f, 7f, 7f, 3f, 0f, true);

        // cube_r13, cube_r14, cube_r29 and cube_r31 sit near the front end of cube_r12, with
        // third-coordinate pivots between -14.1 and -16.2. Moving cube_r12's front boxes means
        // moving these pivots too.
        this.cube_r13 = new ModelRenderer(this);
        this.cube_r13.func_78793_a(2.5f, 17.0576f, -14.1441f);
        this.arm.func_78792_a(this.cube_r13);
        this.setRotationAngle(this.cube_r13, 0.2699f, 0.1129f, 0.7307f);
        this.cube_r13.func_78784_a(52, 43).func_228303_a_(-1f, -2.5f, -1f, 2f, 5f, 2f, 0f, true);

        this.cube_r14 = new ModelRenderer(this);
        this.cube_r14.func_78793_a(1.0456f, 17.1270f, -16.1437f);
        this.arm.func_78792_a(this.cube_r14);
        this.setRotationAngle(this.cube_r14, 0.2857f, 0.9014f, 0.6981f);
        this.cube_r14.func_78784_a(58, 66).func_228303_a_(-1f, -2.5f, -2.5f, 2f, 5f, 5f, 0f, true);

        this.cube_r15 = new ModelRenderer(this);
        this.cube_r15.func_78793_a(-1f, 10.1977f, -15.367f);
        this.arm.func_78792_a(this.cube_r15);
        this.setRotationAngle(this.cube_r15, 0.6981f, 0f, 0f);
        this.cube_r15.func_78784_a(76, 20).func_228303_a_(-2.5f, -1f, -1f, 5f, 2f, 2f, 0f, true);

        this.cube_r16 = new ModelRenderer(this);
        this.cube_r16.func_78793_a(-1f, 10.0705f, -14.6461f);
        this.arm.func_78792_a(this.cube_r16);
        this.setRotationAngle(this.cube_r16, 1.2217f, 0f, 0f);
        this.cube_r16.func_78784_a(52, 12).func_228303_a_(-2.5f, -3f, -5f, 5f, 2f, 6f, 0f, true);

        this.cube_r17 = new ModelRenderer(this);
        this.cube_r17.func_78793_a(-1f, 5.1335f, -1.367f);
        this.arm.func_78792_a(this.cube_r17);
        this.setRotationAngle(this.cube_r17, 0.1309f, 0f, 0f);
        this.cube_r17.func_78784_a(0, 75).func_228303_a_(-4f, 3f, -5f, 1f, 1f, 5f, 0f, true);
        this.cube_r17.func_78784_a(0, 75).func_228303_a_(-2f, 3f, -5f, 1f, 1f, 5f, 0f, true);

        this.cube_r18 = new ModelRenderer(this);
        this.cube_r18.func_78793_a(-1f, 7.1164f, -1.106f);
        this.arm.func_78792_a(this.cube_r18);
        this.setRotationAngle(this.cube_r18, 0.1309f, 0f, 0f);
        this.cube_r18.func_78784_a(0, 75).func_228303_a_(-4f, 3f, -5f, 1f, 1f, 5f, 0f, true);

        this.cube_r19 = new ModelRenderer(this);
        this.cube_r19.func_78793_a(2.5f, 10.9128f, -3.1277f);
        this.arm.func_78792_a(this.cube_r19);
        // -3.0107 is -3.1416 plus 0.1309. So this first-axis value differs by 3.1416 from the
        // 0.1309 tilt used by cube_r12 and cube_r17.
        this.setRotationAngle(this.cube_r19, -3.0107f, 0f, 0f);
        this.cube_r19.func_78784_a(0, 75).func_228303_a_(-0.5f, -0.5f, -2.5f, 1f, 1f, 5f, 0f, true);

        this.cube_r20 = new ModelRenderer(this);
        this.cube_r20.func_78793_a(2.5f, 13.8871f, -2.7362f);
        this.arm.func_78792_a(this.cube_r20);
        // cube_r20 to cube_r25 set -3.1416 on the third axis. Except cube_r20, they pair it with
        // 3.0107 on the first axis, so all of them share a single rotation setup.
        this.setRotationAngle(this.cube_r20, -0.1309f, 0f, -3.1416f);
        this.cube_r20.func_78784_a(0, 75).func_228303_a_(-0.5f, -0.5f, -2.5f, 1f, 1f, 5f, 0f, true);

        this.cube_r21 = new ModelRenderer(this);
        this.cube_r21.func_78793_a(-4.5f, 16.7286f, -4.291f);
        this.arm.func_78792_a(this.cube_r21);
        this.setRotationAngle(this.cube_r21, 3.0107f, 0f, -3.1416f);
        // Unlike its siblings, whose 1×1×5 boxes start at (-0.5, -0.5, -2.5), this box is shifted
        // inside its part to (-0.5, -3.1142, -4.4124).
        this.cube_r21.func_78784_a(0, 75).func_228303_a_(-0.5f, -3.1142f, -4.4124f, 1f, 1f, 5f, 0f, true);

        this.cube_r22 = new ModelRenderer(this);
        this.cube_r22.func_78793_a(-4.5f, 15.87f, -2.4751f);
        this.arm.func_78792_a(this.cube_r22);
        this.setRotationAngle(this.cube_r22, 3.0107f, 0f, -3.1416f);
        this.cube_r22.func_78784_a(0, 75).func_228303_a_(-0.5f, -0.5f, -2.5f, 1f, 1f, 5f, 0f, true);

        this.cube_r23 = new ModelRenderer(this);
        this.cube_r23.func_78793_a(-2.5f, 15.87f, -2.4751f);
        this.arm.func_78792_a(this.cube_r23);
        this.setRotationAngle(this.cube_r23, 3.0107f, 0f, -3.1416f);
        this.cube_r23.func_78784_a(0, 75).func_228303_a_(-0.5f, -0.5f, -2.5f, 1f, 1f, 5f, 0f, true);

        this.cube_r24 = new ModelRenderer(this);
        this.cube_r24.func_78793_a(2.5f, 8.9299f, -3.3888f);
        this.arm.func_78792_a(this.cube_r24);
        this.setRotationAngle(this.cube_r24, 3.0107f, 0f, -3.1416f);
        this.cube_r24.func_78784_a(0, 75).func_228303_a_(-0.5f, -0.5f, -2.5f, 1f, 1f, 5f, 0f, true);

        this.cube_r25 = new ModelRenderer(this);
        this.cube_r25.func_78793_a(0.5f, 8.9299f, -3.3888f);
        this.arm.func_78792_a(this.cube_r25);
        this.setRotationAngle(this.cube_r25, 3.0107f, 0f, -3.1416f);
        this.cube_r25.func_78784_a(0, 75).func_228303_a_(-0.5f, -0.5f, -2.5f, 1f, 1f, 5f, 0f, true);

        this.cube_r26 = new ModelRenderer(this);
        this.cube_r26.func_78793_a(0f, 12.5219f, -2.6440f);
        this.arm.func_78792_a(this.cube_r26);
        this.setRotationAngle(this.cube_r26, 0.1309f, 0f, 0f);
        this.cube_r26.func_78784_a(40, 60).func_228303_a_(-4.5f, -3.5f, 7f, 7f, 7f, 2f, 0f, true);

        this.cube_r27 = new ModelRenderer(this);
        this.cube_r27.func_78793_a(-1f, 10.1524f, 9.38f);
        this.arm.func_78792_a(this.cube_r27);
        this.setRotationAngle(this.cube_r27, 0.9683f, -0.0953f, -0.5766f);
        this.cube_r27.func_78784_a(36, 78).func_228303_a_(-1.5f, -1.5f, -1.5f, 3f, 3f, 3f, 0f, true);

        this.cube_r28 = new ModelRenderer(this);
        this.cube_r28.func_78793_a(-1.5f, 15.0283f, -4.8772f);
        this.arm.func_78792_a(this.cube_r28);
        this.setRotationAngle(this.cube_r28, 0.1309f, 0f, 0f);
        // The three 10×2×2 boxes share first and third coordinates and step down the second axis:
        // -0.5, then -2.9989, then -5.5.
        this.cube_r28.func_78784_a(0, 38).func_228303_a_(-4.5f, -0.5f, 7f, 10f, 2f, 2f, 0f, true);
        this.cube_r28.func_78784_a(52, 20).func_228303_a_(-4.5f, -2.9989f, 7f, 10f, 2f, 2f, 0f, true);
        this.cube_r28.func_78784_a(48, 39).func_228303_a_(-4.5f, -5.5f, 7f, 10f, 2f, 2f, 0f, true);

        this.cube_r29 = new ModelRenderer(this);
        this.cube_r29.func_78793_a(-5.5f, 13.9010f, -14.3336f);
        this.arm.func_78792_a(this.cube_r29);
        this.setRotationAngle(this.cube_r29, 0.1355f, -0.2595f, -0.0350f);
        this.cube_r29.func_78784_a(66, 80).func_228303_a_(-1f, -2.5f, -1f, 2f, 5f, 2f, 0f, true);

        this.cube_r30 = new ModelRenderer(this);
        this.cube_r30.func_78793_a(5.1234f, 4.8503f, -1.6237f);
        this.arm.func_78792_a(this.cube_r30);
        this.setRotationAngle(this.cube_r30, -0.1791f, -0.1920f, -0.8117f);
        this.cube_r30.func_78784_a(0, 0).func_228303_a_(1f, 2.5f, 0.1f, 0f, 2f, 0f, 0f, true);

        this.cube_r31 = new ModelRenderer(this);
        this.cube_r31.func_78793_a(-5.7730f, 14.1375f, -16.1297f);
        this.arm.func_78792_a(this.cube_r31);
        this.setRotationAngle(this.cube_r31, 0.1767f, -0.7340f, -0.1190f);
        this.cube_r31.func_78784_a(68, 24).func_228303_a_(-1f, -2.5f, -2.5f, 2f, 5f, 5f, 0f, true);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only forwards to BipedModel with unchanged arguments, so every pose value comes from the
        // superclass.
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Runs on every call, before the slot check and before drawing, so the roots always
        // receive the inherited parts as posed for this frame. If it ran after drawing, the output
        // would use the previous call's state.
        this.arm.func_217177_a(this.field_178723_h);
        this.Body.func_217177_a(this.field_78115_e);

        // Body is drawn before arm, and light, overlay and the colour factors pass through
        // unchanged. For any other slot, the parts are still updated above but nothing is drawn.
        if (this.slotType == EquipmentSlotType.CHEST) {
            this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
            this.arm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /**
     * Writes the three values directly, with no range check or conversion. Callers must pass
     * numbers in the units those fields already use, and the constructor is the only caller here.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
