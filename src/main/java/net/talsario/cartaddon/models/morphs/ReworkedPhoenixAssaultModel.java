/*
 * Builds and animates a morph body made of two flat wings, two jointed legs and three
 * three-segment tails. The constructor creates each part, sets its pivot, rest rotation and boxes,
 * and hangs children under five roots: the two wings, the two legs and the three tails. Render
 * draws only those roots, so children move with their parents. Each animation pass calls the
 * superclass first, then resets the tails and rightLeg2 to their rest pose before adding timed
 * motion, so the += steps never pile up across frames. Wing, leg and arm poses then depend on
 * func_233570_aj_, on horizontal movement, on the held item and on the swing value.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * T is bounded by LivingEntity because the animation reads movement, tick, swing and held-item
 * values from the entity itself.
 */
public class ReworkedPhoenixAssaultModel <T extends LivingEntity> extends MorphModel<T>{
    private final ModelRenderer leftWing;
    private final ModelRenderer cube_r1;
    private final ModelRenderer rightWing;
    private final ModelRenderer cube_r2;
    /**
     * The public parts are the roots that render and the first-person methods draw; the private
     * parts are reached only as their children.
     */
    public final ModelRenderer rightLeg;
    private final ModelRenderer rightLeg2;
    private final ModelRenderer cube_r3;
    private final ModelRenderer cube_r4;
    private final ModelRenderer cube_r5;
    private final ModelRenderer cube_r6;
    private final ModelRenderer rightLeg3;
    public final ModelRenderer leftLeg;
    private final ModelRenderer leftLeg2;
    private final ModelRenderer cube_r7;
    private final ModelRenderer cube_r8;
    private final ModelRenderer cube_r9;
    private final ModelRenderer cube_r10;
    private final ModelRenderer leftLeg3;
    public final ModelRenderer tail1;
    private final ModelRenderer tail1b;
    private final ModelRenderer tail1c;
    public final ModelRenderer tail2;
    private final ModelRenderer tail2b;
    private final ModelRenderer tail2c;
    public final ModelRenderer tail3;
    private final ModelRenderer tail3b;
    private final ModelRenderer tail3c;


    /**
     * Every constructor pose below is repeated in the reset at the top of the animation method. A
     * changed rest angle here must be changed there too, or it only lasts until the first frame.
     */
    public ReworkedPhoenixAssaultModel() {
        super(1);
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        // Each wing is a root pivoted 4 units off centre and tilted 0.0873 rad (about 5 degrees)
        // on z, with opposite signs for the two sides.
        leftWing = new ModelRenderer(this);
        leftWing.func_78793_a(4.0F, 0.0F, 0.0F);
        setRotationAngle(leftWing, 0.0F, 0.0F, -0.0873F);
        cube_r1 = new ModelRenderer(this);
        cube_r1.func_78793_a(0.0F, 12.0F, 0.0F);
        leftWing.func_78792_a(cube_r1);
        // A quarter turn (1.5708 = pi/2) on y and z stands the 14 by 24 plane, which has zero
        // height, up from the wing pivot 12 units lower.
        setRotationAngle(cube_r1, 0.0F, 1.5708F, 1.5708F);
        cube_r1.func_78784_a(-3, 24).func_228303_a_(-7.0F, 0.0F, -12.0F, 14.0F, 0.0F, 24.0F, 0.0F, false);

        rightWing = new ModelRenderer(this);
        rightWing.func_78793_a(-4.0F, 0.0F, 0.0F);
        setRotationAngle(rightWing, 0.0F, 0.0F, 0.0873F);
        cube_r2 = new ModelRenderer(this);
        cube_r2.func_78793_a(0.0F, 12.0F, 0.0F);
        rightWing.func_78792_a(cube_r2);
        setRotationAngle(cube_r2, 0.0F, -1.5708F, -1.5708F);
        // Same plane as the left wing with mirrored angles and the mirror flag set, so both sides
        // share one texture region at (-3, 24).
        cube_r2.func_78784_a(-3, 24).func_228303_a_(-7.0F, 0.0F, -12.0F, 14.0F, 0.0F, 24.0F, 0.0F, true);

        // The right leg chain is rightLeg, then rightLeg2 4.75 units below it, carrying four flat
        // 2 by 2 pieces and the rightLeg3 plane. The animation moves rightLeg2 when an item is
        // held.
        rightLeg = new ModelRenderer(this);
        rightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
        rightLeg.func_78784_a(17, 58).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

        rightLeg2 = new ModelRenderer(this);
        rightLeg2.func_78793_a(-0.1F, 4.75F, 0.0F);
        rightLeg.func_78792_a(rightLeg2);
        rightLeg2.func_78784_a(16, 55).func_228303_a_(-1.2F, -1.05F, -1.7F, 3.0F, 3.0F, 3.0F, 0.0F, false);
        rightLeg2.func_78784_a(32, 53).func_228303_a_(-0.65F, 1.14F, -1.25F, 2.0F, 6.0F, 2.0F, 0.0F, false);

        cube_r3 = new ModelRenderer(this);
        cube_r3.func_78793_a(-0.65F, 2.15F, -0.25F);
        rightLeg2.func_78792_a(cube_r3);
        // The four small planes share texture (55, 76). Their odd angles turn each one outward in
        // a different direction around rightLeg2.
        setRotationAngle(cube_r3, -1.7577F, 1.4763F, -2.6495F);
        cube_r3.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);

