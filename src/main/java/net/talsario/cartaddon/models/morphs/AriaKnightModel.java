/*
 * Builds a humanoid morph model and animates it. The constructor assembles a tree of parts: a head
 * of flat walls topped by small cubes; a body carrying a cape with sleeves, shoulder pads and two
 * panels, plus twin boosters; arms with plates; and cuffed legs. It then hands the six root parts
 * to the inherited head, body, arm and leg fields. Each animation pass runs the inherited pose
 * first. It then tilts the cape from the entity's movement since the previous tick and, unless the
 * entity isBlackLeg with an empty main hand, layers an arm swing on top. The render methods draw
 * either the whole tree or a single limb for first-person view.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * Child parts attached to a parent are drawn with it and inherit its pivot and rotation. Only six
 * roots are drawn directly, and rotating capeback also moves the sleeves, shoulder pads and both
 * lower panels.
 */
public class AriaKnightModel<T extends LivingEntity> extends MorphModel<T> {
    private final ModelRenderer Head;
    private final ModelRenderer pointy;
    private final ModelRenderer Body;
    private final ModelRenderer cape;
    /**
     * Its x rotation is rewritten on every animation pass, which swings everything attached under
     * it.
     */
    private final ModelRenderer capeback;
    private final ModelRenderer rightSleeve;
    private final ModelRenderer leftSleeve;
    private final ModelRenderer capeback3;
    private final ModelRenderer capeback2_r1;
    private final ModelRenderer capeback2_r1_r1;
    private final ModelRenderer capeback2;
    private final ModelRenderer capeback2_r2;
    private final ModelRenderer capeback2_r2_r1;
    private final ModelRenderer rightSholderPad;
    private final ModelRenderer rightSholderPad_r1;
    private final ModelRenderer leftSholderPad;
    private final ModelRenderer leftSholderPad_r1;
    private final ModelRenderer boosters;
    private final ModelRenderer boosterOuter_r1;
    private final ModelRenderer boosterOuter_r1_r1;
    private final ModelRenderer boosterOuter_r2;
    private final ModelRenderer boosterOuter_r2_r1;
    private final ModelRenderer RightArm;
    private final ModelRenderer rightPar;
    private final ModelRenderer LeftArm;
    private final ModelRenderer leftPar;
    private final ModelRenderer RightLeg;
    private final ModelRenderer LeftLeg;

