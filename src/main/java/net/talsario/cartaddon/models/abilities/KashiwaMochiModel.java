/*
 * Builds a fixed entity model as a tree of ModelRenderer parts. The constructor creates each part,
 * positions it with func_78793_a, links it under a parent with func_78792_a and gives it shapes
 * through func_78784_a and func_228303_a_, so every part ends up below mainGroup in two matching
 * halves, left and right. Drawing goes through func_225598_a_, which hands only mainGroup on. The
 * per-entity override does nothing, so the pose comes only from the constructor and any later
 * setRotationAngle calls.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Entity is the type argument, so any entity can be passed in, and neither override reads it.
 */
public class KashiwaMochiModel extends EntityModel<Entity> {
	/**
	 * Root of the tree and the only part that func_225598_a_ passes on. It is placed at all zeros
	 * and gets no shapes of its own.
	 */
	public final ModelRenderer mainGroup;
	/**
	 * The fields from left to cube_r2 make up the left half, and those from right to cube_r4
	 * repeat the same layout for the right half. Despite its name, rightDonut2 hangs under left,
	 * by way of donutLeft.
	 */
	public final ModelRenderer left;
	public final ModelRenderer donutLeft;
	public final ModelRenderer rightDonut2;
	public final ModelRenderer outer3;
	public final ModelRenderer inner3;
	public final ModelRenderer longest3;
	public final ModelRenderer front3;
	public final ModelRenderer back3;
	public final ModelRenderer leftArm;
	public final ModelRenderer leftFist;
	public final ModelRenderer cube_r1;
	public final ModelRenderer fingers;
	public final ModelRenderer cube_r2;
	public final ModelRenderer right;
	public final ModelRenderer donutRight;
	public final ModelRenderer rightDonut;
	public final ModelRenderer outer;
	public final ModelRenderer inner;
	public final ModelRenderer longest;
	public final ModelRenderer front;
	public final ModelRenderer back;
	public final ModelRenderer rightArm;
	public final ModelRenderer rightFist;
	public final ModelRenderer cube_r3;
	public final ModelRenderer fingers2;
	public final ModelRenderer cube_r4;