        cube_r4 = new ModelRenderer(this);
        cube_r4.func_78793_a(1.5616F, 2.153F, -0.2826F);
        rightLeg2.func_78792_a(cube_r4);
        setRotationAngle(cube_r4, 0.2684F, -1.5443F, 1.1002F);
        cube_r4.func_78784_a(55, 76).func_228303_a_(-0.9933F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, true);

        cube_r5 = new ModelRenderer(this);
        cube_r5.func_78793_a(0.35F, 2.15F, 0.75F);
        rightLeg2.func_78792_a(cube_r5);
        setRotationAngle(cube_r5, -2.2253F, 0.0F, 3.1416F);
        cube_r5.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);

        cube_r6 = new ModelRenderer(this);
        cube_r6.func_78793_a(0.35F, 2.15F, -1.25F);
        rightLeg2.func_78792_a(cube_r6);
        setRotationAngle(cube_r6, -0.8727F, 0.0F, 3.1416F);
        cube_r6.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);

        rightLeg3 = new ModelRenderer(this);
        rightLeg3.func_78793_a(0.0F, 0.0F, 0.0F);
        rightLeg2.func_78792_a(rightLeg3);
        rightLeg3.func_78784_a(63, 48).func_228303_a_(-1.2F, 7.152F, -4.25F, 3.0F, 0.0F, 6.0F, 0.0F, false);

        // The left leg mirrors the right: pivot x values and y and z angles are negated and the
        // mirror flags are flipped. Any edit to one leg needs the matching mirrored edit to the
        // other.
        leftLeg = new ModelRenderer(this);
        leftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
        leftLeg.func_78784_a(17, 58).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, true);

        leftLeg2 = new ModelRenderer(this);
        leftLeg2.func_78793_a(0.1F, 4.75F, 0.0F);
        leftLeg.func_78792_a(leftLeg2);
        leftLeg2.func_78784_a(32, 53).func_228303_a_(-1.35F, 1.14F, -1.25F, 2.0F, 6.0F, 2.0F, 0.0F, true);
        leftLeg2.func_78784_a(16, 55).func_228303_a_(-1.8F, -1.05F, -1.7F, 3.0F, 3.0F, 3.0F, 0.0F, true);

        cube_r7 = new ModelRenderer(this);
        cube_r7.func_78793_a(0.65F, 2.15F, -0.25F);
        leftLeg2.func_78792_a(cube_r7);
        setRotationAngle(cube_r7, -1.7577F, -1.4763F, 2.6495F);
        cube_r7.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, true);

        cube_r8 = new ModelRenderer(this);
        cube_r8.func_78793_a(-0.35F, 2.15F, 0.75F);
        leftLeg2.func_78792_a(cube_r8);
        setRotationAngle(cube_r8, -2.2253F, 0.0F, -3.1416F);
        cube_r8.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, true);

        cube_r9 = new ModelRenderer(this);
        cube_r9.func_78793_a(-0.35F, 2.15F, -1.25F);
        leftLeg2.func_78792_a(cube_r9);
        setRotationAngle(cube_r9, -0.8727F, 0.0F, -3.1416F);
        cube_r9.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, true);

        cube_r10 = new ModelRenderer(this);
        cube_r10.func_78793_a(-1.5616F, 2.153F, -0.2826F);
        leftLeg2.func_78792_a(cube_r10);
        setRotationAngle(cube_r10, 0.2684F, 1.5443F, -1.1002F);
        cube_r10.func_78784_a(55, 76).func_228303_a_(-1.0067F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);

        leftLeg3 = new ModelRenderer(this);
        leftLeg3.func_78793_a(0.0F, 0.0F, 0.0F);
        leftLeg2.func_78792_a(leftLeg3);
        leftLeg3.func_78784_a(63, 48).func_228303_a_(-1.8F, 7.151F, -4.25F, 3.0F, 0.0F, 6.0F, 0.0F, false);

        // The three tails share the pivot (0, 10.5, 2). Each is a chain of a 9-long, a 9-long and
        // a 7-long flat segment. Each child pivot sits about 8.2 to 9 units along z, near the end
        // of its parent, so the segments join end to end.
        tail1 = new ModelRenderer(this);
        tail1.func_78793_a(0.0F, 10.5F, 2.0F);
        setRotationAngle(tail1, 0.0F, -0.2182F, 0.0F);
        tail1.func_78784_a(115, 8).func_228303_a_(-1.7651F, -0.25F, -0.0855F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        tail1b = new ModelRenderer(this);
        tail1b.func_78793_a(0.5F, 0.75F, 8.5F);
        tail1.func_78792_a(tail1b);
        setRotationAngle(tail1b, 0.0F, -0.1745F, 0.0F);
        tail1b.func_78784_a(115, 8).func_228303_a_(-2.2835F, -1.0F, -0.125F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        tail1c = new ModelRenderer(this);
        tail1c.func_78793_a(-1.5F, 0.0F, 9.0F);
        tail1b.func_78792_a(tail1c);
        setRotationAngle(tail1c, 0.0F, 0.1746F, 0.0F);
        tail1c.func_78784_a(117, 0).func_228303_a_(-0.7708F, -1.0F, -0.2162F, 2.0F, 0.0F, 7.0F, 0.0F, false);

        tail2 = new ModelRenderer(this);
        tail2.func_78793_a(0.0F, 10.5F, 2.0F);
        setRotationAngle(tail2, 0.0F, 0.1745F, 0.0F);
        tail2.func_78784_a(115, 8).func_228303_a_(-0.2842F, -0.25F, -0.304F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        tail2b = new ModelRenderer(this);
        tail2b.func_78793_a(0.4696F, 0.75F, 8.1526F);
        tail2.func_78792_a(tail2b);
        setRotationAngle(tail2b, 0.0F, 0.1746F, 0.0F);
        tail2b.func_78784_a(115, 8).func_228303_a_(-0.7708F, -1.0F, -0.0452F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        tail2c = new ModelRenderer(this);
        tail2c.func_78793_a(-0.0057F, 0.0F, 8.8693F);
        tail2b.func_78792_a(tail2c);
        setRotationAngle(tail2c, 0.0F, -0.1309F, 0.0F);
        tail2c.func_78784_a(117, 0).func_228303_a_(-0.7616F, -1.0F, -0.0766F, 2.0F, 0.0F, 7.0F, 0.0F, false);

        // tail3 has no rest rotation, so it points straight back, between tail1 (-0.2182 on y) and
        // tail2 (+0.1745 on y).
        tail3 = new ModelRenderer(this);
        tail3.func_78793_a(0.0F, 10.5F, 2.0F);
        tail3.func_78784_a(115, 8).func_228303_a_(-1.2842F, 0.0F, -0.304F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        tail3b = new ModelRenderer(this);
        tail3b.func_78793_a(-0.5304F, 1.0F, 8.1526F);
        tail3.func_78792_a(tail3b);
        setRotationAngle(tail3b, 0.0F, -0.0436F, 0.0F);
        tail3b.func_78784_a(115, 8).func_228303_a_(-0.7708F, -1.0F, -0.0452F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        tail3c = new ModelRenderer(this);
        tail3c.func_78793_a(-0.0057F, 0.0F, 8.8693F);
        tail3b.func_78792_a(tail3c);
        setRotationAngle(tail3c, 0.0F, 0.0436F, 0.0F);
        tail3c.func_78784_a(117, 0).func_228303_a_(-0.7616F, -1.0F, -0.0766F, 2.0F, 0.0F, 7.0F, 0.0F, false);

        // Points the inherited field_178722_k and field_178721_j at the custom legs, so inherited
        // code that goes through those fields acts on these parts.
        this.field_178722_k = this.leftLeg;
        this.field_178721_j = this.rightLeg;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
    {
        // The superclass runs first because the code below reads poses it leaves behind, such as
        // the x rotation of field_178723_h and field_178724_i that the grounded branch copies onto
        // the wings.
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // These resets restore the constructor angles each frame. Without them the += and -= steps
        // below, and the -3 shift of rightLeg2, would add up on every call.
        setRotationAngle(this.tail1, 0.0F, -0.2182F, 0.0F);
        setRotationAngle(this.tail1b, 0.0F, -0.1745F, 0.0F);
        setRotationAngle(this.tail1c, 0.0F, 0.1746F, 0.0F);
        setRotationAngle(this.tail2, 0.0F, 0.1745F, 0.0F);
        setRotationAngle(this.tail2b, 0.0F, 0.1746F, 0.0F);
        setRotationAngle(this.tail2c, 0.0F, -0.1309F, 0.0F);
        setRotationAngle(this.tail3, 0.0F, 0.0F, 0.0F);
        setRotationAngle(this.tail3b, 0.0F, -0.0436F, 0.0F);
        setRotationAngle(this.tail3c, 0.0F, 0.0436F, 0.0F);
        this.rightLeg2.func_78793_a(-0.1F, 4.75F, 0.0F);
        setRotationAngle(this.rightLeg2, 0.0F, 0.0F, 0.0F);

        // Each tail sways on y by sin(ageInTicks times a rate) / 10, so by at most 0.1 rad. tail2
        // and tail3b subtract to move against the others. Example: ageInTicks 100 at rate 0.04
        // gives sin(4) / 10, about -0.076 rad.
        this.tail1.field_78796_g += Math.sin(ageInTicks * 0.04) / 10d;
        this.tail1.field_78795_f += Math.sin(ageInTicks * 0.01) / 8d;
        this.tail2.field_78796_g -= Math.sin(ageInTicks * 0.08) / 10d;
        this.tail2.field_78795_f -= Math.sin(ageInTicks * 0.05) / 8d;
        this.tail3.field_78796_g += Math.sin(ageInTicks * 0.08) / 10d;
        this.tail3.field_78795_f += Math.sin(ageInTicks * 0.05) / 8d;

        this.tail1b.field_78796_g += Math.sin(ageInTicks * 0.06) / 10d;
        this.tail1b.field_78795_f += Math.sin(ageInTicks * 0.02) / 5d;
        this.tail2b.field_78796_g += Math.sin(ageInTicks * 0.06) / 10d;
        this.tail2b.field_78795_f += Math.sin(ageInTicks * 0.02) / 5d;
        this.tail3b.field_78796_g -= Math.sin(ageInTicks * 0.04) / 10d;
        this.tail3b.field_78795_f -= Math.sin(ageInTicks * 0.01) / 5d;

        this.tail1c.field_78796_g += Math.sin(ageInTicks * 0.08) / 10d;
        this.tail1c.field_78795_f += Math.sin(ageInTicks * 0.05) / 8d;
        this.tail2c.field_78796_g += Math.sin(ageInTicks * 0.08) / 10d;
        this.tail2c.field_78795_f += Math.sin(ageInTicks * 0.05) / 8d;
        this.tail3c.field_78796_g += Math.sin(ageInTicks * 0.08) / 10d;
        this.tail3c.field_78795_f += Math.sin(ageInTicks * 0.05) / 8d;

        // These cosine lines assign, not add, so they set the final x angle of tail1, tail2 and
        // their b and c segments, and of tail3b and tail3c. Only tail3 keeps the x sway from the
        // sine steps above. Root amplitude is 0.5 * 0.3 = 0.15 rad, and child amplitude is 0.2 *
        // 0.8 = 0.16 rad.
        this.tail1.field_78795_f = 0.5f * MathHelper.func_76134_b((ageInTicks) * 0.2f) * 0.3F;
        this.tail1b.field_78795_f = 0.2f * MathHelper.func_76134_b((ageInTicks) * 0.3f) * 0.8F;
        this.tail1c.field_78795_f = 0.2f * MathHelper.func_76134_b((ageInTicks) * 0.4f) * 0.8F;

        // Adding pi to the phase flips the cosine, so tail2 (and tail3b, tail3c) swing opposite to
        // tail1 at the same moment.
        this.tail2.field_78795_f = 0.5f * MathHelper.func_76134_b((ageInTicks) * 0.2f + (float) Math.PI) * 0.3F;
        this.tail2b.field_78795_f = 0.2f * MathHelper.func_76134_b((ageInTicks) * 0.3f + (float) Math.PI) * 0.8F;
        this.tail2c.field_78795_f = 0.2f * MathHelper.func_76134_b((ageInTicks) * 0.4f + (float) Math.PI) * 0.8F;

        this.tail3b.field_78795_f = 0.2f * MathHelper.func_76134_b((ageInTicks) * 0.3f + (float) Math.PI) * 0.8F;
        this.tail3c.field_78795_f = 0.2f * MathHelper.func_76134_b((ageInTicks) * 0.4f + (float) Math.PI) * 0.8F;

        // Everything up to the matching else runs only when func_233570_aj_ returns false; that
        // else gives the wings a folded pose driven by the arm parts.
        if(!entity.func_233570_aj_())
        {
            // Squared horizontal distance moved since the previous tick
            double distX = Math.pow(entity.field_70169_q - entity.func_226277_ct_(), 2);
            // The result is a squared length, so it is zero only with no x or z movement. Example:
            // moving 0.3 on x and 0.4 on z gives 0.09 + 0.16 = 0.25.
            double distZ = Math.pow(entity.field_70166_s - entity.func_226281_cx_(), 2);
            double speed = distX + distZ;

            // The zero case is exact equality, so any horizontal drift, however small, selects the
            // moving pose instead.
            if (speed == 0d) {
                // Both wings turn a quarter turn (about 1.57) on y and x and wobble with
                // cos(field_70173_aa * 0.2). Example: at tick 0 the cosine is 1, so rightWing y =
                // 1.57 + 1/3 ≈ 1.90 and x = -1.57 - 0.2 = -1.77.
                this.rightWing.field_78796_g = 1.57f + MathHelper.func_76134_b((float)(entity.field_70173_aa * 0.2)) / 3 ;
                this.rightWing.field_78795_f = -1.57f - MathHelper.func_76134_b((float)(entity.field_70173_aa * 0.2)) / 5;
                this.leftWing.field_78796_g = -1.57f - MathHelper.func_76134_b((float)(entity.field_70173_aa * 0.2)) / 3;
                this.leftWing.field_78795_f = -1.57f - MathHelper.func_76134_b((float)(entity.field_70173_aa * 0.2)) / 5;

                // Leg overrides apply only in this stationary case when func_70051_ag is true;
                // they tilt both legs -0.8 rad on x and splay them ±0.1 on y.
                if(entity.func_70051_ag())
                {
                    this.rightLeg.field_78795_f = -0.8f;
                    this.leftLeg.field_78795_f = -0.8f;

                    this.rightLeg.field_78796_g = 0.1f;
                    this.leftLeg.field_78796_g = -0.1f;
                }

            } else {
                // While moving, the wings flap on z between 0.99 - 1 = -0.01 and 0.99 + 1 = 1.99
                // rad, mirrored for the left wing, with a smaller y wobble of ±1/3.
                this.rightWing.field_78808_h = 0.99F + MathHelper.func_76134_b((float)(entity.field_70173_aa * 0.2));
                this.rightWing.field_78796_g = MathHelper.func_76134_b((float)(entity.field_70173_aa * 0.2)) / 3 ;

                this.leftWing.field_78808_h = -0.99F - MathHelper.func_76134_b((float)(entity.field_70173_aa * 0.2));
                this.leftWing.field_78796_g = -MathHelper.func_76134_b((float)(entity.field_70173_aa * 0.2)) / 3;
            }

            // A non-empty func_184614_ca result bends the right leg because renderItemInHand
            // anchors the item to rightLeg. rightLeg2's pivot y drops from 4.75 to 1.75, and the
            // reset at the top undoes it next frame.
            if (!entity.func_184614_ca().func_190926_b())
            {
                this.rightLeg.field_78795_f -= 0.15F;
                this.rightLeg2.field_78797_d -= 3F;
                this.rightLeg2.field_78795_f -= 0.4;
                this.rightLeg2.field_78796_g += 0.8;
            }

            // The swing value is copied onto the inherited field_217112_c before the test, so
            // later reads of that field see this frame's swing.
            this.field_217112_c = entity.field_70733_aJ;
            if (this.field_217112_c > 0.0F && !EntityStatsCapability.get(entity).isBlackLeg())
            {

                float swingProgress = entity.field_70733_aJ;
                // The right leg kicks by up to 2 rad on x and z at full swing (value 1). The
                // isBlackLeg check skips this pose for entities whose stats report it.
                this.rightLeg.field_78795_f -= entity.field_70733_aJ * 2.0F;
                this.rightLeg.field_78808_h += entity.field_70733_aJ * 2.0F;

                // The body y angle is sin(sqrt(swing) * 2 pi) * 0.2, one full cycle over the
                // swing. Example: swing 0.0625 gives sqrt 0.25, sin(pi / 2) = 1, so 0.2 rad.
                this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * ((float)Math.PI * 2F)) * 0.2F;
                // field_178723_h and field_178724_i are placed on a circle of radius 5 around the
                // body turn. At body y 0 they sit at x = -5 and +5 with z = 0, and both follow the
                // body's y turn.
                this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178724_i.field_78800_c = MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
                this.field_178724_i.field_78796_g += this.field_78115_e.field_78796_g;
                this.field_178724_i.field_78795_f += this.field_78115_e.field_78796_g;
            }
        } else {
			// In this branch the wings take their x angle from the two parts the superclass
			// animated, and their z angles return to the ±0.0873 constructor tilt.
			this.rightWing.field_78795_f = this.field_178723_h.field_78795_f;
			this.rightWing.field_78796_g = 0.0F;
			this.rightWing.field_78808_h = 0.0873F;
			this.leftWing.field_78795_f = this.field_178724_i.field_78795_f;
			this.leftWing.field_78796_g = 0.0F;
			this.leftWing.field_78808_h = -0.0873F;

            this.field_217112_c = entity.field_70733_aJ;
            // Here the black-leg case blocks the swing pose only when func_184614_ca is empty; in
            // the other branch isBlackLeg alone blocks it.
            boolean animationFlag = EntityStatsCapability.get(entity).isBlackLeg() && entity.func_184614_ca().func_190926_b();
            if (this.field_217112_c > 0.0F && !animationFlag)
            {
                this.rightWing.field_78796_g += this.field_78115_e.field_78796_g;
                // The curve is 1 - (1 - swing)^4, which rises fast then eases. Example: swing 0.5
                // gives 1 - 0.5^4 = 0.9375, and sin(0.9375 pi) ≈ 0.195.
                float swingCurve = 1.0F - this.field_217112_c;
                swingCurve = swingCurve * swingCurve;
                swingCurve = swingCurve * swingCurve;
                swingCurve = 1.0F - swingCurve;
                float swingSin = MathHelper.func_76126_a(swingCurve * (float)Math.PI);
                // The field_78116_c x angle scales this term. With that angle 0 and swing 0.5, it
                // is sin(pi / 2) * 0.7 * 0.75 = 0.525.
                float headFactor = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
                // Uses rightWing's x, already copied from field_178723_h above. With the example
                // values it subtracts (x - (0.195 * 1.5 + 0.525)), that is x - 0.818, from the y
                // angle.
                this.rightWing.field_78796_g -= (float)(rightWing.field_78795_f - (swingSin * 1.5D + headFactor));
                this.rightWing.field_78808_h -= this.field_78115_e.field_78796_g * 2.0F;
                this.rightWing.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.9F;
            }

        }
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float r, float g, float b, float alpha) {
        // Pushes once and pops once around all draws, so transforms applied inside never reach the
        // caller's stack.
        matrixStack.func_227860_a_();

        // Only the seven roots are drawn; wing planes, lower legs and tail segments are drawn as
        // their children. The inherited body, head and arm parts are never drawn here.
        this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
        this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);

        this.tail1.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
        this.tail2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
        this.tail3.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);

        this.rightWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
        this.leftWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);

        matrixStack.func_227865_b_();
    }

    /**
     * Overwrites all three angles at once. The animation relies on this as its per-frame reset,
     * since a partial write would leave the earlier frame's values on the other axes.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }


    @Override
    public void renderFirstPersonArm(MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side)
    {

    }

    @Override
    public void renderFirstPersonLeg(MatrixStack stack, IVertexBuilder builder, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side)
    {
        // Both sides move by the same offset and 1.5 scale, then turn ±60 degrees about
        // field_229181_d_, mirrored so each leg angles toward its own side.
        if (side == HandSide.RIGHT)
        {
            stack.func_227861_a_(0, -1.2, 0.3);
            stack.func_227862_a_(1.5F, 1.5F, 1.5F);
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60F));
            this.rightLeg.func_228309_a_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
        }
        else
        {
            stack.func_227861_a_(0, -1.2, 0.3);
            stack.func_227862_a_(1.5F, 1.5F, 1.5F);
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60F));
            this.leftLeg.func_228309_a_(stack, builder, packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    @Override
    public boolean renderItemInHand(T entity, HandSide side, MatrixStack stack)
    {
        // Returns false for a PlayerEntity whose field_71075_bZ.field_75100_b is false. Any other
        // entity, or such a player with the flag set, takes the leg-anchored branch.
        if (entity instanceof PlayerEntity && !((PlayerEntity)entity).field_71075_bZ.field_75100_b)
        {
            return false;
        }
        else
        {
            // Applies rightLeg's own pivot and rotation to the stack, so the item follows every
            // pose the animation gives that leg. The turns of -40 and -30 degrees and the small
            // shift then seat it against the leg.
            rightLeg.func_228307_a_(stack);
            stack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-40));
            stack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-30));
            stack.func_227861_a_(-0.12, -0.05, 0.3);
            return true;
        }
    }
}
