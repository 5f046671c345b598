/*
 * Builds a partial morph model for a living entity: a head with horns, a body carrying a two-piece
 * tail and a frill plate, two arms and two legs. The constructor hangs each cube_r, tail, frills
 * and leg_r part under a root part. Each animation call spins the frills while
 * HelicopterFrillsAbility is equipped and continuous, sways the tail while the entity moves,
 * swings the legs, shifts the leg pivots when crouching, and adds a kick when field_217112_c is
 * positive and the entity is black leg. Rendering draws the legs at normal size, then the body,
 * head and arms scaled by 1.1 and shifted up.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.talsario.cartaddon.abilities.ryutriceratops.HelicopterFrillsAbility;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.ability.AbilityDataCapability;
import xyz.pixelatedw.mineminenomi.data.entity.ability.IAbilityData;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class TriceratopsHeavyPartialModel2<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

    /**
     * Only the six roots (head, body, two arms, two legs) are drawn directly in func_225598_a_.
     * Every other part is passed to a root's func_78792_a and is never drawn on its own here.
     */
    public final ModelRenderer headScales;
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    public final ModelRenderer bodyScales;
    private final ModelRenderer tail;
    private final ModelRenderer tail2;
    /**
     * The only part the ability turns. Its four children share one offset, (-0.051, -2.4842,
     * 4.9025), so they turn together about frills' y angle.
     */
    private final ModelRenderer frills;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer cube_r11;
    private final ModelRenderer cube_r12;
    public final ModelRenderer leftArmScales;
    public final ModelRenderer rightArmScales;
    private final ModelRenderer leftLegScales;
    private final ModelRenderer leg_r1;
    private final ModelRenderer leg_r2;
    private final ModelRenderer rightLegScales;
    private final ModelRenderer leg_r3;
    private final ModelRenderer leg_r4;

    public TriceratopsHeavyPartialModel2() {
        super(1f);
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        headScales = new ModelRenderer(this);
        headScales.func_78793_a(0.0F, -3.0F, 0.0F);
        // The 0.26 argument appears only on the head, body and arm root boxes; every child box
        // passes 0.0.
        headScales.func_78784_a(34, 17).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.26F, false);

        // cube_r1 to cube_r3 mirror cube_r4 to cube_r6. The x offset flips sign and the y and z
        // angles are negated: cube_r1 is (1.0, 0.9574, -0.2912, 0.2525) and cube_r4 is (-1.0,
        // 0.9574, 0.2912, -0.2525). The box x start becomes -(2.8792 + 3) = -5.8792.
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(1.0F, -10.9549F, -7.8512F);
        headScales.func_78792_a(cube_r1);
        setRotationAngle(cube_r1, 0.9574F, -0.2912F, 0.2525F);
        cube_r1.func_78784_a(46, 62).func_228303_a_(2.8792F, 1.5185F, -1.8208F, 3.0F, 4.0F, 3.0F, 0.0F, false);

        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(1.0F, -9.9169F, -8.4076F);
        headScales.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 1.2505F, -0.2965F, 0.1872F);
        cube_r2.func_78784_a(24, 36).func_228303_a_(3.2665F, -3.0034F, -0.6083F, 2.0F, 5.0F, 2.0F, 0.0F, false);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(1.0F, -12.0023F, -12.6655F);
        headScales.func_78792_a(cube_r3);
        setRotationAngle(cube_r3, 0.9797F, 0.0324F, 0.0897F);
        cube_r3.func_78784_a(16, 59).func_228303_a_(4.8244F, -0.1236F, -0.0062F, 1.0F, 4.0F, 1.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(-1.0F, -10.9549F, -7.8512F);
        headScales.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.9574F, 0.2912F, -0.2525F);
        cube_r4.func_78784_a(62, 49).func_228303_a_(-5.8792F, 1.5185F, -1.8208F, 3.0F, 4.0F, 3.0F, 0.0F, false);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(-1.0F, -9.9169F, -8.4076F);
        headScales.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, 1.2505F, 0.2965F, -0.1872F);
        cube_r5.func_78784_a(16, 52).func_228303_a_(-5.2665F, -3.0034F, -0.6083F, 2.0F, 5.0F, 2.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(-1.0F, -12.0023F, -12.6655F);
        headScales.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, 0.9797F, -0.0324F, -0.0897F);
        cube_r6.func_78784_a(20, 59).func_228303_a_(-5.8244F, -0.1236F, -0.0062F, 1.0F, 4.0F, 1.0F, 0.0F, false);

        // cube_r7 and cube_r8 sit on the centre line (x = 0) and are tilted only about x, so they
        // need no mirrored twin.
        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(0.0F, -4.0F, -2.7301F);
        headScales.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, 1.309F, 0.0F, 0.0F);
        cube_r7.func_78784_a(24, 43).func_228303_a_(-1.0F, -3.0F, -1.2647F, 2.0F, 3.0F, 2.0F, 0.0F, false);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(0.0F, -4.7144F, -5.8407F);
        headScales.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, 0.9599F, 0.0F, 0.0F);
        cube_r8.func_78784_a(62, 60).func_228303_a_(-0.5F, -2.5F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);

        bodyScales = new ModelRenderer(this);
        bodyScales.func_78793_a(0.0F, -3.0F, 0.0F);
        bodyScales.func_78784_a(0, 36).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.26F, false);

        // The tail hangs from the body at (0, 12, 2) and is tilted by -0.2618. tail2 hangs from
        // tail at z = 11, so it inherits tail's sway and its own 0.2182 tilt partly undoes the
        // parent's.
        tail = new ModelRenderer(this);
        tail.func_78793_a(0.0F, 12.0F, 2.0F);
        bodyScales.func_78792_a(tail);
        setRotationAngle(tail, -0.2618F, 0.0F, 0.0F);
        tail.func_78784_a(0, 17).func_228303_a_(-2.5F, -3.1192F, -0.801F, 5.0F, 7.0F, 12.0F, 0.0F, false);

        tail2 = new ModelRenderer(this);
        tail2.func_78793_a(0.0F, 0.5F, 11.0F);
        tail.func_78792_a(tail2);
        setRotationAngle(tail2, 0.2182F, 0.0F, 0.0F);
        tail2.func_78784_a(34, 33).func_228303_a_(-1.5F, -2.477F, -0.2017F, 3.0F, 5.0F, 11.0F, 0.0F, false);

        // Zero offset and no angle, so the spin written in the animation method starts from the
        // body's own orientation.
        frills = new ModelRenderer(this);
        frills.func_78793_a(0.0F, 0.0F, 0.0F);
        bodyScales.func_78792_a(frills);


        // cube_r9 to cube_r11 each hold four flat boxes with zero depth. cube_r9 and cube_r11 sit
        // on opposite sides, with roughly mirrored x positions. cube_r12 holds the single 18 by 15
        // by 2 plate.
        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(-0.051F, -2.4842F, 4.9025F);
        frills.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, -1.3804F, 0.3434F, 0.0667F);
        cube_r9.func_78784_a(32, 63).func_228303_a_(-7.1047F, 8.7587F, 0.2496F, 2.0F, 2.0F, 0.0F, 0.0F, false);
        cube_r9.func_78784_a(56, 14).func_228303_a_(-8.6797F, 5.2587F, 0.0004F, 2.0F, 2.0F, 0.0F, 0.0F, false);
        cube_r9.func_78784_a(28, 63).func_228303_a_(-10.2547F, 1.1588F, -0.2487F, 2.0F, 2.0F, 0.0F, 0.0F, false);
        cube_r9.func_78784_a(24, 63).func_228303_a_(-11.8296F, -2.7413F, -0.4978F, 2.0F, 2.0F, 0.0F, 0.0F, false);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(-0.051F, -2.4842F, 4.9025F);
        frills.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, -1.2833F, 0.4205F, 0.1201F);
        cube_r10.func_78784_a(40, 14).func_228303_a_(-10.438F, -4.797F, 0.1286F, 2.0F, 3.0F, 0.0F, 0.0F, false);
        cube_r10.func_78784_a(62, 56).func_228303_a_(-6.8127F, -7.4875F, 0.1286F, 2.0F, 4.0F, 0.0F, 0.0F, false);
        cube_r10.func_78784_a(58, 62).func_228303_a_(-2.2812F, -9.6006F, 0.1286F, 2.0F, 4.0F, 0.0F, 0.0F, false);
        cube_r10.func_78784_a(44, 14).func_228303_a_(2.2503F, -10.7137F, 0.1286F, 2.0F, 3.0F, 0.0F, 0.0F, false);

        cube_r11 = new ModelRenderer(this);
        cube_r11.func_78793_a(-0.051F, -2.4842F, 4.9025F);
        frills.func_78792_a(cube_r11);
        setRotationAngle(cube_r11, -1.3405F, 0.2947F, 0.0814F);
        cube_r11.func_78784_a(36, 63).func_228303_a_(6.6494F, -8.5656F, -0.6922F, 2.0F, 2.0F, 0.0F, 0.0F, false);
        cube_r11.func_78784_a(52, 14).func_228303_a_(7.887F, -4.6406F, -0.4431F, 2.0F, 2.0F, 0.0F, 0.0F, false);
        cube_r11.func_78784_a(48, 14).func_228303_a_(9.1246F, -0.7155F, -0.194F, 2.0F, 2.0F, 0.0F, 0.0F, false);
        cube_r11.func_78784_a(60, 14).func_228303_a_(10.3622F, 3.2096F, 0.0551F, 2.0F, 2.0F, 0.0F, 0.0F, false);

        cube_r12 = new ModelRenderer(this);
        cube_r12.func_78793_a(-0.051F, -2.4842F, 4.9025F);
        frills.func_78792_a(cube_r12);
        setRotationAngle(cube_r12, -1.309F, 0.0F, 0.0F);
        cube_r12.func_78784_a(0, 0).func_228303_a_(-8.949F, -6.4299F, -0.8714F, 18.0F, 15.0F, 2.0F, 0.0F, false);

        leftArmScales = new ModelRenderer(this);
        leftArmScales.func_78793_a(5.0F, -1.0F, 0.0F);
        leftArmScales.func_78784_a(62, 33).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.26F, false);

        rightArmScales = new ModelRenderer(this);
        rightArmScales.func_78793_a(-5.0F, -1.0F, 0.0F);
        rightArmScales.func_78784_a(62, 41).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.26F, false);

        // The pivot y = 9 and z = 0 set here are the values restored whenever the entity is not
        // crouching.
        leftLegScales = new ModelRenderer(this);
        leftLegScales.func_78793_a(3.5F, 9.0F, 0.0F);
        leftLegScales.func_78784_a(62, 0).func_228303_a_(-2.0F, 13.0F, -2.0F, 5.0F, 2.0F, 5.0F, 0.0F, false);

        leg_r1 = new ModelRenderer(this);
        leg_r1.func_78793_a(0.5F, 14.0F, 3.0F);
        leftLegScales.func_78792_a(leg_r1);
        setRotationAngle(leg_r1, 0.3491F, 0.0F, 0.0F);
        leg_r1.func_78784_a(46, 49).func_228303_a_(-2.0F, -9.0F, -3.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

        leg_r2 = new ModelRenderer(this);
        leg_r2.func_78793_a(0.0F, 3.2595F, 1.5092F);
        leftLegScales.func_78792_a(leg_r2);
        setRotationAngle(leg_r2, -0.1314F, 0.0114F, -0.0865F);
        leg_r2.func_78784_a(40, 0).func_228303_a_(-2.5F, -3.5F, -4.5092F, 5.0F, 8.0F, 6.0F, 0.0F, false);

        // Mirrors the left leg. leg_r4 negates leg_r2's y and z angles, and the foot box starts at
        // x = -3 instead of -2.
        rightLegScales = new ModelRenderer(this);
        rightLegScales.func_78793_a(-3.5F, 9.0F, 0.0F);
        rightLegScales.func_78784_a(62, 7).func_228303_a_(-3.0F, 13.0F, -2.0F, 5.0F, 2.0F, 5.0F, 0.0F, false);

        leg_r3 = new ModelRenderer(this);
        leg_r3.func_78793_a(-0.5F, 14.0F, 3.0F);
        rightLegScales.func_78792_a(leg_r3);
        setRotationAngle(leg_r3, 0.3491F, 0.0F, 0.0F);
        leg_r3.func_78784_a(0, 52).func_228303_a_(-2.0F, -9.0F, -3.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

        leg_r4 = new ModelRenderer(this);
        leg_r4.func_78793_a(0.0F, 3.2595F, 1.5092F);
        rightLegScales.func_78792_a(leg_r4);
        setRotationAngle(leg_r4, -0.1314F, -0.0114F, 0.0865F);
        leg_r4.func_78784_a(24, 49).func_228303_a_(-2.5F, -3.5F, -4.5092F, 5.0F, 8.0F, 6.0F, 0.0F, false);
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

        IAbilityData prop = AbilityDataCapability.get(entity);
        // When the ability is not equipped, or is equipped but not continuous, nothing here writes
        // the frills' y angle, so it keeps whatever value it last had.
        HelicopterFrillsAbility helicopterFrillsAbility = prop.getEquippedAbility(HelicopterFrillsAbility.INSTANCE);
        if(helicopterFrillsAbility != null) {
            if(helicopterFrillsAbility.isContinuous()) {
                // The angle grows with age and is never wrapped; for ageInTicks = 3.5 it is 35.
                frills.field_78796_g = (ageInTicks) * 10f;
            }
        }

        float tailSpeed = 0.2F;
        float tailAmp = 0.1F;

        // Sums the squares of the field_72450_a and field_72449_c components of func_213322_ci().
        // For example, 0.03 and 0.02 give 0.0013, which exceeds 0.001, so the entity counts as
        // moving.
        boolean isMoving = entity.func_213322_ci().field_72450_a * entity.func_213322_ci().field_72450_a + entity.func_213322_ci().field_72449_c * entity.func_213322_ci().field_72449_c > 0.001;

        if (isMoving) {
            // Worked example at ageInTicks = 10: tail gets sin(2) * 0.1 ≈ 0.091. tail2 lags by
            // half a radian with 90% of the amplitude, so it gets sin(2.5) * 0.09 ≈ 0.054.
            tail.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed) * tailAmp;
            tail2.field_78796_g = (float) Math.sin(ageInTicks * tailSpeed + 0.5f) * (tailAmp * 0.9f);
        } else {

            // When still, each call keeps 80% of the sway, so 0.1 becomes 0.08 and then 0.064. How
            // fast the tail settles therefore depends on how often this method runs.
            tail.field_78796_g *= 0.8f;
            tail2.field_78796_g *= 0.8f;
        }

        float limbSpeed = 0.5F;

        this.rightLegScales.field_78795_f = 0F + MathHelper.func_76134_b(limbSwing * limbSpeed) * 0.5F * limbSwingAmount;
        // Adding π to the argument puts the left leg half a cycle from the right. Both swings
        // scale with limbSwingAmount, so a limbSwingAmount of 0 leaves both legs at 0.
        this.leftLegScales.field_78795_f = 0F + MathHelper.func_76134_b(limbSwing * limbSpeed + (float) Math.PI) * 0.5F * limbSwingAmount;
        // The reset is needed because the kick branch adds to this angle twice. Without it, the
        // additions would pile up across calls.
        this.rightLegScales.field_78796_g = 0F;

        // While crouching, both leg pivots are moved back and down. Otherwise they return to the
        // pivots set in the constructor.
        if (entity.func_226271_bk_()) {
            this.rightLegScales.field_78798_e = 2.0F;
            this.rightLegScales.field_78797_d = 9.5F;
            this.leftLegScales.field_78798_e = 2.0F;
            this.leftLegScales.field_78797_d = 9.5F;
        } else {
            this.rightLegScales.field_78798_e = 0.0F;
            this.rightLegScales.field_78797_d = 9.0F;
            this.leftLegScales.field_78798_e = 0.0F;
            this.leftLegScales.field_78797_d = 9.0F;
        }

        // The kick branch runs only when this copied value is above zero and the entity's stats
        // report black leg; otherwise the leg angles from the walk swing stand.
        this.field_217112_c = entity.field_70733_aJ;
        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();

        if (this.field_217112_c > 0.0F && isBlackLeg) {
            // The result is scaled by 0.2. It is reused three times below, once on field_178722_k
            // and twice on the right leg.
            this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;

            this.rightLegScales.field_78796_g += this.field_78115_e.field_78796_g;
            // The right leg started this call at a y angle of 0. This line and the one before it
            // add v, and the last line adds 2v, so the right leg ends at 3v. For v = 0.1, that is
            // 0.3.
            this.field_178722_k.field_78796_g += this.field_78115_e.field_78796_g;

            // swingEase = 1 - (1 - p)^4 eases the kick in quickly. For p = 0.5, swingEase = 0.9375.
            float swingEase = 1.0F - this.field_217112_c;
            swingEase = swingEase * swingEase;
            swingEase = swingEase * swingEase;
            swingEase = 1.0F - swingEase;

            float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
            // The tilt is weighted by how far field_78116_c's x angle is from 0.7, times 0.75. It
            // shrinks to zero where the func_76126_a term does.
            float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;

            // Replaces the walk swing written above for the right leg only. It is computed in
            // double, from field_178723_h's x angle less the lift and tilt, then cast back to
            // float.
            this.rightLegScales.field_78795_f = (float) (this.field_178723_h.field_78795_f - (swingLift * 1.5D + swingTilt));

            this.rightLegScales.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
        }
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.rightLegScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        // The legs are drawn before the scaling below, so they keep their constructor size and
        // position.
        this.leftLegScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        // The matching func_227865_b_ at the end of the method must stay paired with this call.
        // That pairing is what limits the 1.1 scale and the -0.18 shift to the body, head and
        // arms.
        matrixStack.func_227860_a_();

        float scale = 1.1f;
        matrixStack.func_227862_a_(scale, scale, scale);
        matrixStack.func_227861_a_(0, -0.18, 0);

        bodyScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        headScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        leftArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        rightArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        matrixStack.func_227865_b_();
    }

    /**
     * Writes the three angle fields directly. The constructor calls it once per rotated part;
     * afterwards the animation method overwrites the y angle of tail, tail2 and frills and the leg
     * y angles.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * Both first-person methods are empty, so this model draws nothing for first-person arms or
     * legs.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) { }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) { }
}