    public AriaKnightModel() {
        super(0F);
        // UV offsets below are divided by these sizes, so changing them rescales where every box
        // samples the 128 by 128 sheet.
        this.field_78090_t = 128;
        this.field_78089_u = 128;


        this.Head = new ModelRenderer(this);
        this.Head.func_78793_a(0.0F, 0.0F, 0.0F);
        // The head is five zero-thickness planes rather than a solid box: left, front, right and
        // back walls 7 wide and 12 tall spanning y -20 to -8, plus a horizontal 7 by 7 sheet at y
        // -15.
        this.Head.func_78784_a(32, 67).func_228303_a_(-3.5F, -20.0F, -3.5F, 0.0F, 12.0F, 7.0F, 0.001F, false);
        this.Head.func_78784_a(16, 87).func_228303_a_(-3.5F, -20.0F, -3.5F, 7.0F, 12.0F, 0.0F, 0.001F, false);
        this.Head.func_78784_a(46, 67).func_228303_a_(3.5F, -20.0F, -3.5F, 0.0F, 12.0F, 7.0F, 0.001F, false);
        this.Head.func_78784_a(92, 60).func_228303_a_(-3.5F, -20.0F, 3.5F, 7.0F, 12.0F, 0.0F, 0.001F, false);
        this.Head.func_78784_a(50, 11).func_228303_a_(-3.5F, -15.0F, -3.5F, 7.0F, 0.0F, 7.0F, 0.001F, false);

        this.pointy = new ModelRenderer(this);
        // Within this pivot (x 4, y -20), the offsets center one 2-unit cube on the top edge of
        // each wall. An x offset of -1.5 spans x 2.5 to 4.5 across the x 3.5 wall, -8.5 spans -4.5
        // to -2.5 across the -3.5 wall, and the z offsets -4.5 and 2.5 do the same for front and
        // back.
        this.pointy.func_78793_a(4.0F, -20.0F, 0.0F);
        this.Head.func_78792_a(this.pointy);
        this.pointy.func_78784_a(16, 61).func_228303_a_(-1.5F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.pointy.func_78784_a(70, 18).func_228303_a_(-5.0F, 0.0F, -4.5F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.pointy.func_78784_a(84, 60).func_228303_a_(-8.5F, 0.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
        this.pointy.func_78784_a(52, 86).func_228303_a_(-5.0F, 0.0F, 2.5F, 2.0F, 2.0F, 2.0F, 0.0F, false);

        this.Body = new ModelRenderer(this);
        this.Body.func_78793_a(0.0F, 0.0F, 0.0F);
        // The body's own geometry is just this 18-wide bar (x -9 to 9, y -0.3 to 4.7). The rest
        // hangs off the cape and booster children.
        this.Body.func_78784_a(48, 40).func_228303_a_(-9.0F, -0.3F, -2.5F, 18.0F, 5.0F, 5.0F, 0.002F, false);

        this.cape = new ModelRenderer(this);
        // cape has no boxes; it only shifts its children by y -1.
        this.cape.func_78793_a(0.0F, -1.0F, 0.0F);
        this.Body.func_78792_a(this.cape);


        this.capeback = new ModelRenderer(this);
        this.capeback.func_78793_a(-0.5F, 3.25F, 1.25F);
        this.cape.func_78792_a(this.capeback);
        // The panel spans y -3.25 to 18.75 around its pivot, so the per-frame x rotation turns it
        // about a point 3.25 below its top edge.
        this.capeback.func_78784_a(0, 25).func_228303_a_(-10.0F, -3.25F, -0.25F, 21.0F, 22.0F, 3.0F, 0.0F, false);

        this.rightSleeve = new ModelRenderer(this);
        this.rightSleeve.func_78793_a(-4.9F, -3.0F, 0.0F);
        this.capeback.func_78792_a(this.rightSleeve);
        // Sleeves hang from capeback rather than from the arms, so they follow the cape tilt and
        // not the arm swing.
        this.rightSleeve.func_78784_a(0, 61).func_228303_a_(-6.1F, 0.0F, -2.75F, 4.0F, 16.0F, 4.0F, 0.0F, false);

        this.leftSleeve = new ModelRenderer(this);
        this.leftSleeve.func_78793_a(7.1F, -3.0F, 0.0F);
        this.capeback.func_78792_a(this.leftSleeve);
        this.leftSleeve.func_78784_a(16, 67).func_228303_a_(0.9F, 0.0F, -2.75F, 4.0F, 16.0F, 4.0F, 0.0F, false);

        this.capeback3 = new ModelRenderer(this);
        // Chained pivots: (0.5, 12.1287, 3.3518) plus (0, -3.1287, -3.8518) plus (0, 3.75, 3.25)
        // place the lower panel's pivot at (0.5, 12.75, 2.75) from capeback.
        this.capeback3.func_78793_a(0.5F, 12.1287F, 3.3518F);
        this.capeback.func_78792_a(this.capeback3);


        this.capeback2_r1 = new ModelRenderer(this);
        this.capeback2_r1.func_78793_a(0.0F, -3.1287F, -3.8518F);
        this.capeback3.func_78792_a(this.capeback2_r1);


        this.capeback2_r1_r1 = new ModelRenderer(this);
        this.capeback2_r1_r1.func_78793_a(0.0F, 3.75F, 3.25F);
        this.capeback2_r1.func_78792_a(this.capeback2_r1_r1);
        // 0.1745 rad is about 10 degrees, a fixed tilt set once here.
        this.setRotationAngle(this.capeback2_r1_r1, 0.1745F, 0.0F, 0.0F);
        // The negative deltas here (-0.02) and on the other panel (-0.01) shrink the two
        // overlapping panels by different amounts.
        this.capeback2_r1_r1.func_78784_a(48, 25).func_228303_a_(-10.5F, -6.0F, -1.5F, 21.0F, 12.0F, 3.0F, -0.02F, false);

        this.capeback2 = new ModelRenderer(this);
        this.capeback2.func_78793_a(0.0F, 0.0F, 0.0F);
        this.capeback.func_78792_a(this.capeback2);

        this.capeback2_r2 = new ModelRenderer(this);
        this.capeback2_r2.func_78793_a(0.5F, 8.0F, 1.0F);
        this.capeback2.func_78792_a(this.capeback2_r2);


        this.capeback2_r2_r1 = new ModelRenderer(this);
        this.capeback2_r2_r1.func_78793_a(0.0F, -0.75F, 3.75F);
        this.capeback2_r2.func_78792_a(this.capeback2_r2_r1);
        this.setRotationAngle(this.capeback2_r2_r1, 0.1745F, 0.0F, 0.0F);
        // The pivot chain (0, 0, 0) + (0.5, 8, 1) + (0, -0.75, 3.75) gives (0.5, 7.25, 4.75) from
        // capeback for this 21 by 21 by 4 panel.
        this.capeback2_r2_r1.func_78784_a(0, 0).func_228303_a_(-10.5F, -10.5F, -2.0F, 21.0F, 21.0F, 4.0F, -0.01F, false);

        this.rightSholderPad = new ModelRenderer(this);
        // In cape space this pad's box centers at x -0.5 + 6.9 + 1.0 = 7.4, and leftSholderPad's
        // at -0.5 + 6.9 - 13.8 = -7.4. Both land at y -3.85, so the pads mirror each other even
        // though their pivots share x 6.9.
        this.rightSholderPad.func_78793_a(6.9F, -2.75F, -2.25F);
        this.capeback.func_78792_a(this.rightSholderPad);


        this.rightSholderPad_r1 = new ModelRenderer(this);
        this.rightSholderPad_r1.func_78793_a(1.0F, -1.1F, 2.45F);
        this.rightSholderPad.func_78792_a(this.rightSholderPad_r1);
        // 0.0436 rad is about 2.5 degrees.
        this.setRotationAngle(this.rightSholderPad_r1, 0.0436F, 0.0F, 0.0F);
        this.rightSholderPad_r1.func_78784_a(0, 50).func_228303_a_(-3.0F, -1.5F, -4.0F, 6.0F, 3.0F, 8.0F, 0.0F, false);

        this.leftSholderPad = new ModelRenderer(this);
        this.leftSholderPad.func_78793_a(6.9F, -3.75F, -2.25F);
        this.capeback.func_78792_a(this.leftSholderPad);


        this.leftSholderPad_r1 = new ModelRenderer(this);
        this.leftSholderPad_r1.func_78793_a(-13.8F, -0.1F, 2.7F);
        this.leftSholderPad.func_78792_a(this.leftSholderPad_r1);
        this.setRotationAngle(this.leftSholderPad_r1, 0.0436F, 0.0F, 0.0F);
        this.leftSholderPad_r1.func_78784_a(50, 0).func_228303_a_(-3.0F, -1.5F, -4.0F, 6.0F, 3.0F, 8.0F, 0.0F, false);

        this.boosters = new ModelRenderer(this);
        this.boosters.func_78793_a(0.0F, 0.0F, 0.0F);
        this.Body.func_78792_a(this.boosters);
        // The whole booster assembly tilts about 5 degrees (0.0873 rad) on x, on top of each
        // side's own rotations.
        this.setRotationAngle(this.boosters, 0.0873F, 0.0F, 0.0F);


        this.boosterOuter_r1 = new ModelRenderer(this);
        this.boosterOuter_r1.func_78793_a(-2.5F, 4.0F, 8.5F);
        this.boosters.func_78792_a(this.boosterOuter_r1);
        // The two booster chains mirror each other: pivots at x -2.5 and 2.5, with the y and z
        // rotations at each level flipping sign between sides.
        this.setRotationAngle(this.boosterOuter_r1, 0.0873F, -0.0873F, 0.0436F);


        this.boosterOuter_r1_r1 = new ModelRenderer(this);
        this.boosterOuter_r1_r1.func_78793_a(2.1112F, 2.03F, -0.0572F);
        this.boosterOuter_r1.func_78792_a(this.boosterOuter_r1_r1);
        this.setRotationAngle(this.boosterOuter_r1_r1, 0.0869F, -0.0041F, -0.0074F);
        // The 5 by 12 by 5 box grown by 2.0 spans y -7.48 to 4.52. The 5 by 3 by 5 box spans 1.52
        // to 4.52, and its larger growth of 2.25 makes it a collar around the bottom 3 units of
        // the first.
        this.boosterOuter_r1_r1.func_78784_a(28, 50).func_228303_a_(-7.7457F, -7.4806F, -0.1657F, 5.0F, 12.0F, 5.0F, 2.0F, false);
        this.boosterOuter_r1_r1.func_78784_a(78, 16).func_228303_a_(-7.7457F, 1.5194F, -0.1657F, 5.0F, 3.0F, 5.0F, 2.25F, false);

        this.boosterOuter_r2 = new ModelRenderer(this);
        this.boosterOuter_r2.func_78793_a(2.5F, 4.0F, 8.5F);
        this.boosters.func_78792_a(this.boosterOuter_r2);
        this.setRotationAngle(this.boosterOuter_r2, 0.0873F, 0.0873F, -0.0436F);


        this.boosterOuter_r2_r1 = new ModelRenderer(this);
        this.boosterOuter_r2_r1.func_78793_a(-3.1018F, 1.9793F, -0.1397F);
        this.boosterOuter_r2.func_78792_a(this.boosterOuter_r2_r1);
        this.setRotationAngle(this.boosterOuter_r2_r1, 0.0869F, 0.0041F, 0.0074F);
        this.boosterOuter_r2_r1.func_78784_a(48, 50).func_228303_a_(2.7363F, -7.4298F, -0.0831F, 5.0F, 12.0F, 5.0F, 2.0F, false);
        this.boosterOuter_r2_r1.func_78784_a(32, 86).func_228303_a_(2.7363F, 1.5702F, -0.0831F, 5.0F, 3.0F, 5.0F, 2.25F, false);

        this.RightArm = new ModelRenderer(this);
        this.RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
        this.RightArm.func_78784_a(60, 67).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
        // Same 4 by 12 by 4 box twice; the copy grown by 0.15 with its own texture offset forms an
        // outer layer.
        this.RightArm.func_78784_a(68, 50).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.15F, false);

        this.rightPar = new ModelRenderer(this);
        // x -1 centers the flat 5 by 5 plate on the arm box (x -3 to 1). leftPar uses x 1 for the
        // left box (-1 to 3).
        this.rightPar.func_78793_a(-1.0F, 5.5F, 0.0F);
        this.RightArm.func_78792_a(this.rightPar);
        this.rightPar.func_78784_a(50, 18).func_228303_a_(-2.5F, -1.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

        this.LeftArm = new ModelRenderer(this);
        this.LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
        this.LeftArm.func_78784_a(76, 66).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
        this.LeftArm.func_78784_a(78, 0).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.15F, false);

        this.leftPar = new ModelRenderer(this);
        this.leftPar.func_78793_a(1.0F, 5.5F, 0.0F);
        this.LeftArm.func_78792_a(this.leftPar);
        this.leftPar.func_78784_a(92, 72).func_228303_a_(-2.5F, -1.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

        this.RightLeg = new ModelRenderer(this);
        this.RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
        // The leg box starts at y 2, so it covers 2 to 12 below the hip pivot. The 5-unit cuff
        // from y 1.75, grown by 0.25, encloses its top. The left leg mirrors these x offsets.
        this.RightLeg.func_78784_a(0, 81).func_228303_a_(-2.1F, 2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.26F, false);
        this.RightLeg.func_78784_a(76, 82).func_228303_a_(-2.6F, 1.75F, -2.5F, 5.0F, 5.0F, 5.0F, 0.25F, false);

        this.LeftLeg = new ModelRenderer(this);
        this.LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
        this.LeftLeg.func_78784_a(60, 83).func_228303_a_(-1.9F, 2.0F, -2.0F, 4.0F, 10.0F, 4.0F, 0.26F, false);
        this.LeftLeg.func_78784_a(84, 50).func_228303_a_(-2.4F, 1.75F, -2.5F, 5.0F, 5.0F, 5.0F, 0.25F, false);

        // These assignments let the inherited pose, the swing code and the first-person methods
        // move and draw these parts, so they must follow the part construction.
        this.field_78116_c = this.Head;
        this.field_78115_e = this.Body;
        this.field_178724_i = this.LeftArm;
        this.field_178723_h = this.RightArm;
        this.field_178722_k = this.LeftLeg;
        this.field_178721_j = this.RightLeg;
    }

    /**
     * The cape tilt and swing are written after the inherited pose, so they replace or add to its
     * angles.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
                               float headPitch) {
        // This must run first, because the += steps below build on the arm and body angles it
        // sets.
        super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Cape tilt follows how far the entity moved since the last tick
        double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);

        // Any distance up to 0.02 is pushed past 0.02, so every nonzero distance counts as moving:
        // 0.01 becomes 0.03.
        if (dist > 0 && dist <= 0.02) dist += 0.02;

        // Scales distance to degrees. 0.03 gives 29, and a stationary 0 gives -1, clamped to 0.
        // The 70 bound is later cut by the 15 clamp.
        double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);

        boolean isMoving = dist > 0.02;
        if (isMoving) {
            // ageInTicks % 1 is the partial-tick fraction used to interpolate walked distance, so
            // the ±6 degree sway follows the stride.
            float sin = MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q));
            angle += (sin * 6F);
        }

        // Standing still gives 0, raised to 5. Any movement starts above 19, and even minus 6
        // stays above 13, so a moving entity always ends between 13 and 15 degrees.
        angle = MathHelper.func_151237_a(angle, 5, 15);

        // The angle is converted to radians; 15 degrees is about 0.262.
        this.capeback.field_78795_f = (float) Math.toRadians(angle);

        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
        // When the entity isBlackLeg and its main hand is empty, this block is skipped and only
        // the inherited pose applies.
        if (!isBlackLeg || !entity.func_184614_ca().func_190926_b()) {
            // A swing progress of 0 means no swing and skips the adjustments.
            this.field_217112_c = entity.field_70733_aJ;
            if (this.field_217112_c > 0.0F) {
                // For progress 0.0625, sqrt is 0.25 and sin(pi/2) is 1, giving a body yaw of 0.2
                // rad. At 0.25, sin(pi) is 0, back to straight.
                this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
                // Keeps the right shoulder on a radius-5 circle following the body yaw. A yaw of 0
                // gives x -5, z 0, matching its constructor pivot.
                this.field_178723_h.field_78798_e = MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178723_h.field_78800_c = -MathHelper.func_76134_b(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g;
                // Unlike the right arm, only the z pivot moves and x keeps its value. Both pitch
                // and yaw gain the body yaw.
                this.field_178724_i.field_78798_e = -MathHelper.func_76126_a(this.field_78115_e.field_78796_g) * 5.0F;
                this.field_178724_i.field_78796_g += this.field_78115_e.field_78796_g;
                this.field_178724_i.field_78795_f += this.field_78115_e.field_78796_g;
                // Ease-out 1 - (1 - p)^4. For p 0.5 this gives 0.9375, and swingLift = sin(0.9375
                // pi) is about 0.2, so the lift peaks early and fades.
                float swingEase = 1.0F - this.field_217112_c;
                swingEase = swingEase * swingEase;
                swingEase = swingEase * swingEase;
                swingEase = 1.0F - swingEase;
                float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
                // With progress 0.5 and head pitch 0: sin(pi/2) * 0.7 * 0.75 = 0.525. A head pitch
                // of 0.7 cancels the term.
                float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
                // At progress 0.5 and head pitch 0: about 0.195 * 1.2 + 0.525 ≈ 0.76 rad is taken
                // off the right arm pitch.
                this.field_178723_h.field_78795_f = (float) (this.field_178723_h.field_78795_f - (swingLift * 1.2D + swingTilt));
                this.field_178723_h.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
                // Roll is 0 at progress 0 and 1 and reaches -0.4 rad at 0.5.
                this.field_178723_h.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
            }
        }
    }

    /**
     * Only these six roots are drawn; any new part must hang under one of them or be added here.
     */
    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay
            , float red, float green, float blue, float alpha) {
        this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
        this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Overwrites all three angles; the constructor uses it for the fixed tilts.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }

    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLightIn,
                                     int packedOverlayIn, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            // The translate is applied to the caller's stack with no push or pop, so the 0.04
            // shift remains after return.
            matrixStack.func_227861_a_(0.0D, 0.04D, 0.0D);
            // packedOverlayIn is not used here; OverlayTexture's default constant is passed
            // instead. rightPar is drawn along as a child.
            this.field_178723_h.func_228309_a_(matrixStack, vertex, packedLightIn, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        } else {
            matrixStack.func_227861_a_(0.0D, 0.04D, 0.0D);
            this.field_178724_i.func_228309_a_(matrixStack, vertex, packedLightIn, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        }
    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLightIn,
                                     int packedOverlayIn, float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            // Like the arm version, this -0.75 shift stays on the caller's stack. Here the
            // caller's packedOverlayIn is passed through.
            matrixStack.func_227861_a_(0F, -0.75F, 0F);
            this.field_178721_j.func_228309_a_(matrixStack, vertex, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        } else {
            // The mixed double and float arguments widen to double, giving the same shift as the
            // right side.
            matrixStack.func_227861_a_(0.0D, -0.75F, 0F);
            this.field_178722_k.func_228309_a_(matrixStack, vertex, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        }
    }
}
