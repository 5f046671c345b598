/*
 * Builds and poses a large humanoid morph model on a 512 by 512 texture: a head with an afro, a
 * body carrying a cape with shoulder pads and hanging sleeves, and two arms and two legs, most of
 * them doubled by a second box inflated by 0.25. The constructor hangs the afro from the head and
 * the cape pieces from the body, then points the base class's head, body, arm and leg fields at
 * these same parts, so both names always refer to one object. Each posing pass resets positions
 * and rotations, then applies the cape tilt from movement, head look, walk swing, the held-item
 * offset, the posture branch and finally the swing pose, in that order. Rendering draws only the
 * six root parts, and separate entry points draw a single arm or leg or shift the held-item
 * transform.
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

public class HitoDaibutsuModel<T extends LivingEntity> extends MorphModel<T> {

    private final ModelRenderer head;
    private final ModelRenderer afro;
    private final ModelRenderer body;
    private final ModelRenderer cape;
    /**
     * cube_r1 and cube_r2 each hold one flat strip of the cape and exist only to carry a small
     * roll around z.
     */
    private final ModelRenderer cube_r1;
    private final ModelRenderer cube_r2;
    /**
     * Pivot of the hanging cape; its x rotation is the cape swing angle, and the side panels,
     * shoulder pads and sleeves below it inherit that tilt.
     */
    private final ModelRenderer capeback;
    private final ModelRenderer caperight;
    private final ModelRenderer capeleft;
    private final ModelRenderer caperightshoulderpad;
    private final ModelRenderer caperightarm;
    private final ModelRenderer capeleftshoulderpad;
    private final ModelRenderer capeleftarm;
    private final ModelRenderer rightarm;
    private final ModelRenderer leftarm;
    private final ModelRenderer rightleg;
    private final ModelRenderer leftleg;

    public HitoDaibutsuModel() {
        super(1.0F);
        // Both values are set to 512; every texture offset passed to func_78784_a below stays
        // under 512.
        this.field_78090_t = 512;
        this.field_78089_u = 512;

        this.head = new ModelRenderer(this);
        this.head.func_78793_a(0.0F, -55.0F, -7.0F);
        this.head.func_78784_a(432, 158).func_228303_a_(-10.0F, -20.0F, -10.0F, 20.0F, 20.0F, 20.0F, 0.0F, false);
        // The second box repeats the first with 0.25 added on every side and takes its texture
        // from a different area, a pattern repeated for body, arms and legs.
        this.head.func_78784_a(432, 199).func_228303_a_(-10.0F, -20.0F, -10.0F, 20.0F, 20.0F, 20.0F, 0.25F, false);

        this.afro = new ModelRenderer(this);
        // The pivot y of 8.0225 and the box y of -36.0225 cancel to -28, so the afro's top sits at
        // a whole number inside head space.
        this.afro.func_78793_a(0.0F, 8.0225F, -3.0F);
        this.head.func_78792_a(this.afro);
        this.afro.func_78784_a(400, 0).func_228303_a_(-14.0F, -36.0225F, -4.0F, 28.0F, 26.0F, 28.0F, 0.0F, false);
        this.afro.func_78784_a(416, 128).func_228303_a_(-12.0F, -39.0225F, -3.0F, 24.0F, 3.0F, 24.0F, 0.0F, false);
        this.afro.func_78784_a(458, 102).func_228303_a_(-12.0F, -34.0225F, 24.0F, 24.0F, 22.0F, 3.0F, 0.0F, false);
        this.afro.func_78784_a(458, 55).func_228303_a_(-17.0F, -34.0225F, -3.0F, 3.0F, 22.0F, 24.0F, 0.0F, false);
        this.afro.func_78784_a(403, 55).func_228303_a_(14.0F, -34.0225F, -3.0F, 3.0F, 22.0F, 24.0F, 0.0F, false);

        this.body = new ModelRenderer(this);
        this.body.func_78793_a(0.0F, -54.0F, 0.0F);
        this.body.func_78784_a(0, 73).func_228303_a_(-26.0F, 35.0F, -17.0F, 52.0F, 22.0F, 34.0F, 0.0F, false);
        this.body.func_78784_a(0, 130).func_228303_a_(-26.0F, 35.0F, -17.0F, 52.0F, 22.0F, 34.0F, 0.25F, false);
        this.body.func_78784_a(162, 0).func_228303_a_(-24.0F, -1.0F, -14.0F, 48.0F, 36.0F, 30.0F, 0.0F, false);
        this.body.func_78784_a(174, 66).func_228303_a_(-24.0F, -1.0F, -14.0F, 48.0F, 36.0F, 30.0F, 0.25F, false);

        this.cape = new ModelRenderer(this);
        this.cape.func_78793_a(0.0F, 0.0F, 0.0F);
        this.body.func_78792_a(this.cape);
        // Boxes with a zero size on one axis are flat panels, used throughout the cape.
        this.cape.func_78784_a(60, 462).func_228303_a_(-40.0F, -1.26F, -14.0F, 26.0F, 0.0F, 30.0F, 0.0F, false);
        this.cape.func_78784_a(60, 462).func_228303_a_(14.0F, -1.26F, -14.0F, 26.0F, 0.0F, 30.0F, 0.0F, false);
        this.cape.func_78784_a(90, 474).func_228303_a_(19.0F, -11.26F, -13.0F, 0.0F, 10.0F, 28.0F, 0.0F, false);
        this.cape.func_78784_a(90, 474).func_228303_a_(-19.0F, -11.26F, -13.0F, 0.0F, 10.0F, 28.0F, 0.0F, false);

        this.cube_r1 = new ModelRenderer(this);
        this.cube_r1.func_78793_a(-19.0F, -11.26F, 1.0F);
        this.cape.func_78792_a(this.cube_r1);
        // 0.0436 radians is about 2.5 degrees; cube_r2 uses the negative value, so the two strips
        // lean out as mirror images.
        this.setRotationAngle(this.cube_r1, 0.0F, 0.0F, 0.0436F);
        this.cube_r1.func_78784_a(90, 465).func_228303_a_(0.0F, 0.0F, -14.0F, 0.0F, 8.0F, 28.0F, 0.0F, false);

        this.cube_r2 = new ModelRenderer(this);
        this.cube_r2.func_78793_a(19.0F, -11.26F, 1.0F);
        this.cape.func_78792_a(this.cube_r2);
        this.setRotationAngle(this.cube_r2, 0.0F, 0.0F, -0.0436F);
        this.cube_r2.func_78784_a(90, 465).func_228303_a_(0.0F, 0.0F, -14.0F, 0.0F, 8.0F, 28.0F, 0.0F, false);

        this.capeback = new ModelRenderer(this);
        this.capeback.func_78793_a(0.0F, -1.0F, 16.0F);
        this.cape.func_78792_a(this.capeback);
        // An 80 by 70 sheet with no depth, spanning x from -40 to 40 behind the body.
        this.capeback.func_78784_a(0, 0).func_228303_a_(-40.0F, -0.26F, 0.0F, 80.0F, 70.0F, 0.0F, 0.0F, false);

        this.caperight = new ModelRenderer(this);
        // Pivot -45 plus box x 5 puts this panel at x -40, the left edge of capeback; capeleft
        // mirrors it to +40.
        this.caperight.func_78793_a(-45.0F, 0.0F, 0.0F);
        this.capeback.func_78792_a(this.caperight);
        this.caperight.func_78784_a(29, 412).func_228303_a_(5.0F, -0.26F, -30.0F, 0.0F, 70.0F, 30.0F, 0.0F, false);
        this.caperight.func_78784_a(0, 442).func_228303_a_(5.0F, -0.26F, -30.0F, 14.0F, 70.0F, 0.0F, 0.0F, false);

        this.capeleft = new ModelRenderer(this);
        this.capeleft.func_78793_a(45.0F, 0.0F, 0.0F);
        this.capeback.func_78792_a(this.capeleft);
        this.capeleft.func_78784_a(29, 412).func_228303_a_(-5.0F, -0.26F, -30.0F, 0.0F, 70.0F, 30.0F, 0.0F, false);
        this.capeleft.func_78784_a(0, 442).func_228303_a_(-19.0F, -0.26F, -30.0F, 14.0F, 70.0F, 0.0F, 0.0F, false);

        this.caperightshoulderpad = new ModelRenderer(this);
        this.caperightshoulderpad.func_78793_a(-40.0F, 0.0F, 0.0F);
        this.capeback.func_78792_a(this.caperightshoulderpad);
        this.caperightshoulderpad.func_78784_a(90, 343).func_228303_a_(-12.0F, 0.0F, -31.0F, 28.0F, 13.0F, 32.0F, 0.0F, false);
        this.caperightshoulderpad.func_78784_a(90, 425).func_228303_a_(-12.0F, -3.0F, -31.0F, 28.0F, 3.0F, 32.0F, 0.1F, false);

        this.caperightarm = new ModelRenderer(this);
        // The sleeve pivot sits 6 in from the pad pivot, and its box runs from -16 to -6 in its
        // own space, which is -10 to 0 relative to the pad.
        this.caperightarm.func_78793_a(6.0F, 0.0F, 0.0F);
        this.caperightshoulderpad.func_78792_a(this.caperightarm);
        this.caperightarm.func_78784_a(0, 292).func_228303_a_(-16.0F, 1.0F, -26.0F, 10.0F, 52.0F, 22.0F, 0.0F, false);

        this.capeleftshoulderpad = new ModelRenderer(this);
        this.capeleftshoulderpad.func_78793_a(40.0F, 0.0F, 0.0F);
        this.capeback.func_78792_a(this.capeleftshoulderpad);
        this.capeleftshoulderpad.func_78784_a(90, 297).func_228303_a_(-16.0F, 0.0F, -31.0F, 28.0F, 13.0F, 32.0F, 0.0F, false);
        this.capeleftshoulderpad.func_78784_a(90, 389).func_228303_a_(-16.0F, -3.0F, -31.0F, 28.0F, 3.0F, 32.0F, 0.1F, false);

        this.capeleftarm = new ModelRenderer(this);
        this.capeleftarm.func_78793_a(-6.0F, 0.0F, 0.0F);
        this.capeleftshoulderpad.func_78792_a(this.capeleftarm);
        this.capeleftarm.func_78784_a(0, 367).func_228303_a_(6.0F, 1.0F, -26.0F, 10.0F, 52.0F, 22.0F, 0.0F, false);

        this.rightarm = new ModelRenderer(this);
        // The arm pivots at x -24 and 24 match the body box edges at -24 and 24.
        this.rightarm.func_78793_a(-24.0F, -45.0F, 1.0F);
        this.rightarm.func_78784_a(440, 438).func_228303_a_(-14.0F, -9.0F, -11.0F, 14.0F, 52.0F, 22.0F, 0.0F, false);
        this.rightarm.func_78784_a(295, 438).func_228303_a_(-14.0F, -9.0F, -11.0F, 14.0F, 52.0F, 22.0F, 0.25F, false);

        this.leftarm = new ModelRenderer(this);
        this.leftarm.func_78793_a(24.0F, -45.0F, 1.0F);
        this.leftarm.func_78784_a(368, 438).func_228303_a_(0.0F, -9.0F, -11.0F, 14.0F, 52.0F, 22.0F, 0.0F, false);
        this.leftarm.func_78784_a(222, 438).func_228303_a_(0.0F, -9.0F, -11.0F, 14.0F, 52.0F, 22.0F, 0.25F, false);

        this.rightleg = new ModelRenderer(this);
        this.rightleg.func_78793_a(-12.0F, 3.0F, 0.0F);
        this.rightleg.func_78784_a(383, 399).func_228303_a_(-8.0F, -1.0F, -8.0F, 16.0F, 22.0F, 16.0F, 0.0F, false);
        this.rightleg.func_78784_a(383, 359).func_228303_a_(-8.0F, -1.0F, -8.0F, 16.0F, 22.0F, 16.0F, 0.25F, false);

        this.leftleg = new ModelRenderer(this);
        this.leftleg.func_78793_a(12.0F, 3.0F, 0.0F);
        this.leftleg.func_78784_a(448, 399).func_228303_a_(-8.0F, -1.0F, -8.0F, 16.0F, 22.0F, 16.0F, 0.0F, false);
        this.leftleg.func_78784_a(448, 359).func_228303_a_(-8.0F, -1.0F, -8.0F, 16.0F, 22.0F, 16.0F, 0.25F, false);

        // Assigning the base fields makes field_178723_h the right arm, field_178724_i the left
        // arm, field_178721_j the right leg and field_178722_k the left leg in the methods below.
        this.field_78116_c = this.head;
        this.field_78115_e = this.body;
        this.field_178724_i = this.leftarm;
        this.field_178723_h = this.rightarm;
        this.field_178722_k = this.leftleg;
        this.field_178721_j = this.rightleg;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Positions and rotations are set back to their constructor values each pass, because the
        // posture and swing code below adds to them with += and -=, and without this reset the
        // offsets would pile up over frames.
        this.head.func_78793_a(0.0F, -55.0F, -7.0F);
        this.body.func_78793_a(0.0F, -54.0F, 0.0F);
        this.rightarm.func_78793_a(-24.0F, -45.0F, 1.0F);
        this.leftarm.func_78793_a(24.0F, -45.0F, 1.0F);
        this.rightleg.func_78793_a(-12.0F, 3.0F, 0.0F);
        this.leftleg.func_78793_a(12.0F, 3.0F, 0.0F);
        this.setRotationAngle(this.body, 0.0F, 0.0F, 0.0F);
        this.setRotationAngle(this.rightarm, 0.0F, 0.0F, 0.0F);
        this.setRotationAngle(this.leftarm, 0.0F, 0.0F, 0.0F);
        this.setRotationAngle(this.rightleg, 0.0F, 0.0F, 0.0F);
        this.setRotationAngle(this.leftleg, 0.0F, 0.0F, 0.0F);
        // These flags on the afro and the cape are cleared on every pass, whatever was set on them
        // before.
        this.afro.field_78806_j = false;
        this.cape.field_78806_j = false;
        // The cape swings back further the more the entity moved since the last tick
        double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
        // Any positive distance up to 0.02 is raised by 0.02, which lifts it above the 0.02
        // threshold below, so isMoving is true for every positive distance and false only at zero.
        if (dist > 0 && dist <= 0.02) {
            dist += 0.02;
        }
        // The angle is in degrees: a distance of 0.01 becomes 0.03, then 0.03 * 1000 - 1 = 29,
        // which lies within 0 to 70, plus 2.5 gives 31.5; zero distance gives -1, clamped to 0, so
        // 2.5; distances from 0.071 up reach the cap of 70 and give 72.5.
        double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70) + 2.5;
        boolean isMoving = dist > 0.02;
        if (isMoving) {
            // While moving, a sine wobble of at most 6 degrees either way is added, driven by the
            // fractional tick and two entity values.
            angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6;
        }
        this.capeback.field_78795_f = (float) Math.toRadians(angle);
        // The shoulder pads hang from capeback, so tilting them by -angle cancels the parent's
        // tilt and keeps them level.
        this.capeleftshoulderpad.field_78795_f = (float) Math.toRadians(-angle);
        this.caperightshoulderpad.field_78795_f = (float) Math.toRadians(-angle);
        // Below a pad, a sleeve's total tilt is angle - angle + this value, so at rest it matches
        // capeback, and when moving it hangs 20 degrees less.
        this.caperightarm.field_78795_f = (float) Math.toRadians(angle - (!isMoving ? 0 : 20));
        this.capeleftarm.field_78795_f = (float) Math.toRadians(angle - (!isMoving ? 0 : 20));
        boolean isFallFlying = entity.func_184599_cB() > 4;
        boolean isSwimming = entity.func_213314_bj();
        // 0.017453292 is pi / 180 and turns the degree inputs into radians.
        this.head.field_78796_g = netHeadYaw * 0.017453292F;
        if (isFallFlying) {
            // -0.7853982 is -pi / 4, a fixed 45 degree pitch used whenever the func_184599_cB
            // count is above 4.
            this.head.field_78795_f = -0.7853982F;
        } else if (this.field_205061_a > 0.0F) {
            if (isSwimming) {
                this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -0.7853982F, this.field_205061_a);
            } else {
                this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * 0.017453292F, this.field_205061_a);
            }
        } else {
            this.head.field_78795_f = headPitch * 0.017453292F;
            // Only this plain branch caps the pitch at 0.6 radians; the other branches set it
            // without a cap.
            if (this.head.field_78795_f > 0.6) this.head.field_78795_f = 0.6F;
        }
        // A divisor of 1 leaves the swing amplitudes below unchanged.
        float swingDivisor = 1.0F;
        // The right arm and left leg share the phase shifted by pi. With limbSwing 0 and
        // limbSwingAmount 1 this gives the right arm -0.4, the left arm 0.4, the right leg 0.7 and
        // the left leg -0.7.
        this.field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / swingDivisor;
        this.field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / swingDivisor;
        this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / swingDivisor;
        this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / swingDivisor;
        // The right arm is pitched a further -0.15 whenever the stack from func_184614_ca is not
        // empty.
        if (!entity.func_184614_ca().func_190926_b()) this.field_178723_h.field_78795_f += -0.15F;
        // When func_213453_ef is true, the body leans by 0.2 and every part is shifted; most
        // shifts are relative to the values reset above, while leg and head z are set to fixed
        // values.
        if (entity.func_213453_ef()) {
            this.body.field_78795_f = 0.2F;
            this.body.field_78798_e -= 2;
            this.body.field_78797_d += 4;
            this.field_178723_h.field_78795_f -= 0.3F;
            this.field_178723_h.field_78798_e -= 6.5;
            this.field_178723_h.field_78797_d += 1.5;
            this.field_178724_i.field_78795_f -= 0.3F;
            this.field_178724_i.field_78798_e -= 6.5;
            this.field_178724_i.field_78797_d += 1.5;
            this.field_178721_j.field_78798_e = 1;
            this.field_178721_j.field_78797_d -= 1.0;
            this.field_178722_k.field_78798_e = 1;
            this.field_178722_k.field_78797_d -= 1.0;
            this.head.field_78798_e = -6.0F;
            this.head.field_78797_d += 8;
        }
        // The entity's field_70733_aJ is copied into the model, and a positive value triggers the
        // swing pose below.
        this.field_217112_c = entity.field_70733_aJ;
        // The entity's stats decide whether the swing is played on the right leg or on the right
        // arm.
        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
        if (this.field_217112_c > 0.0F) {
            if (isBlackLeg) {
                // Body yaw follows sin(sqrt(p) * 2 pi) * 0.2: for p 0.0625 the square root is
                // 0.25, the sine is 1 and the yaw is 0.2; for p 0.25 the sine is 0 and the yaw is
                // back at 0.
                this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
                this.field_178721_j.field_78796_g += this.body.field_78796_g;
                this.field_178722_k.field_78796_g += this.body.field_78796_g;
                // This eases the progress to 1 - (1 - p)^4; for p 0.5 that is 1 - 0.0625 = 0.9375,
                // and sin(0.9375 pi) gives a bend of about 0.195.
                float progress = 1.0F - this.field_217112_c;
                progress *= progress;
                progress *= progress;
                progress = 1 - progress;
                float bendAmount = MathHelper.func_76126_a(progress * (float) Math.PI);
                // The sway peaks at mid swing and grows as head pitch falls below 0.7, so looking
                // down reduces it.
                float swayAmount = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
                // In this branch the right leg, not the arm, takes the swing pitch, starting from
                // the right arm's current pitch and bending by 1.5 times the eased amount.
                this.field_178721_j.field_78795_f = (float) (this.field_178723_h.field_78795_f - (bendAmount * 1.5 + swayAmount));
                this.field_178721_j.field_78796_g += this.body.field_78796_g * 2.0F;
            } else {
                this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
                // The right arm pivot is moved around the turning body: at yaw 0 this gives z 0
                // and x -22, and the reset at the top puts it back at -24 on the next pass.
                this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
                this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 22.0F;
                this.field_178723_h.field_78796_g += this.body.field_78796_g;
                this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
                this.field_178724_i.field_78796_g += this.body.field_78796_g;
                this.field_178724_i.field_78795_f += this.body.field_78796_g;
                float progress = 1.0F - this.field_217112_c;
                progress *= progress;
                progress *= progress;
                progress = 1 - progress;
                float bendAmount = MathHelper.func_76126_a(progress * (float) Math.PI);
                float swayAmount = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
                // The arm swing uses a smaller factor of 1.2 on the bend, and the roll added below
                // peaks at -0.4 at mid swing.
                this.field_178723_h.field_78795_f = (float) (this.field_178723_h.field_78795_f - (bendAmount * 1.2 + swayAmount));
                this.field_178723_h.field_78796_g += this.body.field_78796_g * 2.0F;
                this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
            }
        }
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only the six root parts are drawn here; the afro and every cape piece are not drawn
        // separately.
        this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftarm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.rightleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftleg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * The three values go to x, y and z rotation, the same fields the posing code writes directly.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    /**
     * The right and left cases mirror each other, with opposite 10 degree rotations and opposite x
     * offsets of 3.2.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10.0F));
            matrixStack.func_227861_a_(3.2, 4.25, 2.5);
            // The overlay argument is not used here; the arm is always drawn with the
            // OverlayTexture.field_229196_a_ constant.
            this.field_178723_h.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        } else {
            matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10.0F));
            matrixStack.func_227861_a_(-3.2, 4.25, 2.5);
            this.field_178724_i.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        }
    }

    /**
     * Unlike the arm version, this passes the caller's overlay through, and applies only a
     * translation of 0.5 to either side.
     */
    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0.5, 0.0, 0.3);
            this.field_178721_j.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        } else {
            matrixStack.func_227861_a_(-0.5, 0.0, 0.3);
            this.field_178722_k.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        }
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        super.func_225599_a_(side, matrixStack);
        // After the base transform, the stack is moved 1.9 on y and -0.65 on z, and -0.45 on x for
        // the right side or 0.45 for the left.
        matrixStack.func_227861_a_(side == HandSide.RIGHT ? -0.45 : 0.45, 1.9, -0.65);
    }
}
