/*
 * Builds a fixed model of a huge right arm: a small upper segment, a large forearm with a fist, a
 * hand pivot and five jointed fingers. Every part hangs from rightArm through child links, so
 * drawing rightArm draws the whole tree, with each child's pivot and angles applied on top of its
 * parent's. Nearly every box has a twin inflated by 0.25 with its own texture area, forming an
 * outer shell over the base. The pose is set once in the constructor, and nothing changes it per
 * frame.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MoriArmModel extends EntityModel<Entity> {
	/**
	 * Root of the part tree and the only part drawn directly. It is public, so outside code can
	 * reach it; every other part is private and reached only through it.
	 */
	public final ModelRenderer rightArm;
	private final ModelRenderer smallArm;
	private final ModelRenderer bigArm;
	private final ModelRenderer bigFistOverlay_r1;
	/**
	 * Holds no box of its own; it only adds a pivot and a tilt that all five fingers inherit.
	 */
	private final ModelRenderer hand;
	private final ModelRenderer fingerOne;
	private final ModelRenderer oneEnd_r1;
	private final ModelRenderer oneMid_r1;
	private final ModelRenderer oneOverlay;
	private final ModelRenderer oneEndOverlay_r1;
	private final ModelRenderer oneMidOverlay_r1;
	private final ModelRenderer fingerTwo;
	private final ModelRenderer twoEnd_r1;
	private final ModelRenderer twoMid_r1;
	private final ModelRenderer twoOverlay;
	private final ModelRenderer twoMidOverlay_r1;
	private final ModelRenderer twoEndOverlay_r1;
	private final ModelRenderer fingerThree;
	private final ModelRenderer threeEnd_r1;
	private final ModelRenderer threeMid_r1;
	private final ModelRenderer threeOverlay;
	private final ModelRenderer threeEndOverlay_r1;
	private final ModelRenderer threeMidOverlay_r1;
	private final ModelRenderer fingerFive;
	private final ModelRenderer fiveEnd_r1;
	private final ModelRenderer fiveMid_r1;
	private final ModelRenderer fiveOverlay;
	private final ModelRenderer fiveMidOverlay_r1;
	private final ModelRenderer fiveEndOverlay_r1;
	private final ModelRenderer fingerFour;
	private final ModelRenderer fourMid_r1;
	private final ModelRenderer fourEnd_r1;
	private final ModelRenderer fourOverlay;
	private final ModelRenderer fourMidOverlay_r1;
	private final ModelRenderer fourEndOverlay_r1;

	public MoriArmModel() {
		// The 256 by 256 texture size must be set before any ModelRenderer is made from this
		// model, because each part takes it when built. The UV areas are packed tightly: the
		// 19-unit cube at (0, 0) spans 2*(19+19) = 76 by 19+19 = 38 texels, so the next areas
		// start at u 76 and v 38.
		field_78090_t = 256;
		field_78089_u = 256;

		rightArm = new ModelRenderer(this);
		// A child's pivot is relative to its parent's pivot, so moving rightArm moves the whole
		// arm without touching any child.
		rightArm.func_78793_a(-2.75F, -0.75F, -0.5F);


		smallArm = new ModelRenderer(this);
		smallArm.func_78793_a(-1.25F, -0.25F, 2.5F);
		rightArm.func_78792_a(smallArm);
		// Both boxes share origin and size, but the second is inflated by 0.25 on every side. Its
		// 13 by 12 by 13 box therefore spans 13.5 by 12.5 by 13.5 and wraps the first as a shell,
		// textured from (76, 67).
		smallArm.func_78784_a(76, 42).func_228303_a_(-12.0F, -3.0F, -9.0F, 13.0F, 12.0F, 13.0F, 0.0F, false);
		smallArm.func_78784_a(76, 67).func_228303_a_(-12.0F, -3.0F, -9.0F, 13.0F, 12.0F, 13.0F, 0.25F, false);

		bigArm = new ModelRenderer(this);
		bigArm.func_78793_a(-7.25F, 15.75F, 1.0F);
		rightArm.func_78792_a(bigArm);
		// 0.0873 radians is about 5 degrees, a slight yaw and roll of the forearm that every part
		// below it inherits.
		setRotationAngle(bigArm, 0.0F, 0.0873F, -0.0873F);
		bigArm.func_78784_a(0, 76).func_228303_a_(-8.0F, -9.0F, -9.5F, 17.0F, 25.0F, 17.0F, 0.0F, false);
		bigArm.func_78784_a(76, 0).func_228303_a_(-8.0F, -9.0F, -9.5F, 17.0F, 25.0F, 17.0F, 0.25F, false);

		bigFistOverlay_r1 = new ModelRenderer(this);
		bigFistOverlay_r1.func_78793_a(1.0F, 19.0F, -2.0F);
		bigArm.func_78792_a(bigFistOverlay_r1);
		// Tilts the fist about -5 degrees on x and -15 degrees on z, on top of the forearm's own
		// tilt.
		setRotationAngle(bigFistOverlay_r1, -0.0873F, 0.0F, -0.2618F);
		bigFistOverlay_r1.func_78784_a(0, 38).func_228303_a_(-9.5F, -6.0F, -9.0F, 19.0F, 19.0F, 19.0F, 0.25F, false);
		bigFistOverlay_r1.func_78784_a(0, 0).func_228303_a_(-9.5F, -6.0F, -9.0F, 19.0F, 19.0F, 19.0F, 0.0F, false);

		hand = new ModelRenderer(this);
		hand.func_78793_a(8.0F, 2.0F, -2.5F);
		bigArm.func_78792_a(hand);
		// -0.2182 radians, about -12.5 degrees, rolls all the fingers together because they are
		// children of hand.
		setRotationAngle(hand, 0.0F, 0.0F, -0.2182F);


		fingerOne = new ModelRenderer(this);
		// fingerOne through fingerFour sit in a row 5 units apart on x (-17, -12, -7, -2), with z
		// between -8.5 and -9.5, and each pitches -12.5 degrees. Each has a 4 by 9 by 4 base, a
		// mid piece turned 15 degrees and an end piece turned 67.5 degrees.
		fingerOne.func_78793_a(-17.0F, 20.5F, -8.5F);
		hand.func_78792_a(fingerOne);
		setRotationAngle(fingerOne, -0.2182F, 0.0F, 0.0F);
		fingerOne.func_78784_a(68, 92).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		oneEnd_r1 = new ModelRenderer(this);
		oneEnd_r1.func_78793_a(0.0F, 10.7956F, 0.5529F);
		fingerOne.func_78792_a(oneEnd_r1);
		// 1.1781 radians is 67.5 degrees, a sharp bend of the end piece about x relative to its
		// finger.
		setRotationAngle(oneEnd_r1, 1.1781F, 0.0F, 0.0F);
		oneEnd_r1.func_78784_a(100, 105).func_228303_a_(-2.0F, 0.5884F, -2.3282F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		oneMid_r1 = new ModelRenderer(this);
		oneMid_r1.func_78793_a(0.0F, 11.0F, 1.0F);
		fingerOne.func_78792_a(oneMid_r1);
		setRotationAngle(oneMid_r1, 0.2618F, 0.0F, 0.0F);
		oneMid_r1.func_78784_a(128, 81).func_228303_a_(-2.0F, -3.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		oneOverlay = new ModelRenderer(this);
		// The overlay sits at the finger's own pivot with no rotation, so its children line up
		// with the base pieces, whose pivots and angles they copy. A change to a base piece must
		// be repeated on its overlay twin, or the shell no longer covers it.
		oneOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		fingerOne.func_78792_a(oneOverlay);
		oneOverlay.func_78784_a(32, 118).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.25F, false);

		oneEndOverlay_r1 = new ModelRenderer(this);
		oneEndOverlay_r1.func_78793_a(0.0F, 10.7956F, 0.5529F);
		oneOverlay.func_78792_a(oneEndOverlay_r1);
		setRotationAngle(oneEndOverlay_r1, 1.1781F, 0.0F, 0.0F);
		oneEndOverlay_r1.func_78784_a(48, 118).func_228303_a_(-2.0F, 0.5884F, -2.3282F, 4.0F, 9.0F, 4.0F, 0.25F, false);

		oneMidOverlay_r1 = new ModelRenderer(this);
		oneMidOverlay_r1.func_78793_a(0.0F, 11.0F, 1.0F);
		oneOverlay.func_78792_a(oneMidOverlay_r1);
		setRotationAngle(oneMidOverlay_r1, 0.2618F, 0.0F, 0.0F);
		oneMidOverlay_r1.func_78784_a(64, 131).func_228303_a_(-2.0F, -3.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

		fingerTwo = new ModelRenderer(this);
		fingerTwo.func_78793_a(-12.0F, 20.0F, -9.5F);
		hand.func_78792_a(fingerTwo);
		setRotationAngle(fingerTwo, -0.2182F, 0.0F, 0.0F);
		// fingerTwo's base box starts at y 0 and z -1, not -0.5 and -2 as on the others, and its
		// end and mid pieces use their own pivots. It is therefore not a plain copy of the other
		// fingers.
		fingerTwo.func_78784_a(84, 92).func_228303_a_(-2.0F, 0.0F, -1.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		twoEnd_r1 = new ModelRenderer(this);
		twoEnd_r1.func_78793_a(0.0F, 10.5F, -1.0F);
		fingerTwo.func_78792_a(twoEnd_r1);
		setRotationAngle(twoEnd_r1, 1.1781F, 0.0F, 0.0F);
		twoEnd_r1.func_78784_a(116, 92).func_228303_a_(-2.0F, 2.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		twoMid_r1 = new ModelRenderer(this);
		twoMid_r1.func_78793_a(0.0F, 10.5F, 2.0F);
		fingerTwo.func_78792_a(twoMid_r1);
		setRotationAngle(twoMid_r1, 0.2618F, 0.0F, 0.0F);
		twoMid_r1.func_78784_a(0, 131).func_228303_a_(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		twoOverlay = new ModelRenderer(this);
		twoOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		fingerTwo.func_78792_a(twoOverlay);
		twoOverlay.func_78784_a(64, 118).func_228303_a_(-2.0F, 0.0F, -1.0F, 4.0F, 9.0F, 4.0F, 0.25F, false);

		twoMidOverlay_r1 = new ModelRenderer(this);
		twoMidOverlay_r1.func_78793_a(0.0F, 10.5F, 2.0F);
		twoOverlay.func_78792_a(twoMidOverlay_r1);
		setRotationAngle(twoMidOverlay_r1, 0.2618F, 0.0F, 0.0F);
		twoMidOverlay_r1.func_78784_a(80, 131).func_228303_a_(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

		twoEndOverlay_r1 = new ModelRenderer(this);
		twoEndOverlay_r1.func_78793_a(0.0F, 10.5F, -1.0F);
		twoOverlay.func_78792_a(twoEndOverlay_r1);
		setRotationAngle(twoEndOverlay_r1, 1.1781F, 0.0F, 0.0F);
		twoEndOverlay_r1.func_78784_a(80, 118).func_228303_a_(-2.0F, 2.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.25F, false);

		fingerThree = new ModelRenderer(this);
		fingerThree.func_78793_a(-7.0F, 20.5F, -8.5F);
		hand.func_78792_a(fingerThree);
		setRotationAngle(fingerThree, -0.2182F, 0.0F, 0.0F);
		fingerThree.func_78784_a(100, 92).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		threeEnd_r1 = new ModelRenderer(this);
		threeEnd_r1.func_78793_a(0.0F, 11.0F, -1.0F);
		fingerThree.func_78792_a(threeEnd_r1);
		setRotationAngle(threeEnd_r1, 1.1781F, 0.0F, 0.0F);
		threeEnd_r1.func_78784_a(116, 105).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		threeMid_r1 = new ModelRenderer(this);
		threeMid_r1.func_78793_a(0.0F, 11.0F, 1.0F);
		fingerThree.func_78792_a(threeMid_r1);
		setRotationAngle(threeMid_r1, 0.2618F, 0.0F, 0.0F);
		threeMid_r1.func_78784_a(16, 131).func_228303_a_(-2.0F, -3.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		threeOverlay = new ModelRenderer(this);
		threeOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		fingerThree.func_78792_a(threeOverlay);
		threeOverlay.func_78784_a(96, 118).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.25F, false);

		threeEndOverlay_r1 = new ModelRenderer(this);
		threeEndOverlay_r1.func_78793_a(0.0F, 11.0F, -1.0F);
		threeOverlay.func_78792_a(threeEndOverlay_r1);
		setRotationAngle(threeEndOverlay_r1, 1.1781F, 0.0F, 0.0F);
		threeEndOverlay_r1.func_78784_a(112, 118).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.25F, false);

		threeMidOverlay_r1 = new ModelRenderer(this);
		threeMidOverlay_r1.func_78793_a(0.0F, 11.0F, 1.0F);
		threeOverlay.func_78792_a(threeMidOverlay_r1);
		setRotationAngle(threeMidOverlay_r1, 0.2618F, 0.0F, 0.0F);
		threeMidOverlay_r1.func_78784_a(96, 131).func_228303_a_(-2.0F, -3.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

		fingerFive = new ModelRenderer(this);
		// fingerFive stands apart at z 3.5, behind the row. It rolls about z instead of pitching
		// about x, and its mid and end pieces also turn about z, so it bends in a different plane
		// from the other four.
		fingerFive.func_78793_a(-1.0F, 20.5F, 3.5F);
		hand.func_78792_a(fingerFive);
		setRotationAngle(fingerFive, 0.0F, 0.0F, -0.2182F);
		fingerFive.func_78784_a(84, 105).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		fiveEnd_r1 = new ModelRenderer(this);
		fiveEnd_r1.func_78793_a(0.0F, 11.0F, 0.0F);
		fingerFive.func_78792_a(fiveEnd_r1);
		setRotationAngle(fiveEnd_r1, 0.0F, 0.0F, 1.1781F);
		fiveEnd_r1.func_78784_a(16, 118).func_228303_a_(-2.0F, 0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		fiveMid_r1 = new ModelRenderer(this);
		fiveMid_r1.func_78793_a(-1.0F, 12.0F, 0.0F);
		fingerFive.func_78792_a(fiveMid_r1);
		setRotationAngle(fiveMid_r1, 0.0F, 0.0F, 0.2618F);
		fiveMid_r1.func_78784_a(48, 131).func_228303_a_(-2.0F, -4.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		fiveOverlay = new ModelRenderer(this);
		fiveOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		fingerFive.func_78792_a(fiveOverlay);
		fiveOverlay.func_78784_a(128, 42).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.25F, false);

		fiveMidOverlay_r1 = new ModelRenderer(this);
		fiveMidOverlay_r1.func_78793_a(-1.0F, 12.0F, 0.0F);
		fiveOverlay.func_78792_a(fiveMidOverlay_r1);
		setRotationAngle(fiveMidOverlay_r1, 0.0F, 0.0F, 0.2618F);
		fiveMidOverlay_r1.func_78784_a(112, 131).func_228303_a_(-2.0F, -4.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

		fiveEndOverlay_r1 = new ModelRenderer(this);
		fiveEndOverlay_r1.func_78793_a(0.0F, 11.0F, 0.0F);
		fiveOverlay.func_78792_a(fiveEndOverlay_r1);
		setRotationAngle(fiveEndOverlay_r1, 0.0F, 0.0F, 1.1781F);
		fiveEndOverlay_r1.func_78784_a(128, 55).func_228303_a_(-2.0F, 0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.25F, false);

		fingerFour = new ModelRenderer(this);
		fingerFour.func_78793_a(-2.0F, 20.5F, -8.5F);
		hand.func_78792_a(fingerFour);
		setRotationAngle(fingerFour, -0.2182F, 0.0F, 0.0F);
		fingerFour.func_78784_a(68, 105).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		fourMid_r1 = new ModelRenderer(this);
		fourMid_r1.func_78793_a(0.0F, 11.0F, 1.0F);
		fingerFour.func_78792_a(fourMid_r1);
		setRotationAngle(fourMid_r1, 0.2618F, 0.0F, 0.0F);
		fourMid_r1.func_78784_a(32, 131).func_228303_a_(-2.0F, -3.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		fourEnd_r1 = new ModelRenderer(this);
		fourEnd_r1.func_78793_a(0.0F, 11.0F, -1.0F);
		fingerFour.func_78792_a(fourEnd_r1);
		setRotationAngle(fourEnd_r1, 1.1781F, 0.0F, 0.0F);
		fourEnd_r1.func_78784_a(0, 118).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		fourOverlay = new ModelRenderer(this);
		fourOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		fingerFour.func_78792_a(fourOverlay);
		fourOverlay.func_78784_a(128, 68).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.25F, false);

		fourMidOverlay_r1 = new ModelRenderer(this);
		fourMidOverlay_r1.func_78793_a(0.0F, 11.0F, 1.0F);
		fourOverlay.func_78792_a(fourMidOverlay_r1);
		setRotationAngle(fourMidOverlay_r1, 0.2618F, 0.0F, 0.0F);
		fourMidOverlay_r1.func_78784_a(128, 131).func_228303_a_(-2.0F, -3.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.25F, false);

		fourEndOverlay_r1 = new ModelRenderer(this);
		fourEndOverlay_r1.func_78793_a(0.0F, 11.0F, -1.0F);
		fourOverlay.func_78792_a(fourEndOverlay_r1);
		setRotationAngle(fourEndOverlay_r1, 1.1781F, 0.0F, 0.0F);
		fourEndOverlay_r1.func_78784_a(128, 118).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.25F, false);
	}

	/**
	 * Left empty, so the arm keeps the pose built in the constructor whatever the entity does.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Drawing the root alone renders every part, because each one was linked under rightArm. A new
	 * part that is not added as a child somewhere in that tree is never drawn.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha){
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	/**
	 * Sets a part's rotation about x, y and z in radians, replacing any earlier angles rather than
	 * adding to them.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
