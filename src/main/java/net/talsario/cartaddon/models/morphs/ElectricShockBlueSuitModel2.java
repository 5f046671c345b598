/*
 * Builds a humanoid morph model out of textured boxes on a 128 by 128 texture, poses it each frame
 * and draws it. The constructor groups the boxes into six root parts with child parts hung from
 * them, then points the inherited head, body, arm and leg fields at those roots. func_225597_a_
 * runs the superclass pose first. It then tilts the cape by how far the entity moved since its
 * previous position, and adds a body-and-arm swing unless the entity is black leg with an empty
 * main hand. func_225598_a_ draws the six roots, and the first-person methods draw a single arm or
 * leg after shifting the matrix stack.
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

public class ElectricShockBlueSuitModel2<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer scarf;
	private final ModelRenderer scarfBitTwo_r1;
	private final ModelRenderer scarfBitOne_r1;
	private final ModelRenderer headSet;
	private final ModelRenderer body;
	private final ModelRenderer movingCape;
	private final ModelRenderer beltBuckle;
	private final ModelRenderer skullDesignLeft_r1;
	private final ModelRenderer skullDesignRight_r1;
	private final ModelRenderer rightArm;
	private final ModelRenderer rightPar;
	private final ModelRenderer leftArm;
	private final ModelRenderer leftPar;
	private final ModelRenderer rightLeg;
	private final ModelRenderer rightLegX;
	private final ModelRenderer rightTwoX_r1;
	private final ModelRenderer rightOneX_r1;
	private final ModelRenderer rightFoot;
	private final ModelRenderer leftLeg;
	private final ModelRenderer leftLegX;
	private final ModelRenderer leftTwoX_r1;
	private final ModelRenderer leftOneX_r1;
	private final ModelRenderer leftFoot;

	public ElectricShockBlueSuitModel2() {
		super(0.0f);
		// Every texture offset passed to func_78784_a below is read against this 128 by 128 size,
		// so changing the size moves the texture on every box.
		this.field_78090_t = 128;
		this.field_78089_u = 128;


		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 0.0F, 0.0F);
		

		scarf = new ModelRenderer(this);
		scarf.func_78793_a(0.0F, -4.0F, 0.0F);
		head.func_78792_a(scarf);
		// Each func_228303_a_ call adds a box: its x, y, z origin relative to the part's pivot,
		// then width, height and depth, an inflate amount that grows it on every side, and a
		// mirror flag.
		scarf.func_78784_a(0, 0).func_228303_a_(-4.5F, 3.0F, -4.5F, 9.0F, 2.0F, 9.0F, 0.1F, false);

		// The two scarf bits hang from the scarf's side at nearly the same pivot and differ mainly
		// in their z tilt, so they fan apart.
		scarfBitTwo_r1 = new ModelRenderer(this);
		scarfBitTwo_r1.func_78793_a(-4.0F, 3.5F, -1.0F);
		scarf.func_78792_a(scarfBitTwo_r1);
		setRotationAngle(scarfBitTwo_r1, 0.0F, 3.1416F, 0.2182F);
		scarfBitTwo_r1.func_78784_a(28, 3).func_228303_a_(0.0F, -0.5F, -1.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		scarfBitOne_r1 = new ModelRenderer(this);
		scarfBitOne_r1.func_78793_a(-4.0F, 3.5F, 0.0F);
		scarf.func_78792_a(scarfBitOne_r1);
		setRotationAngle(scarfBitOne_r1, 0.0F, 3.1416F, 0.6109F);
		scarfBitOne_r1.func_78784_a(28, 0).func_228303_a_(0.0F, -0.5F, -1.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		headSet = new ModelRenderer(this);
		headSet.func_78793_a(0.0F, 0.0F, 0.0F);
		head.func_78792_a(headSet);
		headSet.func_78784_a(97, 0).func_228303_a_(3.5F, -8.5F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		headSet.func_78784_a(85, 18).func_228303_a_(-3.5F, -8.5F, -1.0F, 7.0F, 1.0F, 2.0F, 0.0F, false);
		headSet.func_78784_a(97, 9).func_228303_a_(-4.5F, -8.5F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		headSet.func_78784_a(88, 7).func_228303_a_(-5.0F, -5.5F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		headSet.func_78784_a(88, 0).func_228303_a_(4.0F, -5.5F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		headSet.func_78784_a(81, 0).func_228303_a_(4.5F, -5.0F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		headSet.func_78784_a(74, 0).func_228303_a_(-5.5F, -5.0F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		headSet.func_78784_a(71, -1).func_228303_a_(-5.0F, -10.5F, -0.5F, 0.0F, 5.0F, 1.0F, 0.0F, false);
		headSet.func_78784_a(68, -1).func_228303_a_(5.0F, -10.5F, -0.5F, 0.0F, 5.0F, 1.0F, 0.0F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78784_a(104, 17).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);
		// Same size and place as the box above but inflated by 0.25, so it forms an outer layer
		// drawn over the inner one; the arms and legs repeat this pairing.
		body.func_78784_a(104, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
		body.func_78784_a(82, 118).func_228303_a_(-9.0F, -0.3F, -2.5F, 18.0F, 5.0F, 5.0F, 0.001F, false);


		movingCape = new ModelRenderer(this);
		// The pivot at z = 2 sits on the back face of the 4-deep body, so turning the cape about x
		// swings it out from the back; func_225597_a_ overwrites this x angle every frame.
		movingCape.func_78793_a(0.0F, 0.0F, 2.0F);
		body.func_78792_a(movingCape);
		// Three zero-thickness planes: an 18 by 21 back panel and two side panels at x = 9 and x =
		// -9 that reach 4 units forward, so the cape wraps the body's sides and moves as one
		// piece.
		movingCape.func_78784_a(92, 96).func_228303_a_(-9.0F, 0.0F, 0.0F, 18.0F, 21.0F, 0.0F, 0.001F, false);
		movingCape.func_78784_a(64, 103).func_228303_a_(9.0F, 0.0F, -4.0F, 0.0F, 21.0F, 4.0F, 0.001F, false);
		movingCape.func_78784_a(73, 103).func_228303_a_(-9.0F, 0.0F, -4.0F, 0.0F, 21.0F, 4.0F, 0.001F, false);		
		
		beltBuckle = new ModelRenderer(this);
		beltBuckle.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78792_a(beltBuckle);
		beltBuckle.func_78784_a(2, 124).func_228303_a_(-1.5F, 9.0F, -2.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);
		beltBuckle.func_78784_a(0, 120).func_228303_a_(-1.0F, 9.5F, -3.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);

		skullDesignLeft_r1 = new ModelRenderer(this);
		skullDesignLeft_r1.func_78793_a(1.5F, 11.0F, -2.5F);
		beltBuckle.func_78792_a(skullDesignLeft_r1);
		setRotationAngle(skullDesignLeft_r1, 0.0F, 0.0F, 0.0436F);
		skullDesignLeft_r1.func_78784_a(16, 124).func_228303_a_(-0.5F, -0.5F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		skullDesignRight_r1 = new ModelRenderer(this);
		skullDesignRight_r1.func_78793_a(-1.5F, 10.0F, -2.5F);
		beltBuckle.func_78792_a(skullDesignRight_r1);
		setRotationAngle(skullDesignRight_r1, 0.0F, 0.0F, 0.0436F);
		skullDesignRight_r1.func_78784_a(11, 124).func_228303_a_(-0.5F, -2.5F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		rightArm = new ModelRenderer(this);
		// The arm pivots at x = -5 and 5 match the radius of 5 that the swing code uses when it
		// moves the arms around the turning body.
		rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		rightArm.func_78784_a(0, 64).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		rightArm.func_78784_a(0, 98).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		rightPar = new ModelRenderer(this);
		rightPar.func_78793_a(-1.0F, 5.5F, 0.0F);
		rightArm.func_78792_a(rightPar);
		rightPar.func_78784_a(108, 69).func_228303_a_(-2.5F, -2.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		rightPar.func_78784_a(108, 83).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		leftArm.func_78784_a(17, 64).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		leftArm.func_78784_a(17, 98).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		leftPar = new ModelRenderer(this);
		leftPar.func_78793_a(1.0F, 5.5F, 0.0F);
		leftArm.func_78792_a(leftPar);
		leftPar.func_78784_a(108, 34).func_228303_a_(-2.5F, -2.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		leftPar.func_78784_a(108, 41).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		rightLeg = new ModelRenderer(this);
		rightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		rightLeg.func_78784_a(0, 81).func_228303_a_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		rightLeg.func_78784_a(17, 47).func_228303_a_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		// This empty group holds two plates tilted by equal and opposite z angles, so they cross
		// on the leg; the group lets both plates move together.
		rightLegX = new ModelRenderer(this);
		rightLegX.func_78793_a(0.0F, 0.0F, 0.0F);
		rightLeg.func_78792_a(rightLegX);

		rightTwoX_r1 = new ModelRenderer(this);
		rightTwoX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		rightLegX.func_78792_a(rightTwoX_r1);
		setRotationAngle(rightTwoX_r1, 0.0F, 0.0F, 0.4363F);
		rightTwoX_r1.func_78784_a(108, 62).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		rightOneX_r1 = new ModelRenderer(this);
		rightOneX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		rightLegX.func_78792_a(rightOneX_r1);
		setRotationAngle(rightOneX_r1, 0.0F, 0.0F, -0.4363F);
		rightOneX_r1.func_78784_a(108, 76).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		rightFoot = new ModelRenderer(this);
		// The foot is a child of the leg, so it follows the leg's swing without needing its own
		// animation.
		rightFoot.func_78793_a(0.9F, 13.0F, 0.0F);
		rightLeg.func_78792_a(rightFoot);
		rightFoot.func_78784_a(0, 115).func_228303_a_(-2.5F, -1.0F, -1.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);
		rightFoot.func_78784_a(76, 5).func_228303_a_(-2.5F, -4.5F, 1.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);

		leftLeg = new ModelRenderer(this);
		leftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		leftLeg.func_78784_a(17, 81).func_228303_a_(-1.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		leftLeg.func_78784_a(0, 47).func_228303_a_(-1.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		leftLegX = new ModelRenderer(this);
		leftLegX.func_78793_a(0.2F, 0.0F, 0.0F);
		leftLeg.func_78792_a(leftLegX);

		leftTwoX_r1 = new ModelRenderer(this);
		leftTwoX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		leftLegX.func_78792_a(leftTwoX_r1);
		setRotationAngle(leftTwoX_r1, 0.0F, 0.0F, 0.4363F);
		leftTwoX_r1.func_78784_a(108, 55).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		leftOneX_r1 = new ModelRenderer(this);
		leftOneX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		leftLegX.func_78792_a(leftOneX_r1);
		setRotationAngle(leftOneX_r1, 0.0F, 0.0F, -0.4363F);
		leftOneX_r1.func_78784_a(108, 48).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		leftFoot = new ModelRenderer(this);
		leftFoot.func_78793_a(1.1F, 13.0F, 0.0F);
		leftLeg.func_78792_a(leftFoot);
		leftFoot.func_78784_a(13, 115).func_228303_a_(-2.5F, -1.0F, -1.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);
		leftFoot.func_78784_a(76, 10).func_228303_a_(-2.5F, -4.5F, 1.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);

		// These assignments point the inherited part fields at this model's roots, so the
		// inherited pose logic run by the superclass call moves these boxes.
		this.field_78116_c = this.head;
		this.field_78115_e = this.body;
		this.field_178724_i = this.leftArm;
		this.field_178723_h = this.rightArm;
		this.field_178722_k = this.leftLeg;
		this.field_178721_j = this.rightLeg;
	}

	@Override
	public void func_225597_a_(final T entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch) {
		// The += steps below build on the angles this call leaves, so it has to run first.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// This is the squared distance from the entity's current position to the previous position
		// held in field_70169_q, field_70167_r and field_70166_s.
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// A small nonzero distance is pushed above 0.02, so any movement at all counts as moving;
		// for example, 0.01 becomes 0.03.
		if (dist > 0.0D && dist <= 0.02D) {
			dist += 0.02D;
		}
		// The cape angle in degrees is dist * 1000 - 1, clamped to 0..70: dist 0 gives 0, dist
		// 0.03 gives 29, and dist 0.1 or more gives 70.
		double angle = MathHelper.func_151237_a(dist * 1000.0D - 1.0D, 0.0D, 70.0D);
		boolean moving = dist > 0.02D;
		if(moving) {
			// ageInTicks % 1 is the fraction of the current tick, used to interpolate between
			// field_70141_P and field_70140_Q; the sine of that value times 6 adds a sway of up to
			// 6 degrees either way.
			angle += MathHelper.func_76126_a((float)MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6.0F;
		}
		// A 5 degree resting tilt is added before converting to radians, so the cape hangs between
		// 5 and 75 degrees, plus or minus the sway.
		this.movingCape.field_78795_f = (float)Math.toRadians(5.0D + angle);
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		// The swing runs for every entity that is not black leg, and for a black leg entity only
		// while its main hand holds something.
		if(!isBlackLeg || !entity.func_184614_ca().func_190926_b()) {
			// The entity's swing progress is copied into the model first, because the check and
			// every step below read it; a value of 0 skips the whole swing.
			this.field_217112_c = entity.field_70733_aJ;
			if (this.field_217112_c > 0.0f) {
				// Body yaw is sin(sqrt(s) * 2π) * 0.2 radians: s = 0.0625 gives sqrt 0.25,
				// sin(π/2) = 1 and a yaw of 0.2, while s = 0.25 gives sin(π) = 0.
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855f) * 0.2f;
				// The right arm pivot is placed on a circle of radius 5 around the body at the
				// body's yaw; with a yaw of 0.2, z ≈ 0.99 and x ≈ -4.90, and with a yaw of 0 it
				// returns to x = -5.
				this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 5.0f;
				this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0f;
				this.rightArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0f;
				this.leftArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78795_f += this.body.field_78796_g;
				// swingEase = 1 - (1 - s)^4, which rises fast early in the swing. For example, s =
				// 0.5 gives 1 - 0.0625 = 0.9375.
				float swingEase = 1.0f - this.field_217112_c;
				swingEase *= swingEase;
				swingEase *= swingEase;
				swingEase = 1.0f - swingEase;
				// swingLift peaks when swingEase reaches 0.5 and falls back to 0 as the swing
				// finishes.
				final float swingLift = MathHelper.func_76126_a(swingEase * 3.1415927f);
				// The tilt grows as the head pitch moves away from 0.7; with a head pitch of 0 and
				// s = 0.5, it is 1 * 0.7 * 0.75 = 0.525.
				final float swingTilt = MathHelper
						.func_76126_a(this.field_217112_c * 3.1415927f) * -(this.head.field_78795_f - 0.7f) * 0.75f;
				// The right arm is raised by swingLift * 1.2 + swingTilt; at s = 0.5 with a head
				// pitch of 0, swingEase 0.9375 gives a lift of about 0.195, so the arm's x angle
				// drops by about 0.234 + 0.525 ≈ 0.76.
				this.rightArm.field_78795_f = (float) (this.rightArm.field_78795_f - (swingLift * 1.2 + swingTilt));
				// Together with the earlier addition, the right arm now carries three times the
				// body yaw, while the left arm carries it once.
				this.rightArm.field_78796_g += this.body.field_78796_g * 2.0f;
				// The right arm also rolls by up to 0.4 radians at the middle of the swing, where
				// sin(sπ) is 1.
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * 3.1415927f) * -0.4f;
			}
		}
	}
	
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the six roots are drawn here; each child part is drawn through its root with the
		// root's transform.
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * All three angles are overwritten, in radians, rather than added to.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide handSide) {
		if(handSide == HandSide.RIGHT) {
			// The translation is applied to the caller's stack and stays there after the method
			// returns; any caller that needs it undone must push before the call and pop after it.
			matrixStack.func_227861_a_(0, 0.04D, 0);
			rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(0, 0.04D, 0);
			leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}
	
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide handSide) {
		if(handSide == HandSide.RIGHT) {
			// The leg is shifted up by 0.75 before drawing, and like the arm shift this
			// translation is left on the caller's stack.
			matrixStack.func_227861_a_(0, -0.75D, 0);
			rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(0, -0.75D, 0);
			leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}
}
