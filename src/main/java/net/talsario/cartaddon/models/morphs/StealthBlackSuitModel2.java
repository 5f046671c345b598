/*
 * Defines a textured humanoid morph model whose head, body, arms and legs carry added parts: a
 * scarf, a headset, a shoulder piece, a belt buckle, arm bands, crossed leg straps, feet and a
 * three-sided cape. The constructor builds each part as a tree of boxes and then stores the six
 * root parts in the inherited biped fields, so the superclass pose code moves them. Each frame,
 * func_225597_a_ runs the inherited posing first and then adds two effects: a cape lift that grows
 * with movement, and a swing pose for the arms and body. Rendering draws only the six roots, and
 * their attached children are drawn through them.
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

public class StealthBlackSuitModel2<T extends LivingEntity> extends MorphModel<T> {
    /**
     * The six public parts are the roots of the part tree; each private part is attached under one
     * of them.
     */
    public final ModelRenderer head;
    private final ModelRenderer scarf;
    private final ModelRenderer scarfBitTwo_r1;
    private final ModelRenderer scarfBitOne_r1;
    private final ModelRenderer headSet;
    public final ModelRenderer body;
    private final ModelRenderer movingCape;
    private final ModelRenderer beltBuckle;
    public final ModelRenderer rightArm;
    private final ModelRenderer rightPar;
    public final ModelRenderer leftArm;
    private final ModelRenderer leftPar;
    public final ModelRenderer rightLeg;
    private final ModelRenderer rightLegX;
    private final ModelRenderer rightTwoX_r1;
    private final ModelRenderer rightOneX_r1;
    private final ModelRenderer rightFoot;
    public final ModelRenderer leftLeg;
    private final ModelRenderer leftLegX;
    private final ModelRenderer leftTwoX_r1;
    private final ModelRenderer leftOneX_r1;
    private final ModelRenderer leftFoot;
    
    public StealthBlackSuitModel2() {
        super(0.0F);

		// Texture width and height are both 128, so every texture offset below must fit inside a
		// 128 by 128 sheet.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

        this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 0.0F, 0.0F);
		// The 0.3 inflation grows the 8 by 8 by 8 head box outward so it covers the plain head.
		this.head.func_78784_a(0, 12).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.3F, false);

		this.scarf = new ModelRenderer(this);
		// The pivot at y -4 plus the box's y range of 3 to 5 puts the scarf at head-space y -1 to
		// 1, the bottom edge of the head; the 9-wide box with 0.1 inflation wraps around it.
		this.scarf.func_78793_a(0.0F, -4.0F, 0.0F);
		this.head.func_78792_a(this.scarf);
		this.scarf.func_78784_a(0, 0).func_228303_a_(-4.5F, 3.0F, -4.5F, 9.0F, 2.0F, 9.0F, 0.1F, false);

		this.scarfBitTwo_r1 = new ModelRenderer(this);
		this.scarfBitTwo_r1.func_78793_a(4.0F, 3.5F, 0.0F);
		this.scarf.func_78792_a(this.scarfBitTwo_r1);
		// The two scarf tails hang from the same side point at different fixed tilts: -0.5672 rad
		// is about 32.5 degrees and -0.1745 rad is about 10 degrees.
		this.setRotationAngle(this.scarfBitTwo_r1, 0.0F, 0.0F, -0.5672F);
		this.scarfBitTwo_r1.func_78784_a(28, 3).func_228303_a_(0.0F, -0.5F, -1.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		this.scarfBitOne_r1 = new ModelRenderer(this);
		this.scarfBitOne_r1.func_78793_a(4.0F, 3.5F, 1.0F);
		this.scarf.func_78792_a(this.scarfBitOne_r1);
		this.setRotationAngle(this.scarfBitOne_r1, 0.0F, 0.0F, -0.1745F);
		this.scarfBitOne_r1.func_78784_a(28, 0).func_228303_a_(0.0F, -0.5F, -1.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		this.headSet = new ModelRenderer(this);
		this.headSet.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.headSet);
		// Two 6-tall side bars at x 3.5 and -4.5 and a 7-wide top bar at y -8.5 form a band over
		// the head; the small blocks at y -5.5 to -2.5 stick out on both sides.
		this.headSet.func_78784_a(97, 0).func_228303_a_(3.5F, -8.5F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		this.headSet.func_78784_a(85, 18).func_228303_a_(-3.5F, -8.5F, -1.0F, 7.0F, 1.0F, 2.0F, 0.0F, false);
		this.headSet.func_78784_a(97, 9).func_228303_a_(-4.5F, -8.5F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		this.headSet.func_78784_a(88, 7).func_228303_a_(-5.0F, -5.5F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		this.headSet.func_78784_a(88, 0).func_228303_a_(4.0F, -5.5F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		this.headSet.func_78784_a(81, 0).func_228303_a_(4.5F, -5.0F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		this.headSet.func_78784_a(74, 0).func_228303_a_(-5.5F, -5.0F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78784_a(104, 17).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);
		// The box has the same size as the one above, inflated by 0.25 to make an outer layer with
		// its own texture area.
		this.body.func_78784_a(104, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
		// An 18-wide box spans x -9 to 9 across both shoulders; the 0.001 inflation keeps its
		// faces from sitting exactly on the body faces.
		this.body.func_78784_a(82, 118).func_228303_a_(-9.0F, -0.1F, -2.5F, 18.0F, 5.0F, 5.0F, 0.001F, false);

		this.movingCape = new ModelRenderer(this);
		// The pivot sits at z 2, the back face of the 4-deep body, so changing rotation around X
		// in func_225597_a_ swings the cape out from the back.
		this.movingCape.func_78793_a(0.0F, 0.0F, 2.0F);
		this.body.func_78792_a(this.movingCape);
		// The cape is three flat planes with zero depth or width: an 18 by 21 back panel and two
		// 4-deep side panels at x 9 and -9 that reach forward to the body's front face.
		this.movingCape.func_78784_a(92, 96).func_228303_a_(-9.0F, 0.0F, 0.0F, 18.0F, 21.0F, 0.0F, 0.001F, false);
		this.movingCape.func_78784_a(64, 103).func_228303_a_(9.0F, 0.0F, -4.0F, 0.0F, 21.0F, 4.0F, 0.001F, false);
		this.movingCape.func_78784_a(73, 103).func_228303_a_(-9.0F, 0.0F, -4.0F, 0.0F, 21.0F, 4.0F, 0.001F, false);

		this.beltBuckle = new ModelRenderer(this);
		this.beltBuckle.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.beltBuckle);
		// The buckle boxes sit at y 8.5 to 12.5 and reach out to z -3, in front of the body's
		// front face at z -2.
		this.beltBuckle.func_78784_a(0, 124).func_228303_a_(-2.5F, 9.0F, -2.5F, 5.0F, 3.0F, 1.0F, 0.0F, false);
		this.beltBuckle.func_78784_a(0, 120).func_228303_a_(-1.0F, 9.5F, -3.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);
		this.beltBuckle.func_78784_a(7, 120).func_228303_a_(-2.0F, 8.5F, -3.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);
		this.beltBuckle.func_78784_a(12, 120).func_228303_a_(1.0F, 10.5F, -3.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.rightArm.func_78784_a(0, 64).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.rightArm.func_78784_a(0, 98).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.rightPar = new ModelRenderer(this);
		// At x -1 the pivot centres on the arm box, which runs from x -3 to 1; each 5 by 5 plate
		// is one unit wider than the arm, so the plates ring it at arm-space y 3 to 4 and 5 to 6.
		this.rightPar.func_78793_a(-1.0F, 5.5F, 0.0F);
		this.rightArm.func_78792_a(this.rightPar);
		this.rightPar.func_78784_a(108, 69).func_228303_a_(-2.5F, -2.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		this.rightPar.func_78784_a(108, 83).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		this.leftArm.func_78784_a(17, 64).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.leftArm.func_78784_a(17, 98).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.leftPar = new ModelRenderer(this);
		this.leftPar.func_78793_a(1.0F, 5.5F, 0.0F);
		this.leftArm.func_78792_a(this.leftPar);
		this.leftPar.func_78784_a(108, 34).func_228303_a_(-2.5F, -2.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		this.leftPar.func_78784_a(108, 41).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.rightLeg.func_78784_a(0, 81).func_228303_a_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.rightLeg.func_78784_a(17, 47).func_228303_a_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.rightLegX = new ModelRenderer(this);
		this.rightLegX.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightLeg.func_78792_a(this.rightLegX);

		this.rightTwoX_r1 = new ModelRenderer(this);
		// Both straps share this pivot and tilt by plus and minus 0.4363 rad (about 25 degrees),
		// so they cross in an X. The pivot x of -0.1 is the centre of the right leg box, which
		// runs from -2.1 to 1.9.
		this.rightTwoX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		this.rightLegX.func_78792_a(this.rightTwoX_r1);
		this.setRotationAngle(this.rightTwoX_r1, 0.0F, 0.0F, 0.4363F);
		this.rightTwoX_r1.func_78784_a(108, 62).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.rightOneX_r1 = new ModelRenderer(this);
		this.rightOneX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		this.rightLegX.func_78792_a(this.rightOneX_r1);
		this.setRotationAngle(this.rightOneX_r1, 0.0F, 0.0F, -0.4363F);
		this.rightOneX_r1.func_78784_a(108, 76).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.rightFoot = new ModelRenderer(this);
		// The sole at box y -1 to 0 plus the pivot y of 13 sits at leg-space y 12 to 13, just
		// below the leg's bottom at 12. The second box sits at z 1.5 to 2.5, behind the leg's back
		// face.
		this.rightFoot.func_78793_a(0.9F, 13.0F, 0.0F);
		this.rightLeg.func_78792_a(this.rightFoot);
		this.rightFoot.func_78784_a(0, 115).func_228303_a_(-2.5F, -1.0F, -1.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);
		this.rightFoot.func_78784_a(76, 5).func_228303_a_(-2.5F, -4.5F, 1.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		this.leftLeg.func_78784_a(17, 81).func_228303_a_(-1.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.leftLeg.func_78784_a(0, 47).func_228303_a_(-1.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.leftLegX = new ModelRenderer(this);
		// The left leg box runs from -1.9 to 2.1, so its centre is 0.1; this 0.2 offset plus the
		// children's -0.1 pivot lands the X on that centre.
		this.leftLegX.func_78793_a(0.2F, 0.0F, 0.0F);
		this.leftLeg.func_78792_a(this.leftLegX);

		this.leftTwoX_r1 = new ModelRenderer(this);
		this.leftTwoX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		this.leftLegX.func_78792_a(this.leftTwoX_r1);
		this.setRotationAngle(this.leftTwoX_r1, 0.0F, 0.0F, 0.4363F);
		this.leftTwoX_r1.func_78784_a(108, 55).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.leftOneX_r1 = new ModelRenderer(this);
		this.leftOneX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		this.leftLegX.func_78792_a(this.leftOneX_r1);
		this.setRotationAngle(this.leftOneX_r1, 0.0F, 0.0F, -0.4363F);
		this.leftOneX_r1.func_78784_a(108, 48).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.leftFoot = new ModelRenderer(this);
		this.leftFoot.func_78793_a(1.1F, 13.0F, 0.0F);
		this.leftLeg.func_78792_a(this.leftFoot);
		this.leftFoot.func_78784_a(13, 115).func_228303_a_(-2.5F, -1.0F, -1.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);
		this.leftFoot.func_78784_a(76, 10).func_228303_a_(-2.5F, -4.5F, 1.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);

		// These six parts are stored in the inherited biped fields so that the superclass pose
		// code rotates them, and so that code reading those fields sees these parts.
		super.field_78116_c = this.head;
		super.field_78115_e = this.body;
		super.field_178724_i = this.leftArm;
		super.field_178723_h = this.rightArm;
		super.field_178722_k = this.leftLeg;
		super.field_178721_j = this.rightLeg;
    }

    @Override
	public void func_225597_a_(T entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // This call must come first, because the code below adds onto the arm angles it sets and
        // reads the head pitch it sets.
        super.func_225597_a_(entityIn, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        // This is the squared distance between the entity's current and previous positions.
        double dist = entityIn.func_70092_e(entityIn.field_70169_q, entityIn.field_70167_r, entityIn.field_70166_s);
        // A small nonzero value is raised above the 0.02 threshold below, so any motion at all
        // counts as moving; a value of exactly 0 stays still.
        if (dist > 0 && dist <= 0.02)
            dist += 0.02;
        // Examples: still (0) gives clamp(-1) = 0; 0.01 becomes 0.03, which gives 29; 0.1 gives
        // 99, which is clamped to 70.
        double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);

        boolean isMoving = dist > 0.02;
        if (isMoving) {
            // The sine of the interpolated walked distance adds up to plus or minus 6 degrees of
            // sway while the entity moves.
            angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entityIn.field_70141_P, entityIn.field_70140_Q)) * 6.0F;
        }
        // A still entity keeps a 5 degree cape tilt; the 0.03 example gives 34 degrees plus sway.
        this.movingCape.field_78795_f = (float) Math.toRadians(5 + angle);


        boolean isBlackLeg = EntityStatsCapability.get(entityIn).isBlackLeg();
		// Black Leg users only get the arm swing when holding something in the main hand
		if (!isBlackLeg || !entityIn.func_184614_ca().func_190926_b()) {
			// The entity's swing progress is copied into the model; 0 means no swing, so the whole
			// pose below is skipped.
			this.field_217112_c = entityIn.field_70733_aJ;
			if (this.field_217112_c > 0.0F)
			{
				// Body yaw is sin(sqrt(s) * 2π) * 0.2. For example, s = 0.0625 gives sqrt 0.25,
				// then sin(π/2) = 1, so 0.2 rad; s = 0.25 gives sin(π) = 0.
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
				// Both arm pivots swing on a radius of 5 around the body centre as the body turns;
				// at yaw 0 the right arm pivot returns to x -5, z 0, as set in the constructor.
				this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
				this.rightArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.leftArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78795_f += this.body.field_78796_g;
				// Ease-out curve: swingEase = 1 - (1 - s)^4. For example, s = 0.5 gives 0.9375, so
				// the arm rises fast early in the swing.
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The arm's pitch is lowered by the eased lift, scaled by 1.2, plus a tilt that
				// depends on the head pitch. Both terms come back to 0 at the ends of the swing,
				// where s is 0 or 1.
				this.rightArm.field_78795_f = (float)(this.rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
				this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
			}
		}
    }

    @Override
	public void func_225598_a_(MatrixStack matrixStackIn, IVertexBuilder bufferIn, int packedLightIn,
			int packedOverlayIn, float red, float green, float blue, float alpha) {
        // Only the roots are drawn here; each child, such as the cape, scarf or leg straps, is
        // drawn as part of its root.
        this.head.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        this.body.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        this.rightArm.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        this.leftArm.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        this.rightLeg.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
        this.leftLeg.func_228309_a_(matrixStackIn, bufferIn, packedLightIn, packedOverlayIn, red, green, blue, alpha);
	}

    /**
     * Sets all three rotation angles, in radians, at once; the constructor uses it for the fixed
     * tilts of the scarf tails and leg straps.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
    
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight,
			int overlay, float red, float green, float blue, float alpha, HandSide side) {
        // Shifts the stack 0.04 on y and then draws only the chosen arm with its bands. The
        // overlay is the no-overlay constant, not the passed value.
        if (side == HandSide.RIGHT) {
            matrixStack.func_227861_a_(0.0, 0.04, 0.0);
            this.rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        } else {
            matrixStack.func_227861_a_(0.0, 0.04, 0.0);
            this.leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
        }
    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
        if (side == HandSide.RIGHT) {
            // Both sides shift the stack -0.75 on y before drawing one leg with its straps and
            // foot, using the passed overlay.
            matrixStack.func_227861_a_(0.0, -0.75, 0.0);
            this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        }
        else {
            matrixStack.func_227861_a_(0.0, -0.75, 0.0);
            this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
        }
    }
}