	public KashiwaMochiModel() {
		// Both values are 256. Every first and second argument passed to func_78784_a below lies
		// between 0 and 245, so all of them fall inside this 256 by 256 range.
		field_78090_t = 256;
		field_78089_u = 256;

		mainGroup = new ModelRenderer(this);
		mainGroup.func_78793_a(0.0F, 0.0F, 0.0F);
		

		left = new ModelRenderer(this);
		left.func_78793_a(25.0F, 4.0F, 4.0F);
		mainGroup.func_78792_a(left);


		donutLeft = new ModelRenderer(this);
		donutLeft.func_78793_a(0.0F, 0.0F, 0.0F);
		left.func_78792_a(donutLeft);
		// -1.5708 is π/2 rounded to four places. donutRight gets the same y value rather than its
		// negative, so both donut groups are turned the same way.
		setRotationAngle(donutLeft, 0.0F, -1.5708F, 0.0F);


		rightDonut2 = new ModelRenderer(this);
		rightDonut2.func_78793_a(0.0F, 0.0F, 0.0F);
		donutLeft.func_78792_a(rightDonut2);


		// Each of the five groups hung from rightDonut2 has fractional offsets that cancel against
		// its shape coordinates. For example, outer3's y of -8.7836 plus its first shape's 14.7836
		// gives 6.0, and its z of -5.0237 plus -3.9763 gives -9.0.
		outer3 = new ModelRenderer(this);
		outer3.func_78793_a(-0.5F, -8.7836F, -5.0237F);
		rightDonut2.func_78792_a(outer3);
		outer3.func_78784_a(34, 228).func_228303_a_(-2.0F, 14.7836F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer3.func_78784_a(21, 204).func_228303_a_(-2.0F, 14.7836F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer3.func_78784_a(38, 209).func_228303_a_(-2.0F, -0.2164F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer3.func_78784_a(240, 189).func_228303_a_(-2.0F, -0.2164F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);

		inner3 = new ModelRenderer(this);
		inner3.func_78793_a(0.0F, 0.2164F, 0.9763F);
		rightDonut2.func_78792_a(inner3);
		inner3.func_78784_a(223, 245).func_228303_a_(-3.5F, -5.2164F, 4.0237F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		inner3.func_78784_a(240, 245).func_228303_a_(-3.5F, -5.2164F, -6.9763F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		inner3.func_78784_a(240, 206).func_228303_a_(-3.0F, -5.2164F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner3.func_78784_a(0, 235).func_228303_a_(-3.0F, 2.7836F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner3.func_78784_a(17, 235).func_228303_a_(-3.0F, -5.2164F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner3.func_78784_a(34, 235).func_228303_a_(-3.0F, 2.7836F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);

		longest3 = new ModelRenderer(this);
		longest3.func_78793_a(0.5F, -0.7419F, 0.9763F);
		rightDonut2.func_78792_a(longest3);
		longest3.func_78784_a(0, 174).func_228303_a_(-3.0F, -5.2581F, -11.9763F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		longest3.func_78784_a(0, 210).func_228303_a_(-3.0F, -5.2581F, 5.0237F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		longest3.func_78784_a(101, 219).func_228303_a_(-3.0F, -10.2581F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);
		longest3.func_78784_a(101, 238).func_228303_a_(-3.0F, 5.7419F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);

		front3 = new ModelRenderer(this);
		// front3 and back3 share every shape coordinate and differ only in their first offset, 3.0
		// against 9.0. As a result, their four shapes repeat 6 units apart.
		front3.func_78793_a(3.0F, 11.2164F, 1.9763F);
		rightDonut2.func_78792_a(front3);
		front3.func_78784_a(192, 209).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		front3.func_78784_a(11, 240).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		front3.func_78784_a(22, 240).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		front3.func_78784_a(165, 209).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		back3 = new ModelRenderer(this);
		back3.func_78793_a(9.0F, 11.2164F, 1.9763F);
		rightDonut2.func_78792_a(back3);
		back3.func_78784_a(192, 191).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		back3.func_78784_a(246, 211).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		back3.func_78784_a(246, 228).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		back3.func_78784_a(165, 191).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(0.0F, 0.0F, 0.0F);
		left.func_78792_a(leftArm);
		leftArm.func_78784_a(0, 0).func_228303_a_(-6.0F, -6.0F, -48.0F, 12.0F, 12.0F, 48.0F, 0.0F, false);

		leftFist = new ModelRenderer(this);
		leftFist.func_78793_a(0.0F, 0.0F, -48.0F);
		leftArm.func_78792_a(leftFist);
		leftFist.func_78784_a(212, 99).func_228303_a_(-4.0F, -8.0F, -14.0F, 8.0F, 16.0F, 14.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-2.5F, -7.0F, -4.0F);
		leftFist.func_78792_a(cube_r1);
		// -0.2618 is π/12 rounded to four places. cube_r3 on the right gets the same value.
		setRotationAngle(cube_r1, -0.2618F, 0.0F, 0.0F);
		cube_r1.func_78784_a(131, 0).func_228303_a_(-2.5F, -5.0F, -10.0F, 5.0F, 5.0F, 12.0F, 0.0F, false);

		fingers = new ModelRenderer(this);
		// The fingers' offset of -2 and cube_r1's offset of -2.5 put these children left of the
		// fist's centre. The right fist mirrors them, as traced at rightFist.
		fingers.func_78793_a(-2.0F, 0.0F, -16.0F);
		leftFist.func_78792_a(fingers);
		fingers.func_78784_a(224, 50).func_228303_a_(-2.0F, 4.0F, -10.0F, 4.0F, 4.0F, 12.0F, 0.0F, false);
		fingers.func_78784_a(191, 15).func_228303_a_(-2.0F, -2.0F, -10.0F, 4.0F, 4.0F, 12.0F, 0.0F, false);
		fingers.func_78784_a(166, 0).func_228303_a_(-2.0F, -8.0F, -10.0F, 4.0F, 4.0F, 12.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-1.0F, 7.0F, 8.0F);
		fingers.func_78792_a(cube_r2);
		// cube_r2 and cube_r4 both take 0.3054 on the first angle, which is opposite in sign to
		// the -0.2618 used by cube_r1 and cube_r3.
		setRotationAngle(cube_r2, 0.3054F, 0.0F, 0.0F);
		cube_r2.func_78784_a(199, 0).func_228303_a_(-2.0F, 0.0F, -8.0F, 4.0F, 4.0F, 10.0F, 0.0F, false);

		right = new ModelRenderer(this);
		right.func_78793_a(-25.0F, 4.0F, 4.0F);
		mainGroup.func_78792_a(right);


		donutRight = new ModelRenderer(this);
		donutRight.func_78793_a(0.0F, 0.0F, 0.0F);
		right.func_78792_a(donutRight);
		setRotationAngle(donutRight, 0.0F, -1.5708F, 0.0F);


		rightDonut = new ModelRenderer(this);
		rightDonut.func_78793_a(0.0F, 0.0F, 0.0F);
		donutRight.func_78792_a(rightDonut);


		outer = new ModelRenderer(this);
		outer.func_78793_a(-0.5F, -8.7836F, -5.0237F);
		rightDonut.func_78792_a(outer);
		outer.func_78784_a(21, 216).func_228303_a_(-2.0F, 14.7836F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer.func_78784_a(38, 216).func_228303_a_(-2.0F, 14.7836F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer.func_78784_a(0, 228).func_228303_a_(-2.0F, -0.2164F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer.func_78784_a(17, 228).func_228303_a_(-2.0F, -0.2164F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);

		inner = new ModelRenderer(this);
		inner.func_78793_a(0.0F, 0.2164F, 0.9763F);
		rightDonut.func_78792_a(inner);
		inner.func_78784_a(189, 245).func_228303_a_(-3.5F, -5.2164F, 4.0237F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		inner.func_78784_a(206, 245).func_228303_a_(-3.5F, -5.2164F, -6.9763F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		inner.func_78784_a(21, 223).func_228303_a_(-3.0F, -5.2164F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner.func_78784_a(21, 211).func_228303_a_(-3.0F, 2.7836F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner.func_78784_a(240, 196).func_228303_a_(-3.0F, -5.2164F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner.func_78784_a(240, 201).func_228303_a_(-3.0F, 2.7836F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);

		longest = new ModelRenderer(this);
		longest.func_78793_a(0.5F, -0.7419F, 0.9763F);
		rightDonut.func_78792_a(longest);
		longest.func_78784_a(0, 192).func_228303_a_(-3.0F, -5.2581F, -11.9763F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		longest.func_78784_a(0, 156).func_228303_a_(-3.0F, -5.2581F, 5.0237F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		longest.func_78784_a(66, 219).func_228303_a_(-3.0F, -10.2581F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);
		longest.func_78784_a(66, 238).func_228303_a_(-3.0F, 5.7419F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);

		front = new ModelRenderer(this);
		front.func_78793_a(3.0F, 11.2164F, 1.9763F);
		rightDonut.func_78792_a(front);
		front.func_78784_a(219, 209).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		front.func_78784_a(33, 240).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		front.func_78784_a(44, 240).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		front.func_78784_a(165, 227).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		back = new ModelRenderer(this);
		back.func_78793_a(9.0F, 11.2164F, 1.9763F);
		rightDonut.func_78792_a(back);
		back.func_78784_a(219, 227).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		back.func_78784_a(55, 240).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		back.func_78784_a(0, 240).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		back.func_78784_a(192, 227).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(0.0F, 0.0F, 0.0F);
		right.func_78792_a(rightArm);
		rightArm.func_78784_a(0, 62).func_228303_a_(-6.0F, -6.0F, -48.0F, 12.0F, 12.0F, 48.0F, 0.0F, false);

		rightFist = new ModelRenderer(this);
		// Unlike leftFist, this part is offset +2 on the first axis, and its first shape starts at
		// -6 instead of -4. The result is 2 - 6 = -4 to -4 + 8 = 4, the same span as the left
		// fist. Its children shift the other way: cube_r3 sits at 0.5 + 2 = 2.5 against cube_r1's
		// -2.5, and fingers2 at 0 + 2 = 2 against fingers' -2. So they land on the opposite side,
		// mirroring the left.
		rightFist.func_78793_a(2.0F, 0.0F, -48.0F);
		rightArm.func_78792_a(rightFist);
		rightFist.func_78784_a(212, 68).func_228303_a_(-6.0F, -8.0F, -14.0F, 8.0F, 16.0F, 14.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.5F, -7.0F, -4.0F);
		rightFist.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.2618F, 0.0F, 0.0F);
		cube_r3.func_78784_a(222, 32).func_228303_a_(-2.5F, -5.0F, -10.0F, 5.0F, 5.0F, 12.0F, 0.0F, false);

		fingers2 = new ModelRenderer(this);
		fingers2.func_78793_a(0.0F, 0.0F, -16.0F);
		rightFist.func_78792_a(fingers2);
		fingers2.func_78784_a(170, 20).func_228303_a_(-2.0F, 4.0F, -10.0F, 4.0F, 4.0F, 12.0F, 0.0F, false);
		fingers2.func_78784_a(136, 20).func_228303_a_(-2.0F, -2.0F, -10.0F, 4.0F, 4.0F, 12.0F, 0.0F, false);
		fingers2.func_78784_a(224, 15).func_228303_a_(-2.0F, -8.0F, -10.0F, 4.0F, 4.0F, 12.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		// cube_r4's offset of 1 adds to fingers2's 0 and rightFist's 2, giving 3 against cube_r2's
		// -1 - 2 = -3. This keeps the mirror one level further down.
		cube_r4.func_78793_a(1.0F, 7.0F, 8.0F);
		fingers2.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.3054F, 0.0F, 0.0F);
		cube_r4.func_78784_a(228, 0).func_228303_a_(-2.0F, 0.0F, -8.0F, 4.0F, 4.0F, 10.0F, 0.0F, false);
	}

	/**
	 * All six arguments are ignored, so the parts keep whatever values the constructor or
	 * setRotationAngle gave them. An animation would need to change those values somewhere.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * Only mainGroup is drawn directly, and the rest are reached through the children linked in
	 * the constructor. A new part has to be attached into that tree with func_78792_a; assigning
	 * it to a field is not enough for it to be drawn.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		mainGroup.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angle fields at once, so any component passed as 0 is reset rather than
	 * left unchanged. The constructor calls it only on donutLeft, donutRight and cube_r1 to
	 * cube_r4, and as a public method it can also change the pose later, because the final fields
	 * fix only the references, not the parts' state.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
