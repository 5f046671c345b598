/*
 * Models a winged, four-legged, horse-shaped body. The constructor builds the parts,
 * func_225597_a_ poses them each frame from the entity's motion, sprinting and swing progress, and
 * func_225598_a_ draws the nine root parts. Head, muzzle, ears and mane hang under Neck, and each
 * wing carries an outer end, so those move and draw with their parent. Wing, tail and neck angles
 * are rewritten at the start of each posing call before offsets are added, so the drawn pose is
 * whatever the last posing call left. func_225599_a_ places held items relative to the neck.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * IHasArm makes the held-item layer call func_225599_a_ to position items.
 */
public class PegasusFlyPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

	private final ModelRenderer Tail;
	private final ModelRenderer leftLegB;
	private final ModelRenderer rightLegB;
	private final ModelRenderer leftLegF;
	private final ModelRenderer rightLegF;
	private final ModelRenderer Neck;
	private final ModelRenderer Head;
	private final ModelRenderer Muzzle;
	private final ModelRenderer EarL;
	private final ModelRenderer EarR;
	private final ModelRenderer Mane;
	private final ModelRenderer Torso;
	private final ModelRenderer leftWing;
	private final ModelRenderer left_wing_end;
	private final ModelRenderer rightWing;
	private final ModelRenderer right_wing_end;

	public PegasusFlyPointModel() {
		super(1.0F);
		// Texture sheet size of 64 by 64. All texture offsets below fall inside it.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		Tail = new ModelRenderer(this);
		Tail.func_78793_a(0.0F, 4.0F, 11.0F);
		// A rest tilt of 0.4363 radians (about 25 degrees). The posing call restores the same
		// value whenever the entity is not sprinting.
		setRotationAngle(Tail, 0.4363F, 0.0F, 0.0F);
		Tail.func_78784_a(42, 36).func_228303_a_(-1.5F, 0.0F, -2.0F, 3.0F, 14.0F, 4.0F, 0.0F, false);

		leftLegB = new ModelRenderer(this);
		leftLegB.func_78793_a(3.0F, 13.0F, 9.0F);
		// All four legs share texture offset (48, 21). The left legs set the mirror flag so their
		// texture is flipped.
		leftLegB.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, true);

		rightLegB = new ModelRenderer(this);
		rightLegB.func_78793_a(-3.0F, 13.0F, 9.0F);
		rightLegB.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);

		leftLegF = new ModelRenderer(this);
		leftLegF.func_78793_a(3.0F, 13.0F, -9.0F);
		leftLegF.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, true);

		rightLegF = new ModelRenderer(this);
		rightLegF.func_78793_a(-3.0F, 13.0F, -9.0F);
		rightLegF.func_78784_a(48, 21).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 11.0F, 4.0F, 0.0F, false);

		Neck = new ModelRenderer(this);
		Neck.func_78793_a(0.0F, 7.0F, -8.0F);
		setRotationAngle(Neck, 0.5236F, 0.0F, 0.0F);
		Neck.func_78784_a(0, 35).func_228303_a_(-2.0F, -11.0F, -3.0F, 4.0F, 12.0F, 7.0F, 0.0F, false);

		Head = new ModelRenderer(this);
		// The neck box spans y from -11 to 1, so a pivot at -11 puts the head on top of the neck,
		// and as a child it turns with the neck.
		Head.func_78793_a(0.0F, -11.0F, -3.0F);
		Neck.func_78792_a(Head);
		Head.func_78784_a(0, 13).func_228303_a_(-3.0F, -5.0F, 0.0F, 6.0F, 5.0F, 7.0F, 0.0F, false);

		Muzzle = new ModelRenderer(this);
		Muzzle.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78792_a(Muzzle);
		Muzzle.func_78784_a(0, 25).func_228303_a_(-2.0F, -5.0F, -5.0F, 4.0F, 5.0F, 5.0F, 0.0F, false);

		EarL = new ModelRenderer(this);
		// The pivot is 11 below the head pivot and the box starts at y -18, so the ear sits at -7
		// relative to the head, above the head box's top at -5.
		EarL.func_78793_a(0.0F, 11.0F, 3.0F);
		Head.func_78792_a(EarL);
		// Tilts 0.0873 radians (about 5 degrees) about z. EarR uses the negative, so the two ears
		// lean apart.
		setRotationAngle(EarL, 0.0F, 0.0F, 0.0873F);
		EarL.func_78784_a(19, 16).func_228303_a_(-0.5F, -18.0F, 2.99F, 2.0F, 3.0F, 1.0F, 0.0F, true);

		EarR = new ModelRenderer(this);
		EarR.func_78793_a(0.0F, 11.0F, 3.0F);
		Head.func_78792_a(EarR);
		setRotationAngle(EarR, 0.0F, 0.0F, -0.0873F);
		EarR.func_78784_a(19, 16).func_228303_a_(-1.5F, -18.0F, 2.99F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		Mane = new ModelRenderer(this);
		Mane.func_78793_a(0.0F, 0.0F, 0.0F);
		Neck.func_78792_a(Mane);
		Mane.func_78784_a(56, 36).func_228303_a_(-1.0F, -16.0F, 4.05F, 2.0F, 16.0F, 2.0F, 0.0F, false);

		Torso = new ModelRenderer(this);
		Torso.func_78793_a(0.0F, 11.0F, 9.0F);
		// The box runs z from -20 to 2 around the pivot at z 9, giving world z from -11 to 11.
		Torso.func_78784_a(0, 32).func_228303_a_(-5.0F, -8.0F, -20.0F, 10.0F, 10.0F, 22.0F, 0.0F, false);

		leftWing = new ModelRenderer(this);
		leftWing.func_78793_a(4.0F, 3.2F, -1.0F);
		leftWing.func_78784_a(7, 0).func_228303_a_(0.0462F, 0.0126F, -6.0F, 15.0F, 1.0F, 11.0F, 0.0F, false);

		left_wing_end = new ModelRenderer(this);
		// The inner panel ends at x 0.0462 + 15 = 15.0462, so the outer end pivots just past it
		// and folds with leftWing as its child. The -0.1 inflation shrinks the box slightly.
		left_wing_end.func_78793_a(15.3462F, 0.1126F, -0.4F);
		leftWing.func_78792_a(left_wing_end);
		left_wing_end.func_78784_a(4, 0).func_228303_a_(-0.5407F, -0.0475F, -5.5949F, 18.0F, 1.0F, 11.0F, -0.1F, false);

		rightWing = new ModelRenderer(this);
		rightWing.func_78793_a(-4.0F, 3.2F, -1.0F);
		// Spans x from -15.0462 to -0.0462, the reflection of the left panel's 0.0462 to 15.0462.
		rightWing.func_78784_a(7, 0).func_228303_a_(-15.0462F, 0.0126F, -6.0F, 15.0F, 1.0F, 11.0F, 0.0F, true);

		right_wing_end = new ModelRenderer(this);
		right_wing_end.func_78793_a(-15.3462F, 0.1126F, -0.4F);
		rightWing.func_78792_a(right_wing_end);
		right_wing_end.func_78784_a(4, 0).func_228303_a_(-17.4593F, -0.0475F, -5.5949F, 18.0F, 1.0F, 11.0F, -0.1F, true);
		
		// Exposes the torso, neck and legs through the inherited part fields, so inherited code
		// that reads those fields sees these parts.
		this.field_78115_e = Torso;
		this.field_78116_c = Neck;
		this.field_178723_h = rightLegF;
		this.field_178724_i = leftLegF;
		this.field_178721_j = rightLegB;
		this.field_178722_k = leftLegB;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Zeroes the wings first because the dive branch adds with +=. Without the reset, the
		// angles would grow every frame.
		setRotationAngle(leftWing, 0.0F, 0.0F, 0.0F);
		setRotationAngle(rightWing, 0.0F, 0.0F, 0.0F);
		// Fold the wings back while diving fast, otherwise flap them
		if (entity.func_213322_ci().field_72448_b < -1.7) {
			// These add to the wing angles reset above. Left turns -85 degrees about y and right
			// +85, each with a wobble of at most 1/50 radian.
			leftWing.field_78795_f += Math.toRadians(-90);
			leftWing.field_78796_g += Math.toRadians(-85);
			leftWing.field_78796_g += MathHelper.func_76134_b(entity.field_70173_aa * 0.9F) / 50;
			leftWing.field_78808_h += MathHelper.func_76134_b(entity.field_70173_aa * 2.9F) / 50;
			rightWing.field_78795_f += Math.toRadians(-90);
			rightWing.field_78796_g += Math.toRadians(85);
			rightWing.field_78796_g += MathHelper.func_76134_b(entity.field_70173_aa * 0.9F) / 50;
			rightWing.field_78808_h += MathHelper.func_76134_b(entity.field_70173_aa * 2.9F) / 50;
		} else {
			// Flap amplitude is 0.7 radians with a period of 2π/0.4, about 15.7 ticks. Adding π
			// negates the cosine, so the wings get opposite z angles: at ageInTicks 0, left is 0.7
			// and right is -0.7.
			this.leftWing.field_78808_h = MathHelper.func_76134_b(ageInTicks * 0.4F) * 0.7F;
			this.rightWing.field_78808_h = MathHelper.func_76134_b(ageInTicks * 0.4F + (float) Math.PI) * 0.7F;	
		}

		// Front legs share one phase and back legs are offset by π. With limbSwing 0 and
		// limbSwingAmount 1, the front legs get 0.5 and the back legs -0.5. At limbSwingAmount 0
		// all four are 0.
		this.rightLegF.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
		this.leftLegF.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
		this.rightLegB.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F + (float) Math.PI) * 0.5F * limbSwingAmount;
		this.leftLegB.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F + (float) Math.PI) * 0.5F * limbSwingAmount;

		// When this is false the tail returns to the constructor's 0.4363.
		if (entity.func_70051_ag()) {
			// While sprinting, the tail lifts to 1.2 radians and sways by at most 0.2 times
			// limbSwingAmount.
			this.Tail.field_78795_f = 1.2F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
		} else {
			this.Tail.field_78795_f = 0.4363F;
		}

		// Resets the neck each frame because the swing block below adds to and subtracts from its
		// angles.
		setRotationAngle(Neck, 0.5236F, 0.0F, 0.0F);
		// Copies the entity's swing progress, expected to run from 0 to 1, into the model.
		this.field_217112_c = entity.field_70733_aJ;
		// Skipped at zero, so an idle neck stays at the rest pose set above.
		if (this.field_217112_c > 0.0F) {
			// Adds the torso's y rotation so the neck turns with the body.
			this.Neck.field_78796_g += this.Torso.field_78796_g;
			// Ease-out curve swingEase = 1 - (1 - p)^4. At p = 0.5, swingEase = 0.9375 and
			// swingLift = sin(0.9375π) ≈ 0.195, so the neck dips about 0.29 radians plus swingTilt.
			float swingEase = 1.0F - this.field_217112_c;
			swingEase = swingEase * swingEase;
			swingEase = swingEase * swingEase;
			swingEase = 1.0F - swingEase;
			float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
			// swingTilt scales with how far the neck's x angle sits above 0.1. At p = 0.5 with the
			// constructor's 0.5236 it is about -0.064.
			float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.Neck.field_78795_f - 0.1F) * 0.15F;
			this.Neck.field_78795_f = (float) (this.Neck.field_78795_f - (swingLift * 1.5D + swingTilt));
			// Subtracting a negative adds 0.4·sin(pπ), so at p = 0.5 the neck rolls by +0.4
			// radians and returns to 0 at p = 1.
			this.Neck.field_78808_h -= MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Drawing Neck also draws the head, muzzle, ears and mane. The wings draw their outer
		// ends.
		this.Neck.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Torso.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLegF.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLegF.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftLegB.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightLegB.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		// Held items are placed at the mouth
		this.Neck.func_228307_a_(matrixStack);
		// Rotates 90 degrees about +z, then 260 degrees about +x, after the neck's transform. The
		// translation comes last, so its offset follows the rotated axes.
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0F));
		matrixStack.func_227861_a_(-0.8, -0.10000000149011612D, 0.08);
	}

	/**
	 * Draws nothing for first-person arms or legs.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {}

	/**
	 * Writes the x, y and z rotation in radians, replacing any previous angles.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
