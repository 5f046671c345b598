/*
 * Builds a single rigid model as a tree of ModelRenderer parts on a 512×512 texture, and draws or
 * hides it as one unit. Each part is added to a parent with func_78792_a, with entireModel at the
 * root. Under it hang a side-turned ring assembly (side plates, main slabs, corner blocks) and a
 * long arm that carries a hand and fingers. Every box, offset and angle is fixed in the
 * constructor. Rendering goes only through entireModel, and the per-frame hook changes nothing but
 * that root's visibility flag.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ChikaraMochiModel extends EntityModel<Entity> {
	private final ModelRenderer entireModel;
	private final ModelRenderer biggerRolling;
	private final ModelRenderer left;
	private final ModelRenderer right;
	private final ModelRenderer main;
	private final ModelRenderer corner;
	private final ModelRenderer arm;
	private final ModelRenderer hand;
	private final ModelRenderer fingers;
	private final ModelRenderer thumb_r1;
	private final ModelRenderer jointOne;
	private final ModelRenderer joinTwo;
	private final ModelRenderer jointThree;
	private final ModelRenderer jointFour;

	public ChikaraMochiModel() {
		// The UV offsets below go up to 488 across and 498 down, so the texture sheet must be at
		// least this large for every part to map inside it.
		field_78090_t = 512;
		field_78089_u = 512;

		entireModel = new ModelRenderer(this);
		// Root of the tree, so the draw call and the visibility flag reach every part through this
		// one renderer.
		entireModel.func_78793_a(0.0F, 24.0F, 44.0F);


		biggerRolling = new ModelRenderer(this);
		biggerRolling.func_78793_a(0.0F, -20.0F, 30.0F);
		entireModel.func_78792_a(biggerRolling);
		// 1.5708 is π/2 radians, a quarter turn about Y applied to the whole ring assembly
		// together with its children.
		setRotationAngle(biggerRolling, 0.0F, -1.5708F, 0.0F);


		left = new ModelRenderer(this);
		// Each side plate is 1 unit thick around its pivot, so left spans x -5.5..-4.5 and right
		// spans 6.5..7.5, sitting flush against the main slabs, which span x -4.5..6.5.
		left.func_78793_a(-5.0F, 7.0F, -2.0F);
		biggerRolling.func_78792_a(left);
		left.func_78784_a(488, 131).func_228303_a_(-0.5F, -16.0F, -15.0F, 1.0F, 18.0F, 11.0F, 0.0F, false);
		left.func_78784_a(61, 456).func_228303_a_(-0.5F, -24.0F, -7.0F, 1.0F, 8.0F, 18.0F, 0.0F, false);
		left.func_78784_a(423, 0).func_228303_a_(-0.5F, -16.0F, -4.0F, 1.0F, 3.0F, 12.0F, 0.0F, false);
		left.func_78784_a(423, 16).func_228303_a_(-0.5F, -1.0F, -4.0F, 1.0F, 3.0F, 12.0F, 0.0F, false);
		left.func_78784_a(381, 0).func_228303_a_(-0.5F, 2.0F, -7.0F, 1.0F, 8.0F, 18.0F, 0.0F, false);
		left.func_78784_a(118, 483).func_228303_a_(-0.5F, -16.0F, 8.0F, 1.0F, 18.0F, 11.0F, 0.0F, false);

		right = new ModelRenderer(this);
		right.func_78793_a(7.0F, 7.0F, -2.0F);
		biggerRolling.func_78792_a(right);
		right.func_78784_a(143, 483).func_228303_a_(-0.5F, -16.0F, -15.0F, 1.0F, 18.0F, 11.0F, 0.0F, false);
		right.func_78784_a(381, 27).func_228303_a_(-0.5F, -24.0F, -7.0F, 1.0F, 8.0F, 18.0F, 0.0F, false);
		right.func_78784_a(0, 420).func_228303_a_(-0.5F, -16.0F, -4.0F, 1.0F, 3.0F, 12.0F, 0.0F, false);
		right.func_78784_a(27, 420).func_228303_a_(-0.5F, -1.0F, -4.0F, 1.0F, 3.0F, 12.0F, 0.0F, false);
		right.func_78784_a(100, 456).func_228303_a_(-0.5F, 2.0F, -7.0F, 1.0F, 8.0F, 18.0F, 0.0F, false);
		right.func_78784_a(168, 483).func_228303_a_(-0.5F, -16.0F, 8.0F, 1.0F, 18.0F, 11.0F, 0.0F, false);

		main = new ModelRenderer(this);
		main.func_78793_a(0.0F, 0.0F, 0.0F);
		biggerRolling.func_78792_a(main);
		// Slabs at y -20..-10 and 10..20 plus side slabs at z -20..-6 and 6..20 form a square
		// ring, and the two 4-high boxes line its inner top and bottom.
		main.func_78784_a(450, 31).func_228303_a_(-4.5F, -20.0F, -10.0F, 11.0F, 10.0F, 20.0F, 0.0F, false);
		main.func_78784_a(466, 97).func_228303_a_(-4.5F, -10.0F, -6.0F, 11.0F, 4.0F, 12.0F, 0.0F, false);
		main.func_78784_a(466, 114).func_228303_a_(-4.5F, 6.0F, -6.0F, 11.0F, 4.0F, 12.0F, 0.0F, false);
		main.func_78784_a(450, 0).func_228303_a_(-4.5F, 10.0F, -10.0F, 11.0F, 10.0F, 20.0F, 0.0F, false);
		main.func_78784_a(0, 436).func_228303_a_(-4.5F, -10.0F, -20.0F, 11.0F, 20.0F, 14.0F, 0.0F, false);
		main.func_78784_a(462, 62).func_228303_a_(-4.5F, -10.0F, 6.0F, 11.0F, 20.0F, 14.0F, 0.0F, false);

		corner = new ModelRenderer(this);
		// This pivot is added to the box coordinates. For example, a box at y 3, z -47 lands at y
		// -17..-10, z -17..-10, which fills one corner notch of the ring.
		corner.func_78793_a(0.0F, -20.0F, 30.0F);
		biggerRolling.func_78792_a(corner);
		corner.func_78784_a(422, 33).func_228303_a_(-4.5F, 3.0F, -47.0F, 11.0F, 7.0F, 7.0F, 0.0F, false);
		corner.func_78784_a(361, 29).func_228303_a_(-4.5F, 30.0F, -47.0F, 11.0F, 7.0F, 7.0F, 0.0F, false);
		corner.func_78784_a(81, 498).func_228303_a_(-4.5F, 30.0F, -20.0F, 11.0F, 7.0F, 7.0F, 0.0F, false);
		corner.func_78784_a(361, 0).func_228303_a_(-4.5F, 3.0F, -20.0F, 11.0F, 7.0F, 7.0F, 0.0F, false);

		arm = new ModelRenderer(this);
		arm.func_78793_a(0.0F, -19.0F, 99.0F);
		entireModel.func_78792_a(arm);
		// With the pivot at z 99, the box's z -146..-66 becomes -47..33 relative to entireModel.
		arm.func_78784_a(0, 0).func_228303_a_(-11.0F, -11.0F, -146.0F, 22.0F, 22.0F, 80.0F, 0.0F, false);

		hand = new ModelRenderer(this);
		// The pivot at -114 plus the box at z -40..-32 places the hand at -55..-47 in root space,
		// so it starts right where the arm ends at -47.
		hand.func_78793_a(0.0F, 0.0F, -114.0F);
		arm.func_78792_a(hand);
		setRotationAngle(hand, 0.0F, 0.0F, -0.0436F);
		hand.func_78784_a(372, 162).func_228303_a_(-10.0F, -10.0F, -40.0F, 20.0F, 20.0F, 8.0F, 0.0F, false);

		fingers = new ModelRenderer(this);
		// The large pivot here is cancelled by the finger boxes' offsets near z -153. For example,
		// the thumb nets 150 - 40 - 153.86 ≈ -43.86 before rotation, just in front of the hand
		// box.
		fingers.func_78793_a(0.0F, 19.0F, 150.0F);
		hand.func_78792_a(fingers);


		thumb_r1 = new ModelRenderer(this);
		thumb_r1.func_78793_a(12.0F, -10.0F, -40.0F);
		fingers.func_78792_a(thumb_r1);
		// 0.0873 rad is about 5 degrees and 0.1309 about 7.5. These small tilts splay the fingers
		// apart.
		setRotationAngle(thumb_r1, 0.0873F, 0.0873F, 0.0F);
		thumb_r1.func_78784_a(372, 191).func_228303_a_(0.0734F, -18.0236F, -153.8606F, 14.0F, 8.0F, 8.0F, 0.0F, false);

		jointOne = new ModelRenderer(this);
		jointOne.func_78793_a(-8.5F, -29.0F, -39.0F);
		fingers.func_78792_a(jointOne);
		setRotationAngle(jointOne, -0.0873F, 0.1309F, 0.0F);
		jointOne.func_78784_a(492, 161).func_228303_a_(17.0789F, 12.4615F, -153.1508F, 5.0F, 13.0F, 5.0F, 0.0F, false);

		joinTwo = new ModelRenderer(this);
		joinTwo.func_78793_a(-2.5F, -29.0F, -40.0F);
		fingers.func_78792_a(joinTwo);
		setRotationAngle(joinTwo, -0.0873F, 0.0F, 0.0F);
		joinTwo.func_78784_a(429, 161).func_228303_a_(-2.5F, 12.5734F, -154.4292F, 5.0F, 13.0F, 5.0F, 0.0F, false);

		jointThree = new ModelRenderer(this);
		jointThree.func_78793_a(3.5F, -29.0F, -40.0F);
		fingers.func_78792_a(jointThree);
		setRotationAngle(jointThree, -0.0873F, 0.0F, 0.0F);
		jointThree.func_78784_a(450, 161).func_228303_a_(-2.5F, 12.5734F, -154.4292F, 5.0F, 13.0F, 5.0F, 0.0F, false);

		jointFour = new ModelRenderer(this);
		jointFour.func_78793_a(9.5F, -29.0F, -39.0F);
		fingers.func_78792_a(jointFour);
		setRotationAngle(jointFour, -0.0873F, -0.0873F, 0.0F);
		jointFour.func_78784_a(471, 161).func_228303_a_(-15.5734F, 12.5236F, -153.8606F, 5.0F, 13.0F, 5.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Hidden for the first 8 ticks
		if (ageInTicks < 8) {
			this.entireModel.field_78806_j = false;
		} else {
			this.entireModel.field_78806_j = true;
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is drawn here, so a part reaches the screen only if it is attached under
		// entireModel.
		entireModel.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the three rotation fields in radians as absolute values, replacing any earlier angles
	 * rather than adding to them.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
