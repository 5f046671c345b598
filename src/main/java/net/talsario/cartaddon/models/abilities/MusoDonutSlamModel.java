/*
 * Builds a fixed two-armed ability model: each side has a ring-shaped attachment and a long arm
 * that ends in a fist. The constructor creates every part, places it relative to its parent,
 * attaches it to that parent and cuts its boxes from a 256 by 256 texture. All geometry therefore
 * exists before the first frame. Only the root is drawn directly, and each child inherits its
 * parents' offsets and angles. The pose override changes nothing, so the parts keep their
 * constructed angles unless outside code edits the public parts.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MusoDonutSlamModel extends EntityModel<Entity> {

	/**
	 * Root of the tree: the left and right halves hang from it, and it is the only part the render
	 * method draws.
	 */
	public final ModelRenderer group;
	public final ModelRenderer left;
	public final ModelRenderer donutLeft;
	public final ModelRenderer rightDonut2;
	public final ModelRenderer outer3;
	public final ModelRenderer inner3;
	public final ModelRenderer longest3;
	public final ModelRenderer front3;
	public final ModelRenderer back3;
	public final ModelRenderer leftArm;
	public final ModelRenderer leftForeArm;
	public final ModelRenderer leftFist;
	public final ModelRenderer thumb_r1;
	public final ModelRenderer fingers2;
	public final ModelRenderer right;
	public final ModelRenderer donutRight;
	public final ModelRenderer rightDonut;
	public final ModelRenderer outer;
	public final ModelRenderer inner;
	public final ModelRenderer longest;
	public final ModelRenderer front;
	public final ModelRenderer back;
	public final ModelRenderer rightArm;
	public final ModelRenderer rightForeArm;
	public final ModelRenderer rightFist;
	public final ModelRenderer thumb_r2;
	public final ModelRenderer fingers;

	public MusoDonutSlamModel() {
		// Texture sheet size: every box's texture offset, up to 238 here, is read against these
		// 256 units to place its UV coordinates.
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		group = new ModelRenderer(this);
		group.func_78793_a(0.0F, 0.0F, 0.0F);


		left = new ModelRenderer(this);
		// The left half pivots at x 25, and the right half at x -25 with the same y and z, so the
		// two halves mirror across x = 0.
		left.func_78793_a(25.0F, 4.0F, 4.0F);
		group.func_78792_a(left);


		donutLeft = new ModelRenderer(this);
		donutLeft.func_78793_a(0.0F, 0.0F, 0.0F);
		left.func_78792_a(donutLeft);
		// -1.5708 radians is about -90 degrees of yaw, which turns the ring's thin x side to run
		// along z, the axis the arm extends on.
		setRotationAngle(donutLeft, 0.0F, -1.5708F, 0.0F);


		rightDonut2 = new ModelRenderer(this);
		rightDonut2.func_78793_a(0.0F, 0.0F, 0.0F);
		donutLeft.func_78792_a(rightDonut2);


		outer3 = new ModelRenderer(this);
		// The odd offsets cancel to whole numbers: y -8.7836 + 14.7836 = 6 and z -5.0237 - 3.9763
		// = -9. The four 3 by 3 blocks therefore fill the corners at y and z from -9 to -6 and
		// from 6 to 9.
		outer3.func_78793_a(-0.5F, -8.7836F, -5.0237F);
		rightDonut2.func_78792_a(outer3);
		outer3.func_78784_a(0, 233).func_228303_a_(-2.0F, 14.7836F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer3.func_78784_a(0, 198).func_228303_a_(-2.0F, 14.7836F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer3.func_78784_a(0, 191).func_228303_a_(-2.0F, -0.2164F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer3.func_78784_a(0, 212).func_228303_a_(-2.0F, -0.2164F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);

		inner3 = new ModelRenderer(this);
		// Same cancelling: 0.2164 - 5.2164 = -5 puts the slabs at y -5 to 5, and 0.9763 + 4.0237 =
		// 5 sets a z face at 5 to 6. The 2 by 2 bars fill the opening's corners at ±3 to ±5.
		inner3.func_78793_a(0.0F, 0.2164F, 0.9763F);
		rightDonut2.func_78792_a(inner3);
		inner3.func_78784_a(17, 235).func_228303_a_(-3.5F, -5.2164F, 4.0237F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		inner3.func_78784_a(34, 235).func_228303_a_(-3.5F, -5.2164F, -6.9763F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		inner3.func_78784_a(0, 247).func_228303_a_(-3.0F, -5.2164F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner3.func_78784_a(17, 247).func_228303_a_(-3.0F, 2.7836F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner3.func_78784_a(34, 247).func_228303_a_(-3.0F, -5.2164F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner3.func_78784_a(51, 247).func_228303_a_(-3.0F, 2.7836F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);

		longest3 = new ModelRenderer(this);
		// With the offset, the upright bars run y -6 to 6 at z ±6 to ±11, and the flat bars run z
		// -6 to 6 at y ±5 to ±11. All of them span x -2.5 to 2.5.
		longest3.func_78793_a(0.5F, -0.7419F, 0.9763F);
		rightDonut2.func_78792_a(longest3);
		longest3.func_78784_a(194, 239).func_228303_a_(-3.0F, -5.2581F, -11.9763F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		longest3.func_78784_a(215, 239).func_228303_a_(-3.0F, -5.2581F, 5.0237F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		longest3.func_78784_a(195, 201).func_228303_a_(-3.0F, -10.2581F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);
		longest3.func_78784_a(195, 220).func_228303_a_(-3.0F, 5.7419F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);

		front3 = new ModelRenderer(this);
		// 3 - 6.5 gives a 1-unit plate from x -3.5 to -2.5, just outside the longest bars. The y
		// offset turns box starts -6.2164, -17.2164 and -21.2164 into 5, -6 and -10.
		front3.func_78793_a(3.0F, 11.2164F, 1.9763F);
		rightDonut2.func_78792_a(front3);
		front3.func_78784_a(230, 221).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		front3.func_78784_a(128, 240).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		front3.func_78784_a(28, 218).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		front3.func_78784_a(230, 167).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		back3 = new ModelRenderer(this);
		// Same as front3 except that 9 - 6.5 = 2.5, which places these plates at x 2.5 to 3.5 on
		// the ring's other face.
		back3.func_78793_a(9.0F, 11.2164F, 1.9763F);
		rightDonut2.func_78792_a(back3);
		back3.func_78784_a(230, 149).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		back3.func_78784_a(139, 240).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		back3.func_78784_a(150, 240).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		back3.func_78784_a(230, 95).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(0.0F, 0.0F, 0.0F);
		left.func_78792_a(leftArm);
		leftArm.func_78784_a(81, 35).func_228303_a_(-7.0F, -7.0F, -20.0F, 14.0F, 14.0F, 20.0F, 0.0F, false);

		leftForeArm = new ModelRenderer(this);
		// The forearm pivots at z -18, two units inside the upper arm's far end at -20, so the
		// joint overlaps instead of leaving a gap.
		leftForeArm.func_78793_a(0.0F, 0.0F, -18.0F);
		leftArm.func_78792_a(leftForeArm);
		leftForeArm.func_78784_a(0, 0).func_228303_a_(-6.0F, -6.0F, -28.0F, 12.0F, 12.0F, 28.0F, 0.0F, false);

		leftFist = new ModelRenderer(this);
		// The fist sits at the forearm's end and reaches 4 more units, so the knuckles end 18 + 28
		// + 4 = 50 units from the side pivot.
		leftFist.func_78793_a(0.0F, 0.0F, -28.0F);
		leftForeArm.func_78792_a(leftFist);
		// 0.0436 radians is about 2.5 degrees of roll; the right fist uses the negative value so
		// the two fists tilt symmetrically.
		setRotationAngle(leftFist, 0.0F, 0.0F, 0.0436F);
		leftFist.func_78784_a(228, 0).func_228303_a_(-5.0F, -5.5F, -4.0F, 10.0F, 11.0F, 4.0F, 0.0F, false);

		thumb_r1 = new ModelRenderer(this);
		thumb_r1.func_78793_a(-5.0F, -5.0F, -3.0F);
		leftFist.func_78792_a(thumb_r1);
		setRotationAngle(thumb_r1, 0.0436F, 0.0873F, 0.0F);
		thumb_r1.func_78784_a(169, 0).func_228303_a_(-1.0F, -1.0F, -3.0F, 4.0F, 9.0F, 3.0F, 0.0F, false);

		fingers2 = new ModelRenderer(this);
		// The pivot at x 6 with boxes starting at -7 puts the finger rows at x -1 to 6. The 0.5
		// offset stacks them at y -5 to -2, -1 to 2 and 3 to 6.
		fingers2.func_78793_a(6.0F, 0.5F, -4.0F);
		leftFist.func_78792_a(fingers2);
		setRotationAngle(fingers2, 0.0F, -0.0436F, 0.0F);
		fingers2.func_78784_a(238, 28).func_228303_a_(-7.0F, -5.5F, -2.0F, 7.0F, 3.0F, 2.0F, 0.0F, false);
		fingers2.func_78784_a(238, 22).func_228303_a_(-7.0F, -1.5F, -2.0F, 7.0F, 3.0F, 2.0F, 0.0F, false);
		fingers2.func_78784_a(238, 16).func_228303_a_(-7.0F, 2.5F, -2.0F, 7.0F, 3.0F, 2.0F, 0.0F, false);

		right = new ModelRenderer(this);
		// The right half repeats the left build with the x signs flipped on the pivot, fist roll,
		// thumb and fingers. Its ring layers differ only in texture offsets.
		right.func_78793_a(-25.0F, 4.0F, 4.0F);
		group.func_78792_a(right);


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
		outer.func_78784_a(0, 219).func_228303_a_(-2.0F, 14.7836F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer.func_78784_a(0, 205).func_228303_a_(-2.0F, 14.7836F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer.func_78784_a(0, 226).func_228303_a_(-2.0F, -0.2164F, 11.0237F, 5.0F, 3.0F, 3.0F, 0.0F, false);
		outer.func_78784_a(0, 240).func_228303_a_(-2.0F, -0.2164F, -3.9763F, 5.0F, 3.0F, 3.0F, 0.0F, false);

		inner = new ModelRenderer(this);
		inner.func_78793_a(0.0F, 0.2164F, 0.9763F);
		rightDonut.func_78792_a(inner);
		inner.func_78784_a(51, 235).func_228303_a_(-3.5F, -5.2164F, 4.0237F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		inner.func_78784_a(68, 235).func_228303_a_(-3.5F, -5.2164F, -6.9763F, 7.0F, 10.0F, 1.0F, 0.0F, false);
		inner.func_78784_a(51, 252).func_228303_a_(-3.0F, -5.2164F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner.func_78784_a(34, 252).func_228303_a_(-3.0F, 2.7836F, 2.0237F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner.func_78784_a(0, 252).func_228303_a_(-3.0F, -5.2164F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		inner.func_78784_a(17, 252).func_228303_a_(-3.0F, 2.7836F, -5.9763F, 6.0F, 2.0F, 2.0F, 0.0F, false);

		longest = new ModelRenderer(this);
		longest.func_78793_a(0.5F, -0.7419F, 0.9763F);
		rightDonut.func_78792_a(longest);
		longest.func_78784_a(236, 239).func_228303_a_(-3.0F, -5.2581F, -11.9763F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		longest.func_78784_a(107, 239).func_228303_a_(-3.0F, -5.2581F, 5.0237F, 5.0F, 12.0F, 5.0F, 0.0F, false);
		longest.func_78784_a(125, 220).func_228303_a_(-3.0F, -10.2581F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);
		longest.func_78784_a(160, 220).func_228303_a_(-3.0F, 5.7419F, -6.9763F, 5.0F, 6.0F, 12.0F, 0.0F, false);

		front = new ModelRenderer(this);
		front.func_78793_a(3.0F, 11.2164F, 1.9763F);
		rightDonut.func_78792_a(front);
		front.func_78784_a(230, 113).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		front.func_78784_a(161, 240).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		front.func_78784_a(172, 240).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		front.func_78784_a(230, 185).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		back = new ModelRenderer(this);
		back.func_78793_a(9.0F, 11.2164F, 1.9763F);
		rightDonut.func_78792_a(back);
		back.func_78784_a(230, 203).func_228303_a_(-6.5F, -6.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);
		back.func_78784_a(183, 240).func_228303_a_(-6.5F, -17.2164F, -11.9763F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		back.func_78784_a(17, 218).func_228303_a_(-6.5F, -17.2164F, 4.0237F, 1.0F, 12.0F, 4.0F, 0.0F, false);
		back.func_78784_a(230, 131).func_228303_a_(-6.5F, -21.2164F, -7.9763F, 1.0F, 5.0F, 12.0F, 0.0F, false);

		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(0.0F, 0.0F, 0.0F);
		right.func_78792_a(rightArm);
		rightArm.func_78784_a(81, 0).func_228303_a_(-7.0F, -7.0F, -20.0F, 14.0F, 14.0F, 20.0F, 0.0F, false);

		rightForeArm = new ModelRenderer(this);
		rightForeArm.func_78793_a(0.0F, 0.0F, -18.0F);
		rightArm.func_78792_a(rightForeArm);
		rightForeArm.func_78784_a(0, 41).func_228303_a_(-6.0F, -6.0F, -28.0F, 12.0F, 12.0F, 28.0F, 0.0F, false);

		rightFist = new ModelRenderer(this);
		rightFist.func_78793_a(0.0F, 0.0F, -28.0F);
		rightForeArm.func_78792_a(rightFist);
		setRotationAngle(rightFist, 0.0F, 0.0F, -0.0436F);
		rightFist.func_78784_a(199, 0).func_228303_a_(-5.0F, -5.5F, -4.0F, 10.0F, 11.0F, 4.0F, 0.0F, false);

		thumb_r2 = new ModelRenderer(this);
		// This mirrors thumb_r1: the pivot is at x 5 and the yaw is negative, and the box starts
		// at -3 so it extends toward the fist's centre.
		thumb_r2.func_78793_a(5.0F, -5.0F, -3.0F);
		rightFist.func_78792_a(thumb_r2);
		setRotationAngle(thumb_r2, 0.0436F, -0.0873F, 0.0F);
		thumb_r2.func_78784_a(184, 0).func_228303_a_(-3.0F, -1.0F, -3.0F, 4.0F, 9.0F, 3.0F, 0.0F, false);

		fingers = new ModelRenderer(this);
		// A pivot at -5 with boxes from -1 places these rows at x -6 to 1, the mirror image of the
		// left fingers.
		fingers.func_78793_a(-5.0F, 0.5F, -4.0F);
		rightFist.func_78792_a(fingers);
		setRotationAngle(fingers, 0.0F, 0.0436F, 0.0F);
		fingers.func_78784_a(219, 16).func_228303_a_(-1.0F, -5.5F, -2.0F, 7.0F, 3.0F, 2.0F, 0.0F, false);
		fingers.func_78784_a(219, 22).func_228303_a_(-1.0F, -1.5F, -2.0F, 7.0F, 3.0F, 2.0F, 0.0F, false);
		fingers.func_78784_a(238, 34).func_228303_a_(-1.0F, 2.5F, -2.0F, 7.0F, 3.0F, 2.0F, 0.0F, false);
	}

	/**
	 * Makes no per-frame pose change; the limb, age and head inputs are ignored.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {

	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing the root draws every part, since all of them are attached beneath it; light,
		// overlay and colour pass down unchanged.
		group.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Replaces all three angles, in radians, rather than adding to the current ones.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
