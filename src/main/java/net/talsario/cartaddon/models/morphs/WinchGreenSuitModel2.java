/*
 * Builds a textured humanoid morph model (scarf, head piece, cape, belt buckle, arm bands, crossed
 * leg straps and feet) and animates its cape and arm swing each frame. The constructor builds a
 * tree of ModelRenderer parts and hands the six root parts to inherited fields. func_225597_a_
 * first runs the inherited pose logic, then tilts the cape from movement and, when allowed,
 * reshapes body and arms from field_217112_c. func_225598_a_ draws the six roots; the two
 * first-person methods draw one arm or one leg.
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

public class WinchGreenSuitModel2<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Only head, body, rightArm, leftArm, rightLeg and leftLeg are passed to draw calls; every
	 * other part here is reached only as a func_78792_a child of one of them.
	 */
	private final ModelRenderer head;
	private final ModelRenderer scarf;
	/**
	 * The _r1 parts exist to hold a fixed tilt from setRotationAngle, so their boxes can sit at an
	 * angle inside an untilted parent.
	 */
	private final ModelRenderer scarfBitTwo_r1;
	private final ModelRenderer scarfBitOne_r1;
	private final ModelRenderer headSet;
	private final ModelRenderer body;
	private final ModelRenderer movingCape;
	private final ModelRenderer beltBuckle;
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

	public WinchGreenSuitModel2() {
		// The texture is 128 by 128, which the later func_78784_a offsets (up to 108 and 126) rely
		// on staying inside.
		super(0.0F);

		this.field_78090_t = 128;
		this.field_78089_u = 128;

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 0.0F, 0.0F);		
		scarf = new ModelRenderer(this);
		scarf.func_78793_a(0.0F, -4.0F, 0.0F);
		head.func_78792_a(scarf);
		scarf.func_78784_a(0, 0).func_228303_a_(-4.5F, 3.0F, -4.5F, 9.0F, 2.0F, 9.0F, 0.1F, false);
		scarfBitTwo_r1 = new ModelRenderer(this);
		scarfBitTwo_r1.func_78793_a(-4.0F, 3.5F, -1.0F);
		scarf.func_78792_a(scarfBitTwo_r1);
		// 3.1416 is a half turn on the second axis, so the scarf end points the other way; the
		// third angles 0.1745 and 0.5672 (about 10 and 32 degrees) splay the two ends apart.
		setRotationAngle(scarfBitTwo_r1, 0.0F, 3.1416F, 0.1745F);
		scarfBitTwo_r1.func_78784_a(28, 3).func_228303_a_(0.0F, -0.5F, -1.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		scarfBitOne_r1 = new ModelRenderer(this);
		scarfBitOne_r1.func_78793_a(-4.0F, 3.5F, 0.0F);
		scarf.func_78792_a(scarfBitOne_r1);
		setRotationAngle(scarfBitOne_r1, 0.0F, 3.1416F, 0.5672F);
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
		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78784_a(104, 17).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);
		// Same box as the line before with 0.25 as the extra argument, giving an outer layer over
		// the inner one; arms and legs repeat this pattern.
		body.func_78784_a(104, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
		body.func_78784_a(82, 118).func_228303_a_(-9.0F, -0.1F, -2.5F, 18.0F, 5.0F, 5.0F, 0.001F, false);
		movingCape = new ModelRenderer(this);
		movingCape.func_78793_a(0.0F, 0.0F, 2.0F);
		body.func_78792_a(movingCape);
		// Cape boxes have one zero dimension, making flat panels: a back sheet and two side
		// sheets, all under movingCape so one angle swings them together.
		movingCape.func_78784_a(92, 96).func_228303_a_(-9.0F, 0.0F, 0.0F, 18.0F, 21.0F, 0.0F, 0.001F, false);
		movingCape.func_78784_a(64, 103).func_228303_a_(9.0F, 0.0F, -4.0F, 0.0F, 21.0F, 4.0F, 0.001F, false);
		movingCape.func_78784_a(73, 103).func_228303_a_(-9.0F, 0.0F, -4.0F, 0.0F, 21.0F, 4.0F, 0.001F, false);
		beltBuckle = new ModelRenderer(this);
		beltBuckle.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78792_a(beltBuckle);
		beltBuckle.func_78784_a(0, 124).func_228303_a_(-1.5F, 9.0F, -2.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);
		beltBuckle.func_78784_a(9, 126).func_228303_a_(-2.5F, 10.0F, -2.5F, 5.0F, 1.0F, 1.0F, 0.0F, false);
		beltBuckle.func_78784_a(22, 122).func_228303_a_(-0.5F, 8.0F, -2.5F, 1.0F, 5.0F, 1.0F, 0.0F, false);
		beltBuckle.func_78784_a(0, 120).func_228303_a_(-1.0F, 9.5F, -3.0F, 2.0F, 2.0F, 1.0F, 0.0F, false);		
		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		rightArm.func_78784_a(0, 64).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		rightArm.func_78784_a(0, 98).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		rightPar = new ModelRenderer(this);
		// Right and left parts mirror each other by sign (pivot x -5/5, band x -1/1), so edits to
		// one side need the matching sign change on the other.
		rightPar.func_78793_a(-1.0F, 5.5F, 0.0F);
		rightArm.func_78792_a(rightPar);
		rightPar.func_78784_a(108, 41).func_228303_a_(-2.5F, -2.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);		
		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		leftArm.func_78784_a(17, 64).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		leftArm.func_78784_a(17, 98).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		leftPar = new ModelRenderer(this);
		leftPar.func_78793_a(1.0F, 5.5F, 0.0F);
		leftArm.func_78792_a(leftPar);
		leftPar.func_78784_a(108, 34).func_228303_a_(-2.5F, -2.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);		
		rightLeg = new ModelRenderer(this);
		rightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		rightLeg.func_78784_a(0, 81).func_228303_a_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		rightLeg.func_78784_a(17, 47).func_228303_a_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);
		rightLegX = new ModelRenderer(this);
		rightLegX.func_78793_a(0.0F, 0.0F, 0.0F);
		rightLeg.func_78792_a(rightLegX);
		rightTwoX_r1 = new ModelRenderer(this);
		rightTwoX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		rightLegX.func_78792_a(rightTwoX_r1);
		// The two strap pieces share a pivot and take opposite third angles of ±0.4363 (about 25
		// degrees), which crosses them into an X.
		setRotationAngle(rightTwoX_r1, 0.0F, 0.0F, 0.4363F);
		rightTwoX_r1.func_78784_a(108, 62).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		rightOneX_r1 = new ModelRenderer(this);
		rightOneX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		rightLegX.func_78792_a(rightOneX_r1);
		setRotationAngle(rightOneX_r1, 0.0F, 0.0F, -0.4363F);
		rightOneX_r1.func_78784_a(108, 69).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		rightFoot = new ModelRenderer(this);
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

		
		// Assigning the inherited fields lets inherited code, including the super call in
		// func_225597_a_, pose these same parts.
		super.field_78116_c = head;
		super.field_78115_e = body;
		this.field_178724_i = leftArm;
		this.field_178723_h = rightArm;
		this.field_178722_k = leftLeg;
		this.field_178721_j = rightLeg;
	}

	
	
    @Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Runs first so the inherited pose is in place; the arm code below adds to those angles
		// with +=, so calling super later would erase the additions.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// Any positive value up to 0.02 is raised by 0.02, e.g. 0.01 becomes 0.03, so even tiny
		// movement passes the dist > 0.02 test below; 0 stays 0 and counts as still.
		if (dist > 0.0 && dist <= 0.02) {
			dist += 0.02;
		}

		// Example: dist 0.03 gives 0.03*1000-1 = 29, inside the 0 to 70 bounds; any dist of 0.071
		// or more gives 70 or above, and at rest the value falls back to 0.
		double angle = MathHelper.func_151237_a(dist * 1000.0 - 1.0, 0.0, 70.0);
		boolean isMoving = dist > 0.02;
		if (isMoving) {
			// While moving, a term scaled by 6.0 that changes with ageInTicks and the two entity
			// fields is added, making the cape flutter on top of the base angle.
			angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6.0f;
		}

		// The 5 is a resting lean: still, the cape sits at 5 degrees; in the dist 0.03 example, 34
		// degrees before flutter.
		movingCape.field_78795_f = (float) Math.toRadians(5 + angle);

		// Black Leg users swing with their legs, so the arm swing only plays when they are not one or hold an item
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		if(!isBlackLeg || !entity.func_184614_ca().func_190926_b()) {
			this.field_217112_c = entity.field_70733_aJ;
			// At 0 nothing below runs and the inherited pose stands; above 0 the body turn is
			// computed once and reused, so the arms follow the body.
			if (this.field_217112_c > 0.0F) {
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
				// The right arm is placed on a radius of 5 around the body using the body angle;
				// the left arm only gets its third-coordinate offset here.
				this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
				this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.rightArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78795_f += this.body.field_78796_g;
				// Builds 1 - (1 - p)^4 from the swing progress p, an ease that rises fast then
				// levels; for p = 0.5, 0.5 squared twice is 0.0625, giving 0.9375.
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
				// Scales with how far the head is pitched relative to 0.7, so the swing angle
				// changes with where the head faces.
				float swingTilt = MathHelper.func_76126_a(field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				this.rightArm.field_78795_f = (float)(this.rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
				this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
			}
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Draws only the six roots in a fixed order; nested parts come along with their parents.
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// Overwrites all three angles rather than adding, which is why it is used only at build
		// time for the fixed-tilt parts.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		// Any side other than HandSide.RIGHT draws the left arm.
		if(side == HandSide.RIGHT) {
		    // func_227861_a_ gets 0.04 as its middle argument on the caller's stack with no undo
		    // here, so the caller keeps that change after return.
		    matrixStack.func_227861_a_(0D, 0.04D, 0D);
			// The overlay argument is not used; OverlayTexture.field_229196_a_ is passed for both
			// arms instead.
			rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
		else {
			matrixStack.func_227861_a_(0D, 0.04D, 0D);
			leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if(side == HandSide.RIGHT) {
			// Uses -0.75 as the middle argument, again left on the caller's stack; unlike the arm
			// method, the caller's overlay value is passed through.
			matrixStack.func_227861_a_(0D, -0.75D, 0D);
			rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
		else {
			matrixStack.func_227861_a_(0D, -0.75D, 0D);
			leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}
}
