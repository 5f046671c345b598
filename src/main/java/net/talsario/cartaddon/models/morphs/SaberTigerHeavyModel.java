/*
 * Builds a heavy four-legged body with a segmented tail out of box parts, poses it each frame from
 * the entity's state, and draws it. The constructor arranges the boxes as a tree under six
 * parent-less parts: Head, Body, the two arms and the two legs. func_225597_a_ resets those six
 * parts and the Tail, then adds head look, walking swing, crouch offsets, tail motion and an
 * attack swing. The attack is a right-leg kick when EntityStatsCapability reports isBlackLeg, and
 * a right-arm strike otherwise. The angles and offsets it writes are what func_225598_a_ and the
 * two first-person helpers draw.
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

public class SaberTigerHeavyModel<T extends LivingEntity> extends MorphModel<T> {
    /**
     * Only Head, Body, RightArm, LeftArm, LeftLeg and RightLeg have no parent. Every other field
     * is attached beneath one of them in the constructor and keeps the angles set there. The one
     * exception is Tail, which func_225597_a_ also moves.
     */
    private final ModelRenderer Head;
    private final ModelRenderer ears_r1;
    private final ModelRenderer ears_r2;
    private final ModelRenderer MouthTop;
    private final ModelRenderer Nose_r1;
    private final ModelRenderer Whiskers_r1;
    private final ModelRenderer Whiskers_r2;
    private final ModelRenderer MouthBottom;
    private final ModelRenderer Body;
    private final ModelRenderer cube_r1;
    private final ModelRenderer Tail;
    private final ModelRenderer Tail2;
    private final ModelRenderer Tail3;
    private final ModelRenderer Tail4;
    private final ModelRenderer RightArm;
    private final ModelRenderer LeftArm;
    private final ModelRenderer LeftLeg;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer RightLeg;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;

    public SaberTigerHeavyModel() {
        super(1.0F);

        this.field_78090_t = 256;
        this.field_78089_u = 256;

        // Head and Body are given the same pivot (0, -21.7, -2.0), so the head's yaw and pitch
        // turn about the same point the body hangs from.
        Head = new ModelRenderer(this);
        Head.func_78793_a(0.0F, -21.7F, -2.0F);
        Head.func_78784_a(57, 0).func_228303_a_(-5.0F, -10.6F, -6.8F, 10.0F, 10.0F, 10.0F, -0.1F, false);

        // ears_r2 mirrors ears_r1. The pivot x is negated (3.6 to -3.6), the y and z angles are
        // negated, and the box x is shifted from -1 to -2 so the 3-wide box sits on the other side
        // of its pivot.
        ears_r1 = new ModelRenderer(this);
        ears_r1.func_78793_a(3.6F, -10.5F, -1.0F);
        Head.func_78792_a(ears_r1);
        setRotationAngle(ears_r1, -0.3123F, 0.1586F, 0.4549F);
        ears_r1.func_78784_a(102, 73).func_228303_a_(-1.0F, -2.0F, -1.0F, 3.0F, 3.0F, 2.0F, 0.0F, false);

        ears_r2 = new ModelRenderer(this);
        ears_r2.func_78793_a(-3.6F, -10.5F, -1.0F);
        Head.func_78792_a(ears_r2);
        setRotationAngle(ears_r2, -0.3123F, -0.1586F, -0.4549F);
        ears_r2.func_78784_a(116, 91).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 3.0F, 2.0F, 0.0F, false);

        // MouthTop and MouthBottom are children of Head, so they follow its yaw and pitch. Nose
        // and whiskers hang under MouthTop. The whisker boxes have zero depth, and the second box
        // sits below the first: -2.9833 + 4 = 1.0167, versus a start of 0.9167.
        MouthTop = new ModelRenderer(this);
        MouthTop.func_78793_a(0.0F, -3.5167F, -6.6421F);
        Head.func_78792_a(MouthTop);
        MouthTop.func_78784_a(6, 154).func_228303_a_(-3.5F, -2.9833F, -5.1579F, 7.0F, 4.0F, 5.0F, 0.1F, false);
        MouthTop.func_78784_a(32, 154).func_228303_a_(-3.5F, 0.9167F, -5.1579F, 7.0F, 4.0F, 5.0F, -0.1F, false);
        MouthTop.func_78784_a(6, 140).func_228303_a_(-1.5F, -3.4833F, -5.0579F, 3.0F, 1.0F, 2.0F, 0.0F, false);

        Nose_r1 = new ModelRenderer(this);
        Nose_r1.func_78793_a(0.0F, -2.9833F, -1.0579F);
        MouthTop.func_78792_a(Nose_r1);
        setRotationAngle(Nose_r1, 0.0873F, 0.0F, 0.0F);
        Nose_r1.func_78784_a(36, 144).func_228303_a_(-1.5F, -0.5F, -2.0F, 3.0F, 1.0F, 4.0F, -0.01F, false);

        Whiskers_r1 = new ModelRenderer(this);
        Whiskers_r1.func_78793_a(-3.3F, -1.4833F, -5.3579F);
        MouthTop.func_78792_a(Whiskers_r1);
        setRotationAngle(Whiskers_r1, 0.0F, -0.0524F, 0.0F);
        Whiskers_r1.func_78784_a(20, 145).func_228303_a_(-3.0F, -1.5F, 0.0F, 5.0F, 4.0F, 0.0F, 0.0F, false);

        Whiskers_r2 = new ModelRenderer(this);
        Whiskers_r2.func_78793_a(3.3F, -1.4833F, -5.3579F);
        MouthTop.func_78792_a(Whiskers_r2);
        setRotationAngle(Whiskers_r2, 0.0F, 0.0524F, 0.0F);
        Whiskers_r2.func_78784_a(20, 139).func_228303_a_(-2.0F, -1.5F, 0.0F, 5.0F, 4.0F, 0.0F, 0.0F, false);

        MouthBottom = new ModelRenderer(this);
        MouthBottom.func_78793_a(0.0F, -2.9333F, -6.8333F);
        Head.func_78792_a(MouthBottom);
        MouthBottom.func_78784_a(29, 70).func_228303_a_(-3.0F, 0.4333F, -4.6667F, 6.0F, 3.0F, 5.0F, 0.0F, false);
        MouthBottom.func_78784_a(57, 21).func_228303_a_(-3.0F, 3.4333F, -4.6667F, 6.0F, 3.0F, 0.0F, 0.0F, false);
        MouthBottom.func_78784_a(116, 84).func_228303_a_(-3.0F, -0.4667F, -4.6667F, 6.0F, 1.0F, 5.0F, -0.1F, false);

        Body = new ModelRenderer(this);
        Body.func_78793_a(0.0F, -21.7F, -2.0F);
        Body.func_78784_a(0, 25).func_228303_a_(-8.5F, -1.3F, -4.3F, 17.0F, 11.0F, 10.0F, -0.1F, false);
        Body.func_78784_a(53, 69).func_228303_a_(-7.5F, -3.1F, -3.8F, 15.0F, 2.0F, 9.0F, -0.1F, false);
        Body.func_78784_a(0, 47).func_228303_a_(-8.5F, 11.0F, -1.2F, 17.0F, 13.0F, 9.0F, 0.0F, false);

        // cube_r1 is pitched 0.1745 rad, about 10°, relative to Body. Body itself is zeroed again
        // on every pose call, so this tilt is the only one left at rest.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(0.0F, 6.4F, 3.0F);
        Body.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.1745F, 0.0F, 0.0F);
        cube_r1.func_78784_a(0, 0).func_228303_a_(-9.0F, -7.0F, -6.0F, 18.0F, 14.0F, 10.0F, 0.0F, false);

        // Each tail segment's pivot sits near the end of the one before it. Tail's box ends at z
        // 0.4307 + 15 ≈ 15.43, and Tail2 is placed at z 15.5. Tail2's pivot y of 4.0 plus its box
        // y of -5.5057 gives -1.5057, matching Tail's box y. Only Tail is ever rotated, so Tail2
        // to Tail4 follow it rigidly.
        Tail = new ModelRenderer(this);
        Tail.func_78793_a(0.0F, 19.5F, 7.4F);
        Body.func_78792_a(Tail);
        Tail.func_78784_a(53, 47).func_228303_a_(-3.0F, -1.5057F, 0.4307F, 6.0F, 6.0F, 15.0F, 0.0F, false);

        Tail2 = new ModelRenderer(this);
        Tail2.func_78793_a(0.0F, 4.0F, 15.5F);
        Tail.func_78792_a(Tail2);
        Tail2.func_78784_a(98, 0).func_228303_a_(-3.0F, -5.5057F, 0.0307F, 6.0F, 6.0F, 9.0F, 0.1F, false);

        Tail3 = new ModelRenderer(this);
        Tail3.func_78793_a(0.0F, 0.0F, 9.2F);
        Tail2.func_78792_a(Tail3);
        Tail3.func_78784_a(55, 25).func_228303_a_(-3.0F, -5.5057F, 0.0307F, 6.0F, 6.0F, 14.0F, 0.2F, false);

        Tail4 = new ModelRenderer(this);
        Tail4.func_78793_a(0.0F, 0.0F, 14.3F);
        Tail3.func_78792_a(Tail4);
        Tail4.func_78784_a(102, 57).func_228303_a_(-3.0F, -5.5057F, 0.0307F, 6.0F, 6.0F, 9.0F, 0.3F, false);

        // LeftArm uses the same texture offsets as RightArm with the final flag set to true. Its
        // box x values mirror about the pivot: -8 becomes 0, -7.5 becomes 0.5, and -7 becomes 1.
        RightArm = new ModelRenderer(this);
        RightArm.func_78793_a(-9.0F, -19.1333F, -1.0F);
        RightArm.func_78784_a(96, 39).func_228303_a_(-8.0F, -3.1667F, -4.0F, 8.0F, 9.0F, 8.0F, 0.0F, false);
        RightArm.func_78784_a(29, 81).func_228303_a_(-7.5F, 5.8333F, -3.5F, 7.0F, 16.0F, 7.0F, 0.0F, false);
        RightArm.func_78784_a(0, 112).func_228303_a_(-7.0F, 21.8333F, -3.0F, 6.0F, 4.0F, 6.0F, 0.0F, false);

        LeftArm = new ModelRenderer(this);
        LeftArm.func_78793_a(9.0F, -19.1333F, -1.0F);
        LeftArm.func_78784_a(96, 39).func_228303_a_(0.0F, -3.1667F, -4.0F, 8.0F, 9.0F, 8.0F, 0.0F, true);
        LeftArm.func_78784_a(29, 81).func_228303_a_(0.5F, 5.8333F, -3.5F, 7.0F, 16.0F, 7.0F, 0.0F, true);
        LeftArm.func_78784_a(0, 112).func_228303_a_(1.0F, 21.8333F, -3.0F, 6.0F, 4.0F, 6.0F, 0.0F, true);

        // Both legs share the pivot (0, 1.0, 2.5). Their left or right placement comes from the
        // box x values (1.5 to 7.5 versus -7.5 to -1.5), not from the pivot, so leg pitch swings
        // both legs about the body's centre line.
        LeftLeg = new ModelRenderer(this);
        LeftLeg.func_78793_a(0.0F, 1.0F, 2.5F);
        LeftLeg.func_78784_a(25, 116).func_228303_a_(1.5F, 19.0F, -9.0097F, 6.0F, 4.0F, 6.0F, 0.0F, false);
        LeftLeg.func_78784_a(50, 105).func_228303_a_(5.5F, 19.0F, -9.9097F, 2.0F, 4.0F, 1.0F, -0.1F, false);
        LeftLeg.func_78784_a(116, 97).func_228303_a_(3.5F, 19.0F, -9.9097F, 2.0F, 4.0F, 1.0F, -0.1F, false);
        LeftLeg.func_78784_a(50, 111).func_228303_a_(1.5F, 19.0F, -9.9097F, 2.0F, 4.0F, 1.0F, -0.1F, false);

        // The three child pieces are pitched -0.6981, -1.7453 and -0.6981 rad, about -40°, -100°
        // and -40°. RightLeg's cube_r5 to cube_r7 repeat these angles with x mirrored.
        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(1.0F, 13.2F, 4.5F);
        LeftLeg.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, -0.6981F, 0.0F, 0.0F);
        cube_r2.func_78784_a(83, 104).func_228303_a_(1.0F, 0.9073F, -4.7097F, 5.0F, 11.0F, 5.0F, 0.0F, false);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(0.5F, 10.0F, -4.7F);
        LeftLeg.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, -1.7453F, 0.0F, 0.0F);
        cube_r3.func_78784_a(0, 94).func_228303_a_(1.0F, -9.6353F, -3.507F, 6.0F, 11.0F, 6.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(0.0F, 6.0F, -3.7F);
        LeftLeg.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, -0.6981F, 0.0F, 0.0F);
        cube_r4.func_78784_a(58, 81).func_228303_a_(1.0F, -8.0F, -5.0F, 7.0F, 15.0F, 7.0F, -0.1F, false);

        RightLeg = new ModelRenderer(this);
        RightLeg.func_78793_a(0.0F, 1.0F, 2.5F);
        RightLeg.func_78784_a(116, 73).func_228303_a_(-7.5F, 19.0F, -9.0097F, 6.0F, 4.0F, 6.0F, 0.0F, false);
        RightLeg.func_78784_a(50, 117).func_228303_a_(-7.5F, 19.0F, -9.9097F, 2.0F, 4.0F, 1.0F, -0.1F, false);
        RightLeg.func_78784_a(83, 121).func_228303_a_(-5.5F, 19.0F, -9.9097F, 2.0F, 4.0F, 1.0F, -0.1F, false);
        RightLeg.func_78784_a(90, 121).func_228303_a_(-3.5F, 19.0F, -9.9097F, 2.0F, 4.0F, 1.0F, -0.1F, false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(-1.0F, 13.2F, 4.5F);
        RightLeg.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, -0.6981F, 0.0F, 0.0F);
        cube_r5.func_78784_a(104, 104).func_228303_a_(-6.0F, 0.9073F, -4.7097F, 5.0F, 11.0F, 5.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-0.5F, 10.0F, -4.7F);
        RightLeg.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, -1.7453F, 0.0F, 0.0F);
        cube_r6.func_78784_a(58, 104).func_228303_a_(-7.0F, -9.6353F, -3.507F, 6.0F, 11.0F, 6.0F, 0.0F, false);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(0.0F, 6.0F, -3.7F);
        RightLeg.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, -0.6981F, 0.0F, 0.0F);
        cube_r7.func_78784_a(87, 81).func_228303_a_(-8.0F, -8.0F, -5.0F, 7.0F, 15.0F, 7.0F, -0.1F, false);

        // Stores the six parent-less parts in the inherited fields. These are the same six that
        // func_225598_a_ draws.
        super.field_78116_c = Head;
        super.field_78115_e = Body;
        super.field_178724_i = this.LeftArm;
        super.field_178723_h = this.RightArm;
        super.field_178722_k = this.LeftLeg;
        super.field_178721_j = this.RightLeg;
    }

    @Override
    public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        boolean elytraFlying = entity.func_184599_cB() > 4;
        boolean swimming = entity.func_213314_bj();
        // These calls restate the constructor's values for the six parent-less parts. The crouch
        // branch and the arm strike below then adjust from the same base on every call, instead of
        // piling onto the previous frame's result.
        this.Head.func_78793_a(0.0F, -21.7F, -2.0F);
        this.Body.func_78793_a(0.0F, -21.7F, -2.0F);
        this.RightArm.func_78793_a(-9.0F, -19.1333F, -1.0F);
        this.LeftArm.func_78793_a(9.0F, -19.1333F, -1.0F);
        this.RightLeg.func_78793_a(0.0F, 1.0F, 2.5F);
        this.LeftLeg.func_78793_a(0.0F, 1.0F, 2.5F);
        // setRotationAngle overwrites all three angles. This clears the += and -= changes made
        // later, including Tail's idle yaw and the strike's roll on RightArm.
        setRotationAngle(this.Body, 0.0F, 0.0F, 0.0F);
        setRotationAngle(this.Tail, 0.0F, 0.0F, 0.0F);
        setRotationAngle(this.RightArm, 0.0F, 0.0F, 0.0F);
        setRotationAngle(this.LeftArm, 0.0F, 0.0F, 0.0F);
        setRotationAngle(this.RightLeg, 0.0F, 0.0F, 0.0F);
        setRotationAngle(this.LeftLeg, 0.0F, 0.0F, 0.0F);
        // Converts degrees to radians: a netHeadYaw of 30 gives about 0.5236.
        this.Head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
        // When entity.func_184599_cB() is above 4, the head pitch is held at -π/4 (-45°), whatever
        // headPitch is.
        if (elytraFlying) {
            this.Head.field_78795_f = -((float) Math.PI / 4F);
        } else if (this.field_205061_a > 0.0F) {
            if (swimming) {
                this.Head.field_78795_f = func_205060_a(this.Head.field_78795_f, -((float) Math.PI / 4F), this.field_205061_a);
            } else {
                this.Head.field_78795_f = func_205060_a(this.Head.field_78795_f, headPitch * ((float) Math.PI / 180F), this.field_205061_a);
            }
        } else {
            // Only the upper bound is capped. A headPitch of 45° gives 0.785 rad, which becomes
            // 0.6. A pitch of -45° stays at -0.785.
            this.Head.field_78795_f = headPitch * ((float) Math.PI / 180F);
            if (this.Head.field_78795_f > 0.6) {
                this.Head.field_78795_f = 0.6F;
            }
        }

        float divisor = 1.0F;

        // Arms swing at 0.4 × limbSwingAmount and legs at 0.7 ×, all at the same rate. With
        // limbSwing 0 and limbSwingAmount 1: RightArm is -0.4, LeftArm 0.4, RightLeg 0.7 and
        // LeftLeg -0.7. So RightArm moves with LeftLeg, and LeftArm with RightLeg.
        this.RightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / divisor;
        this.LeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / divisor;
        this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / divisor;
        this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / divisor;


        // The -0.15 is added after the walking swing, so it shifts the swing rather than replacing
        // it.
        if (!entity.func_184614_ca().func_190926_b()) {
            this.RightArm.field_78795_f += -0.15F;
        }

        // The changes here mix absolute values with relative ones. Body pitch, the leg
        // field_78798_e and the Head field_78798_e are set outright. The other offsets are added
        // to the values restored at the top of the method.
        if (entity.func_213453_ef()) {
            this.Body.field_78795_f = 0.2F;
            this.Body.field_78798_e -= 2.0F;
            this.Body.field_78797_d += 4.0F;
            this.RightArm.field_78795_f -= 0.3F;
            this.RightArm.field_78798_e -= 6.5F;
            this.RightArm.field_78797_d += 2.5F;
            this.LeftArm.field_78795_f -= 0.3F;
            this.LeftArm.field_78798_e -= 6.5F;
            this.LeftArm.field_78797_d += 2.5F;
            this.RightLeg.field_78798_e = 1.0F;
            this.RightLeg.field_78797_d -= 1.0F;
            this.LeftLeg.field_78798_e = 1.0F;
            this.LeftLeg.field_78797_d -= 1.0F;
            this.Head.field_78798_e = -13.0F;
            this.Head.field_78797_d += 6.0F;
        }
        // When entity.func_70051_ag() is true, the tail pitch swings around 0.1 with amplitude 0.2
        // × limbSwingAmount. The middle branch uses the same form with amplitude 0.05.
        if (entity.func_70051_ag()) {
            this.Tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
        } else {
            if (entity.func_213322_ci().func_189985_c() >= 0.01) {
                this.Tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
            } else {
                // The idle sway changes only yaw, within ±0.2. One cycle takes 2π / 0.06, about
                // 105 ticks. The tail's pitch stays at the 0 set above.
                this.Tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5);
            }
        }
        // Only a positive field_217112_c (p below) triggers an attack pose. At p = 0 both branches
        // are skipped.
        this.field_217112_c = entity.field_70733_aJ;

        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
        if (this.field_217112_c > 0.0F) {
            if (isBlackLeg) {
                // Black leg users attack with a kick of the right leg
                this.Body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
                // Both legs turn with the body's yaw, which is sin(√p × 2π) × 0.2. At p = 0.0625,
                // √p is 0.25 and the yaw is 0.2.
                this.RightLeg.field_78796_g += this.Body.field_78796_g;
                this.LeftLeg.field_78796_g += this.Body.field_78796_g;
                // swingEase = 1 − (1 − p)⁴ eases the swing. At p 0.5, swingEase is 0.9375 and
                // swingLift = sin(0.9375π) ≈ 0.196.
                float swingEase = 1.0F - this.field_217112_c;
                swingEase *= swingEase;
                swingEase *= swingEase;
                swingEase = 1.0F - swingEase;
                float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
                // swingTilt scales with how far head pitch is below 0.7. At pitch 0 it is 0.525 ×
                // sin(pπ).
                float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.Head.field_78795_f - 0.7F) * 0.75F;
                // The kick pitch is built from RightArm's pitch, which already includes the
                // walking swing and any held-item and crouch changes. At p = 1, swingLift is
                // sin(π) ≈ 0 and swingTilt is 0, so the leg ends at the arm's pitch.
                this.RightLeg.field_78795_f = (float) (this.RightArm.field_78795_f - (swingLift * 1.5 + swingTilt));
                // Together with the += above, RightLeg's yaw ends at 3 × the body yaw. At p =
                // 0.0625 that is 0.6, against 0.2 for LeftLeg.
                this.RightLeg.field_78796_g += this.Body.field_78796_g * 2.0F;
            } else {
                // The body yaw returns to 0 at p = 0.25, because √0.25 × 2π = π.
                this.Body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
                // These set RightArm's pivot outright. With a body yaw of 0, field_78798_e is 0
                // and field_78800_c is -8. With a yaw of 0.2 they are about 2.38 and -7.84.
                this.RightArm.field_78798_e = MathHelper.func_76126_a(this.Body.field_78796_g) * 12.0F;
                this.RightArm.field_78800_c = -MathHelper.func_76134_b(this.Body.field_78796_g) * 8.0F;
                this.RightArm.field_78796_g += this.Body.field_78796_g;
                // LeftArm is pulled the other way: a body yaw of 0.2 gives field_78798_e ≈ -0.99.
                // The same yaw is also added to LeftArm's yaw and pitch.
                this.LeftArm.field_78798_e = -MathHelper.func_76126_a(this.Body.field_78796_g) * 5.0F;
                this.LeftArm.field_78796_g += this.Body.field_78796_g;
                this.LeftArm.field_78795_f += this.Body.field_78796_g;
                float swingEase = 1.0F - this.field_217112_c;
                swingEase *= swingEase;
                swingEase *= swingEase;
                swingEase = 1.0F - swingEase;
                float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
                float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.Head.field_78795_f - 0.7F) * 0.75F;
                // The arm strike uses 1.2 × swingLift, against 1.5 for the kick.
                this.RightArm.field_78795_f = (float) (this.RightArm.field_78795_f - (swingLift * 1.2 + swingTilt));
                // As with the kick, RightArm's yaw ends at 3 × the body yaw.
                this.RightArm.field_78796_g += this.Body.field_78796_g * 2.0F;
                // The roll peaks at -0.4 when p = 0.5 and returns to 0 at p = 1. It adds to the 0
                // set at the top of the method.
                this.RightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
            }
        }
    }

    /**
     * Only the six parent-less parts are drawn here. Every other part was attached under one of
     * them with func_78792_a, so a new part must be attached the same way or drawn here as well.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Used both for the fixed child angles in the constructor and for the per-frame resets. All
     * three angles are always overwritten.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * The two sides mirror each other: -10 versus 10 about Vector3f.field_229183_f_, and x 0.5
     * versus -0.5, with the same y 1.25 and z 0.4. The rotation is applied before the translation.
     * Nothing here undoes these changes, so they remain on matrixStack after the call.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10.0F));
            matrixStack.func_227861_a_(0.5, 1.25, 0.4);
            RightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        } else {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10.0F));
            matrixStack.func_227861_a_(-0.5, 1.25, 0.4);
            LeftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        }
    }

    /**
     * Both sides apply the same 0.15 shift along z; only the part drawn differs. The shift is not
     * undone after drawing.
     */
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0, 0.00, 0.15);
            RightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        } else {
            matrixStack.func_227861_a_(0, 0.00, 0.15);
            LeftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        }
    }

    /**
     * The offset is applied after the super call, so it moves within whatever frame that call
     * leaves. x is -0.1 for HandSide.RIGHT and 0.1 for any other side, with y 0.8 and z -0.1.
     */
    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        super.func_225599_a_(side, matrixStack);
        matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.1 : 0.1, 0.8, -0.1);
    }
}
