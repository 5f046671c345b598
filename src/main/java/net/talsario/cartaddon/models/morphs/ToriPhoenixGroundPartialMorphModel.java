/*
 * Builds a 128x128-textured model of two legs and three tail chains, poses it each frame, and
 * draws only those parts. The constructor builds the part tree and hands the legs to the inherited
 * leg fields. The pose method lets the superclass pose first, then resets tail and lower-leg
 * angles and adds time-based tail motion. It then adjusts the legs and inherited parts for
 * airborne or grounded swings, sprinting and held items. The render method draws legs and tails
 * inside one push/pop; helpers draw one leg in first person and place a held item at the right leg
 * while flying.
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

public class ToriPhoenixGroundPartialMorphModel<T extends LivingEntity> extends MorphModel<T> {

    /**
     * Only the roots rightLeg, leftLeg, tail1, tail2 and tail3 are drawn directly; every other
     * part is a descendant of one of them and is drawn and transformed through it.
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
     * Builds each part in a fixed order: create it, set its pivot relative to its parent, attach
     * it, rotate it, then add its box. Boxes with zero size on one axis are flat planes, used for
     * the small leg plates, the foot plates and every tail segment.
     */
    public ToriPhoenixGroundPartialMorphModel() {
        super(1.0F);
        // Texture offsets given to every box below index into this 128 by 128 atlas.
        this.field_78090_t = 128;
        this.field_78089_u = 128;

        // Hip pivot sits 1.9 units right of centre at height 12, with a 4x4x4 block hanging from
        // it; leftLeg mirrors this at x = +1.9.
        this.rightLeg = new ModelRenderer(this);
        this.rightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
        this.rightLeg.func_78784_a(17, 58).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

        // Lower leg pivots 4.75 below the hip, so it follows every hip rotation; it carries a
        // 3x3x3 joint and a 2x6x2 shin starting 1.14 below its pivot.
        this.rightLeg2 = new ModelRenderer(this);
        this.rightLeg2.func_78793_a(-0.1F, 4.75F, 0.0F);
        this.rightLeg.func_78792_a(this.rightLeg2);
        this.rightLeg2.func_78784_a(16, 55).func_228303_a_(-1.2F, -1.05F, -1.7F, 3.0F, 3.0F, 3.0F, 0.0F, false);
        this.rightLeg2.func_78784_a(32, 53).func_228303_a_(-0.65F, 1.14F, -1.25F, 2.0F, 6.0F, 2.0F, 0.0F, false);

        // Four thin 2x2 plates share texture offset (55, 76) and fan out from the shin at about
        // height 2.15, each with fixed tilt angles; the left leg's copies sit at negated x with
        // negated Y and Z angles.
        this.cube_r3 = new ModelRenderer(this);
        this.cube_r3.func_78793_a(-0.65F, 2.15F, -0.25F);
        this.rightLeg2.func_78792_a(this.cube_r3);
        this.setRotationAngle(this.cube_r3, -1.7577F, 1.4763F, -2.6495F);
        this.cube_r3.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);

        this.cube_r4 = new ModelRenderer(this);
        this.cube_r4.func_78793_a(1.5616F, 2.153F, -0.2826F);
        this.rightLeg2.func_78792_a(this.cube_r4);
        this.setRotationAngle(this.cube_r4, 0.2684F, -1.5443F, 1.1002F);
        this.cube_r4.func_78784_a(55, 76).func_228303_a_(-0.9933F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, true);

        this.cube_r5 = new ModelRenderer(this);
        this.cube_r5.func_78793_a(0.35F, 2.15F, 0.75F);
        this.rightLeg2.func_78792_a(this.cube_r5);
        this.setRotationAngle(this.cube_r5, -2.2253F, 0.0F, 3.1416F);
        this.cube_r5.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);

        this.cube_r6 = new ModelRenderer(this);
        this.cube_r6.func_78793_a(0.35F, 2.15F, -1.25F);
        this.rightLeg2.func_78792_a(this.cube_r6);
        this.setRotationAngle(this.cube_r6, -0.8727F, 0.0F, 3.1416F);
        this.cube_r6.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);

        // Zero-offset child of the lower leg holding a flat 3x6 plate at y 7.152, just under the
        // shin's bottom at 1.14 + 6 = 7.14.
        this.rightLeg3 = new ModelRenderer(this);
        this.rightLeg3.func_78793_a(0.0F, 0.0F, 0.0F);
        this.rightLeg2.func_78792_a(this.rightLeg3);
        this.rightLeg3.func_78784_a(63, 48).func_228303_a_(-1.2F, 7.152F, -4.25F, 3.0F, 0.0F, 6.0F, 0.0F, false);

        // Mirror of the right leg: box x offsets are shifted so the shin spans -1.35 to 0.65
        // instead of -0.65 to 1.35, and the mirror flag flips the texture.
        this.leftLeg = new ModelRenderer(this);
        this.leftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
        this.leftLeg.func_78784_a(17, 58).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, true);

        this.leftLeg2 = new ModelRenderer(this);
        this.leftLeg2.func_78793_a(0.1F, 4.75F, 0.0F);
        this.leftLeg.func_78792_a(this.leftLeg2);
        this.leftLeg2.func_78784_a(32, 53).func_228303_a_(-1.35F, 1.14F, -1.25F, 2.0F, 6.0F, 2.0F, 0.0F, true);
        this.leftLeg2.func_78784_a(16, 55).func_228303_a_(-1.8F, -1.05F, -1.7F, 3.0F, 3.0F, 3.0F, 0.0F, true);

        this.cube_r7 = new ModelRenderer(this);
        this.cube_r7.func_78793_a(0.65F, 2.15F, -0.25F);
        this.leftLeg2.func_78792_a(this.cube_r7);
        this.setRotationAngle(this.cube_r7, -1.7577F, -1.4763F, 2.6495F);
        this.cube_r7.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, true);

        this.cube_r8 = new ModelRenderer(this);
        this.cube_r8.func_78793_a(-0.35F, 2.15F, 0.75F);
        this.leftLeg2.func_78792_a(this.cube_r8);
        this.setRotationAngle(this.cube_r8, -2.2253F, 0.0F, -3.1416F);
        this.cube_r8.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, true);

        this.cube_r9 = new ModelRenderer(this);
        this.cube_r9.func_78793_a(-0.35F, 2.15F, -1.25F);
        this.leftLeg2.func_78792_a(this.cube_r9);
        this.setRotationAngle(this.cube_r9, -0.8727F, 0.0F, -3.1416F);
        this.cube_r9.func_78784_a(55, 76).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, true);

        this.cube_r10 = new ModelRenderer(this);
        this.cube_r10.func_78793_a(-1.5616F, 2.153F, -0.2826F);
        this.leftLeg2.func_78792_a(this.cube_r10);
        this.setRotationAngle(this.cube_r10, 0.2684F, 1.5443F, -1.1002F);
        this.cube_r10.func_78784_a(55, 76).func_228303_a_(-1.0067F, 0.0F, -1.0F, 2.0F, 0.0F, 2.0F, 0.0F, false);

        this.leftLeg3 = new ModelRenderer(this);
        this.leftLeg3.func_78793_a(0.0F, 0.0F, 0.0F);
        this.leftLeg2.func_78792_a(this.leftLeg3);
        this.leftLeg3.func_78784_a(63, 48).func_228303_a_(-1.8F, 7.151F, -4.25F, 3.0F, 0.0F, 6.0F, 0.0F, false);

        // Each tail is a chain of three planes 2 wide: root and middle 9 deep, tip 7 deep. Every
        // child pivots near its parent's far end (z about 8.5 to 9), so rotations add up toward
        // the tip.
        this.tail1 = new ModelRenderer(this);
        this.tail1.func_78793_a(0.0F, 10.5F, 2.0F);
        // Base yaw fans the tails apart: tail1 at -0.2182 rad (about -12.5 degrees), tail2 at
        // +0.1745 (about 10 degrees), tail3 at zero; the pose method restores these same values
        // each frame.
        this.setRotationAngle(this.tail1, 0.0F, -0.2182F, 0.0F);
        this.tail1.func_78784_a(115, 8).func_228303_a_(-1.7651F, -0.25F, -0.0855F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        this.tail1b = new ModelRenderer(this);
        this.tail1b.func_78793_a(0.5F, 0.75F, 8.5F);
        this.tail1.func_78792_a(this.tail1b);
        this.setRotationAngle(this.tail1b, 0.0F, -0.1745F, 0.0F);
        this.tail1b.func_78784_a(115, 8).func_228303_a_(-2.2835F, -1.0F, -0.125F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        this.tail1c = new ModelRenderer(this);
        this.tail1c.func_78793_a(-1.5F, 0.0F, 9.0F);
        this.tail1b.func_78792_a(this.tail1c);
        this.setRotationAngle(this.tail1c, 0.0F, 0.1746F, 0.0F);
        this.tail1c.func_78784_a(117, 0).func_228303_a_(-0.7708F, -1.0F, -0.2162F, 2.0F, 0.0F, 7.0F, 0.0F, false);

        this.tail2 = new ModelRenderer(this);
        this.tail2.func_78793_a(0.0F, 10.5F, 2.0F);
        this.setRotationAngle(this.tail2, 0.0F, 0.1745F, 0.0F);
        this.tail2.func_78784_a(115, 8).func_228303_a_(-0.2842F, -0.25F, -0.304F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        this.tail2b = new ModelRenderer(this);
        this.tail2b.func_78793_a(0.4696F, 0.75F, 8.1526F);
        this.tail2.func_78792_a(this.tail2b);
        this.setRotationAngle(this.tail2b, 0.0F, 0.1746F, 0.0F);
        this.tail2b.func_78784_a(115, 8).func_228303_a_(-0.7708F, -1.0F, -0.0452F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        this.tail2c = new ModelRenderer(this);
        this.tail2c.func_78793_a(-0.0057F, 0.0F, 8.8693F);
        this.tail2b.func_78792_a(this.tail2c);
        this.setRotationAngle(this.tail2c, 0.0F, -0.1309F, 0.0F);
        this.tail2c.func_78784_a(117, 0).func_228303_a_(-0.7616F, -1.0F, -0.0766F, 2.0F, 0.0F, 7.0F, 0.0F, false);

        this.tail3 = new ModelRenderer(this);
        this.tail3.func_78793_a(0.0F, 10.5F, 2.0F);
        this.tail3.func_78784_a(115, 8).func_228303_a_(-1.2842F, 0.0F, -0.304F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        this.tail3b = new ModelRenderer(this);
        this.tail3b.func_78793_a(-0.5304F, 1.0F, 8.1526F);
        this.tail3.func_78792_a(this.tail3b);
        this.setRotationAngle(this.tail3b, 0.0F, -0.0436F, 0.0F);
        this.tail3b.func_78784_a(115, 8).func_228303_a_(-0.7708F, -1.0F, -0.0452F, 2.0F, 0.0F, 9.0F, 0.0F, false);

        this.tail3c = new ModelRenderer(this);
        this.tail3c.func_78793_a(-0.0057F, 0.0F, 8.8693F);
        this.tail3b.func_78792_a(this.tail3c);
        this.setRotationAngle(this.tail3c, 0.0F, 0.0436F, 0.0F);
        this.tail3c.func_78784_a(117, 0).func_228303_a_(-0.7616F, -1.0F, -0.0766F, 2.0F, 0.0F, 7.0F, 0.0F, false);

        // Pointing the inherited leg fields at these legs lets the superclass pose step, called
        // first in the pose method, treat them as its legs.
        super.field_178722_k = this.leftLeg;
        super.field_178721_j = this.rightLeg;
    }

    /**
     * Parts keep their angles and pivots between calls, so every value that is later changed with
     * += or -= is first reset in this method.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

        // Runs first so the leg angles it sets are adjusted below instead of overwriting those
        // adjustments.
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // The airborne held-item step lowers rightLeg2's pivot height by 3 and shifts its angles;
        // restoring them here keeps those shifts from piling up frame after frame.
        this.rightLeg2.func_78793_a(-0.1F, 4.75F, 0.0F);
        this.rightLeg2.field_78795_f = 0.0F;
        this.rightLeg2.field_78796_g = 0.0F;
        this.rightLeg2.field_78808_h = 0.0F;
        // All nine tail segments go back to their constructor angles, since the sway below adds to
        // them.
        this.setRotationAngle(this.tail1, 0.0F, -0.2182F, 0.0F);
        this.setRotationAngle(this.tail1b, 0.0F, -0.1745F, 0.0F);
        this.setRotationAngle(this.tail1c, 0.0F, 0.1746F, 0.0F);
        this.setRotationAngle(this.tail2, 0.0F, 0.1745F, 0.0F);
        this.setRotationAngle(this.tail2b, 0.0F, 0.1746F, 0.0F);
        this.setRotationAngle(this.tail2c, 0.0F, -0.1309F, 0.0F);
        this.setRotationAngle(this.tail3, 0.0F, 0.0F, 0.0F);
        this.setRotationAngle(this.tail3b, 0.0F, -0.0436F, 0.0F);
        this.setRotationAngle(this.tail3c, 0.0F, 0.0436F, 0.0F);

        // Idle sway of the tail feathers
        this.tail1.field_78796_g += Math.sin(ageInTicks * 0.04)/10;
        // Frequencies are per tick: at ageInTicks 40 the tail1 yaw term above is sin(1.6)/10,
        // about +0.1 rad, close to its largest size.
        this.tail1.field_78795_f += Math.sin(ageInTicks * 0.01)/8;

        // tail2 subtracts and tail3 adds the same sine terms, so these two roots always sway in
        // opposite directions.
        this.tail2.field_78796_g -= Math.sin(ageInTicks * 0.08)/10;
        this.tail2.field_78795_f -= Math.sin(ageInTicks * 0.05)/8;


        this.tail3.field_78796_g += Math.sin(ageInTicks * 0.08)/10;
        this.tail3.field_78795_f += Math.sin(ageInTicks * 0.05)/8;


        this.tail1b.field_78796_g += Math.sin(ageInTicks * 0.06)/10;
        this.tail1b.field_78795_f += Math.sin(ageInTicks * 0.02)/5;

        this.tail2b.field_78796_g += Math.sin(ageInTicks * 0.06)/10;
        this.tail2b.field_78795_f += Math.sin(ageInTicks * 0.02)/5;


        this.tail3b.field_78796_g -= Math.sin(ageInTicks * 0.04)/10;
        this.tail3b.field_78795_f -= Math.sin(ageInTicks * 0.01)/5;


        this.tail1c.field_78796_g += Math.sin(ageInTicks * 0.08)/10;
        this.tail1c.field_78795_f += Math.sin(ageInTicks * 0.05)/8;

        this.tail2c.field_78796_g += Math.sin(ageInTicks * 0.08)/10;
        this.tail2c.field_78795_f += Math.sin(ageInTicks * 0.05)/8;


        this.tail3c.field_78796_g += Math.sin(ageInTicks * 0.08)/10;
        this.tail3c.field_78795_f += Math.sin(ageInTicks * 0.05)/8;


        // Vertical wave along the tails, the second one out of phase
        this.tail1.field_78795_f = 0.5F * MathHelper.func_76134_b(ageInTicks * 0.2F) * 0.3F;
        // Middle and tip segments peak at 0.2 * 0.8 = 0.16 rad with faster rates (0.3 and 0.4 per
        // tick) than the root's 0.5 * 0.3 = 0.15 at 0.2; like the root, they assign X outright,
        // replacing the X sway added above.
        this.tail1b.field_78795_f = 0.2F * MathHelper.func_76134_b(ageInTicks * 0.3F) * 0.8F;
        this.tail1c.field_78795_f = 0.2F * MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.8F;

        // Adding pi inside the cosine negates it, so at ageInTicks 0 tail2 sits at -0.15 rad while
        // tail1 sits at +0.15.
        this.tail2.field_78795_f = 0.5F * MathHelper.func_76134_b(ageInTicks * 0.2F + (float)Math.PI) * 0.3F;
        this.tail2b.field_78795_f = 0.2F * MathHelper.func_76134_b(ageInTicks * 0.3F + (float)Math.PI) * 0.8F;
        this.tail2c.field_78795_f = 0.2F * MathHelper.func_76134_b(ageInTicks * 0.4F + (float)Math.PI) * 0.8F;

        // tail3's root gets no wave and keeps its sway, while its middle and tip follow tail2's
        // phase.
        this.tail3b.field_78795_f = 0.2F * MathHelper.func_76134_b(ageInTicks * 0.3F + (float)Math.PI) * 0.8F;
        this.tail3c.field_78795_f = 0.2F * MathHelper.func_76134_b(ageInTicks * 0.4F + (float)Math.PI) * 0.8F;



        // Airborne case: the entity is not on the ground.
        if (!entity.func_233570_aj_()) {
            // speed is the squared horizontal distance moved since the previous tick, x and z
            // only; a move of 0.3 in x and 0.4 in z gives 0.09 + 0.16 = 0.25, and it is exactly
            // zero only with no sideways movement.
            double speed = Math.pow((double)entity.field_70169_q - entity.func_226277_ct_(), 2) + Math.pow((double)entity.field_70166_s - entity.func_226281_cx_(), 2);
            // Sprinting while holding still in the air tucks both legs forward by 0.8 rad and
            // splays them 0.1 rad apart, replacing the superclass leg angles.
            if (speed == (double)0 && entity.func_70051_ag()) {
                this.rightLeg.field_78795_f = -0.8F;
                this.leftLeg.field_78795_f = -0.8F;
                this.rightLeg.field_78796_g = 0.1F;
                this.leftLeg.field_78796_g = -0.1F;
            }
            // A non-empty main hand lifts the right leg 0.15 rad and raises and turns its lower
            // leg; these rightLeg2 changes are what the reset at the top of the method clears.
            if (!entity.func_184614_ca().func_190926_b()) {
                this.rightLeg.field_78795_f -= 0.15F;
                this.rightLeg2.field_78797_d -= 3.0F;
                this.rightLeg2.field_78795_f -= 0.4;
                this.rightLeg2.field_78796_g += 0.8;
            }
            // Both branches copy the entity's swing progress into the model before testing it.
            this.field_217112_c = entity.field_70733_aJ;
            // Airborne swings are skipped when the stats capability reports isBlackLeg, whatever
            // is held; otherwise the right leg kicks, e.g. at progress 0.25 its X angle drops and
            // Z angle rises by 0.5 each.
            if (this.field_217112_c > 0 && !EntityStatsCapability.get(entity).isBlackLeg()) {
                float swingProgress = entity.field_70733_aJ;

                this.rightLeg.field_78795_f -= entity.field_70733_aJ * 2;
                this.rightLeg.field_78808_h += entity.field_70733_aJ * 2;
                // field_78115_e yaw is sin(sqrt(p) * 2pi) * 0.2: p = 0.0625 gives sqrt 0.25, angle
                // pi/2, yaw 0.2 rad; p = 0.25 gives angle pi, yaw 0.
                this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(swingProgress) * ((float)Math.PI * 2F)) * 0.2F;
                // field_178723_h and field_178724_i are placed on opposite sides of a radius-5
                // circle at that yaw, so at yaw 0 they sit at x = -5 and x = +5 with z = 0.
                this.field_178723_h.field_78798_e = MathHelper.func_76126_a(field_78115_e.field_78796_g) * 5.0F;
                this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(field_78115_e.field_78796_g) * 5.0F;
                this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(field_78115_e.field_78796_g) * 5.0F;
                this.field_178724_i.field_78800_c = MathHelper.func_76134_b(field_78115_e.field_78796_g) * 5.0F;
                this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
                this.field_178724_i.field_78796_g += this.field_78115_e.field_78796_g;
                this.field_178724_i.field_78795_f += this.field_78115_e.field_78796_g;
            }
        } else {

            // Grounded case: the swing is skipped only when isBlackLeg is true and the main hand
            // is empty, so holding an item always lets it run.
            this.field_217112_c = entity.field_70733_aJ;
            boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg() && entity.func_184614_ca().func_190926_b();
            if (this.field_217112_c > 0 && !isBlackLeg) {
                this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
                // Eases progress as 1 - (1 - p)^4 by squaring twice: p = 0.5 gives 1 - 0.0625 =
                // 0.9375.
                float easedProgress = 1.0F - this.field_217112_c;
                easedProgress *= easedProgress;
                easedProgress *= easedProgress;
                easedProgress = 1.0F - easedProgress;
                // At p = 0.5 armLift is sin(0.9375 * pi), about 0.20.
                float armLift = MathHelper.func_76126_a(easedProgress * (float)Math.PI);
                // headSway grows as field_78116_c's pitch falls below 0.7; with pitch 0 and p =
                // 0.5 it is 1 * 0.7 * 0.75 = 0.525.
                float headSway = MathHelper.func_76126_a(field_217112_c * (float)Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
                // The combined lift, 1.5 * 0.195 + 0.525, about 0.82 in that example, is
                // subtracted from field_178723_h's pitch and the difference is taken off its yaw.
                this.field_178723_h.field_78796_g -= (float)(this.field_178723_h.field_78795_f - (armLift * 1.5D + headSway));
                // Roll then loses twice the field_78115_e yaw and gains 0.9 * sin(p * pi), which
                // is 0.9 rad at p = 0.5 and zero at p = 0 or 1.
                this.field_178723_h.field_78808_h -= this.field_78115_e.field_78796_g * 2.0F;
                this.field_178723_h.field_78808_h -= MathHelper.func_76126_a(field_217112_c * (float)Math.PI) * -0.9F;
            }
        }
    }

    /**
     * Draws only the two leg roots and three tail roots, each with its children; the push/pop pair
     * leaves the stack as it was, and inherited parts are not drawn by this method.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer,
            int packedLight, int packedOverlay, float red, float green,
            float blue, float alpha) {
        matrixStack.func_227860_a_();

        this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        this.tail1.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.tail2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.tail3.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

        matrixStack.func_227865_b_();
    }

    /**
     * Sets all three angles at once, replacing rather than adding; the constructor and the
     * per-frame tail resets both rely on it.
     */
    public void setRotationAngle(final ModelRenderer modelRenderer, final float x, final float y, final float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    public void renderFirstPersonArm(final MatrixStack matrixStack, final IVertexBuilder vertex, final int packedLight, final int overlay, final float red, final float green, final float blue, final float alpha, final HandSide side) {}

    /**
     * Both sides move the stack down 1.2 and back 0.3, scale by 1.5, then turn about
     * field_229181_d_: -60 degrees and the right leg for RIGHT, +60 and the left leg for any other
     * side. No push or pop happens here, so these transforms stay on the caller's stack.
     */
    public void renderFirstPersonLeg(final MatrixStack matrixStack, final IVertexBuilder vertex, final int packedLight,
            final int overlay, final float red, final float green, final float blue, final float alpha,
            final HandSide side) {
        if (side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0.0, -1.2, 0.3);
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);

            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60.0F));
            this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        } else {
            matrixStack.func_227861_a_(0.0, -1.2, 0.3);
            matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);

            matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60.0F));
            this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        }
    }

    /**
     * Returns false for players who are not flying; otherwise leaves the stack on the right leg's
     * pose, turned -40 degrees about field_229181_d_ and -30 about field_229179_b_, then nudged by
     * (-0.12, -0.05, 0.3). side is never read, so both sides use the right leg, and non-player
     * entities always reach this path.
     */
    public boolean renderItemInHand(T entity, HandSide side, MatrixStack matrixStack) {

        // The item is held in the foot only while flying
        if (entity instanceof PlayerEntity && !((PlayerEntity)entity).field_71075_bZ.field_75100_b) { return false; }

        // Applying the right leg's pivot and angles first makes the item follow whatever pose the
        // pose method gave that leg this frame.
        this.rightLeg.func_228307_a_(matrixStack);
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-40.0F));
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-30.0F));
        matrixStack.func_227861_a_(-0.12, -0.05, 0.3);
        return true;
    }
}
