/*
 * Builds a fixed block model of a large arm with a fist and five curled fingers, and draws it when
 * asked. The constructor creates each part once as a ModelRenderer and gives it a pivot, a
 * rotation and a textured box. It then links the parts into one tree under rightArm, so a child's
 * pivot and angles apply on top of its parent's. Rendering starts from the root alone, and the
 * per-frame pose hook is empty, so the angles set at construction are the only pose ever drawn.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MoriArmModelLeft extends EntityModel<Entity> {
	/**
	 * Root of the part tree and the only part handed to the renderer; being public, it lets other
	 * code reach and transform the whole arm at once.
	 */
	public final ModelRenderer rightArm;
	/**
	 * Once linked, these parts are drawn only through their parents; the fields just hold them
	 * while the constructor wires the tree.
	 */
	private final ModelRenderer Small;
	private final ModelRenderer Big;
	private final ModelRenderer bigFist_r1;
	private final ModelRenderer Hand;
	private final ModelRenderer fingerOne;
	private final ModelRenderer oneEnd_r1;
	private final ModelRenderer oneMid_r1;
	private final ModelRenderer fingerTwo;
	private final ModelRenderer twoEnd_r1;
	private final ModelRenderer twoMid_r1;
	private final ModelRenderer fingerThree;
	private final ModelRenderer threeEnd_r1;
	private final ModelRenderer threeMid_r1;
	private final ModelRenderer fingerFive;
	private final ModelRenderer fiveEnd_r1;
	private final ModelRenderer fiveMid_r1;
	private final ModelRenderer fingerFour;
	private final ModelRenderer fourMid_r1;
	private final ModelRenderer fourEnd_r1;

	public MoriArmModelLeft() {
		// The texture sheet is 128 by 128 pixels, and every UV offset below is a pixel position in
		// it. For example, Big's 17x25x17 box unfolds to 2*(17+17)=68 by 17+25=42 pixels from
		// (0,38), ending at u 68 where Small starts at (68,38). Small's 13x12x13 box spans 52 by
		// 25, reaching u 120 and v 63, where fingerOne starts at (68,63).
		field_78090_t = 128;
		field_78089_u = 128;

		rightArm = new ModelRenderer(this);
		// Each child's pivot below is measured from its parent's pivot, so moving this root shifts
		// every part together.
		rightArm.func_78793_a(-0.8758F, -0.75F, -0.8079F);

		Small = new ModelRenderer(this);
		Small.func_78793_a(-1.25F, -0.25F, -2.5F);
		rightArm.func_78792_a(Small);
		Small.func_78784_a(68, 38).func_228303_a_(-12.0F, -3.0F, -4.0F, 13.0F, 12.0F, 13.0F, 0.0F, false);

		Big = new ModelRenderer(this);
		Big.func_78793_a(-7.25F, 15.75F, -1.0F);
		rightArm.func_78792_a(Big);
		// Angles are radians: 0.0873 is about 5 degrees, so Big leans 5 degrees about both Y and
		// Z.
		setRotationAngle(Big, 0.0F, -0.0873F, -0.0873F);
		Big.func_78784_a(0, 38).func_228303_a_(-8.0F, -9.0F, -7.5F, 17.0F, 25.0F, 17.0F, 0.0F, false);

		bigFist_r1 = new ModelRenderer(this);
		bigFist_r1.func_78793_a(1.0F, 19.0F, 2.0F);
		Big.func_78792_a(bigFist_r1);
		setRotationAngle(bigFist_r1, 0.0873F, 0.0F, -0.2618F);
		bigFist_r1.func_78784_a(0, 0).func_228303_a_(-9.5F, -6.0F, -10.0F, 19.0F, 19.0F, 19.0F, 0.0F, false);

		Hand = new ModelRenderer(this);
		Hand.func_78793_a(8.0F, 2.0F, 2.5F);
		Big.func_78792_a(Hand);
		// Hand carries no box of its own; it only pivots the five fingers, tilting them together
		// by -0.2182 rad, about -12.5 degrees, about Z.
		setRotationAngle(Hand, 0.0F, 0.0F, -0.2182F);

		fingerOne = new ModelRenderer(this);
		fingerOne.func_78793_a(-17.0F, 20.5F, 8.5F);
		Hand.func_78792_a(fingerOne);
		setRotationAngle(fingerOne, 0.2182F, 0.0F, 0.0F);
		// Each finger is a 4x9x4 base box with a mid and an end segment as children. The children
		// turn about X by -0.2618 rad (-15 degrees) and -1.1781 rad (-67.5 degrees) to bend the
		// finger. The end box is offset along Y so that it extends beyond the bend.
		fingerOne.func_78784_a(68, 63).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		oneEnd_r1 = new ModelRenderer(this);
		oneEnd_r1.func_78793_a(0.0F, 10.7955F, -0.5529F);
		fingerOne.func_78792_a(oneEnd_r1);
		setRotationAngle(oneEnd_r1, -1.1781F, 0.0F, 0.0F);
		oneEnd_r1.func_78784_a(16, 80).func_228303_a_(-2.0F, 0.5885F, -1.6718F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		oneMid_r1 = new ModelRenderer(this);
		oneMid_r1.func_78793_a(0.0F, 11.0F, -1.0F);
		fingerOne.func_78792_a(oneMid_r1);
		setRotationAngle(oneMid_r1, -0.2618F, 0.0F, 0.0F);
		oneMid_r1.func_78784_a(76, 26).func_228303_a_(-2.0F, -3.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		fingerTwo = new ModelRenderer(this);
		fingerTwo.func_78793_a(-12.0F, 20.0F, 9.5F);
		Hand.func_78792_a(fingerTwo);
		setRotationAngle(fingerTwo, 0.2182F, 0.0F, 0.0F);
		fingerTwo.func_78784_a(76, 0).func_228303_a_(-2.0F, 0.0F, -3.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		twoEnd_r1 = new ModelRenderer(this);
		twoEnd_r1.func_78793_a(0.0F, 10.5F, 1.0F);
		fingerTwo.func_78792_a(twoEnd_r1);
		setRotationAngle(twoEnd_r1, -1.1781F, 0.0F, 0.0F);
		twoEnd_r1.func_78784_a(32, 80).func_228303_a_(-2.0F, 2.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		twoMid_r1 = new ModelRenderer(this);
		twoMid_r1.func_78793_a(0.0F, 10.5F, -2.0F);
		fingerTwo.func_78792_a(twoMid_r1);
		setRotationAngle(twoMid_r1, -0.2618F, 0.0F, 0.0F);
		twoMid_r1.func_78784_a(64, 89).func_228303_a_(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		fingerThree = new ModelRenderer(this);
		fingerThree.func_78793_a(-7.0F, 20.5F, 8.5F);
		Hand.func_78792_a(fingerThree);
		setRotationAngle(fingerThree, 0.2182F, 0.0F, 0.0F);
		fingerThree.func_78784_a(76, 13).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		threeEnd_r1 = new ModelRenderer(this);
		threeEnd_r1.func_78793_a(0.0F, 11.0F, 1.0F);
		fingerThree.func_78792_a(threeEnd_r1);
		setRotationAngle(threeEnd_r1, -1.1781F, 0.0F, 0.0F);
		threeEnd_r1.func_78784_a(48, 80).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		threeMid_r1 = new ModelRenderer(this);
		threeMid_r1.func_78793_a(0.0F, 11.0F, -1.0F);
		fingerThree.func_78792_a(threeMid_r1);
		setRotationAngle(threeMid_r1, -0.2618F, 0.0F, 0.0F);
		threeMid_r1.func_78784_a(80, 89).func_228303_a_(-2.0F, -3.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		fingerFive = new ModelRenderer(this);
		fingerFive.func_78793_a(-1.0F, 20.5F, -3.5F);
		Hand.func_78792_a(fingerFive);
		// Unlike the other fingers, this one is tilted about Z, and its segments bend about Z with
		// positive angles of 0.2618 and 1.1781 rad, so it curls in a different plane.
		setRotationAngle(fingerFive, 0.0F, 0.0F, -0.2182F);
		fingerFive.func_78784_a(0, 80).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		fiveEnd_r1 = new ModelRenderer(this);
		fiveEnd_r1.func_78793_a(0.0F, 11.0F, 0.0F);
		fingerFive.func_78792_a(fiveEnd_r1);
		setRotationAngle(fiveEnd_r1, 0.0F, 0.0F, 1.1781F);
		fiveEnd_r1.func_78784_a(84, 76).func_228303_a_(-2.0F, 0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		fiveMid_r1 = new ModelRenderer(this);
		fiveMid_r1.func_78793_a(-1.0F, 12.0F, 0.0F);
		fingerFive.func_78792_a(fiveMid_r1);
		setRotationAngle(fiveMid_r1, 0.0F, 0.0F, 0.2618F);
		fiveMid_r1.func_78784_a(92, 9).func_228303_a_(-2.0F, -4.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		fingerFour = new ModelRenderer(this);
		fingerFour.func_78793_a(-2.0F, 20.5F, 8.5F);
		Hand.func_78792_a(fingerFour);
		setRotationAngle(fingerFour, 0.2182F, 0.0F, 0.0F);
		fingerFour.func_78784_a(68, 76).func_228303_a_(-2.0F, -0.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);

		fourMid_r1 = new ModelRenderer(this);
		fourMid_r1.func_78793_a(0.0F, 11.0F, -1.0F);
		fingerFour.func_78792_a(fourMid_r1);
		setRotationAngle(fourMid_r1, -0.2618F, 0.0F, 0.0F);
		fourMid_r1.func_78784_a(92, 0).func_228303_a_(-2.0F, -3.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		fourEnd_r1 = new ModelRenderer(this);
		fourEnd_r1.func_78793_a(0.0F, 11.0F, 1.0F);
		fingerFour.func_78792_a(fourEnd_r1);
		setRotationAngle(fourEnd_r1, -1.1781F, 0.0F, 0.0F);
		fourEnd_r1.func_78784_a(84, 63).func_228303_a_(-2.0F, 1.5F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering the root draws each child with its parent's transform applied, so this one
		// call draws every part; the color and alpha multipliers reach every box unchanged.
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Assigns the three rotation angles in radians straight onto the part, replacing any earlier
	 * values rather than adding to them.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
