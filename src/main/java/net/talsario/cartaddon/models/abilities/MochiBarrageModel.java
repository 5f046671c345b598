/*
 * Builds a fixed, unanimated entity model: a flat square ring with a tall column passing down
 * through it, ending in a block with three bars. The constructor creates each part, sets its
 * pivot, attaches it under its parent and adds textured boxes. Rendering draws only the root,
 * entireOne, and every other part is drawn through it. Boxes and pivots are in model units, where
 * y grows downward.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MochiBarrageModel extends EntityModel<Entity> {

	private final ModelRenderer entireOne;
	private final ModelRenderer donutOne;
	private final ModelRenderer fistOne;
	private final ModelRenderer cube_r1;
	private final ModelRenderer fingers;
	private final ModelRenderer cube_r2;

	public MochiBarrageModel() {
		// UVs are computed against this size, so every texture offset below, up to 252, assumes a
		// 256 by 256 sheet.
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		entireOne = new ModelRenderer(this);
		// A negative y lifts the model, so the root pivot sits 62.5 units above the origin, and
		// every child pivot below is relative to it.
		entireOne.func_78793_a(0.0F, -62.5F, 0.0F);

		donutOne = new ModelRenderer(this);
		donutOne.func_78793_a(0.0F, 0.0F, 0.0F);
		entireOne.func_78792_a(donutOne);
		// This ring body is 9 tall (y -4.5 to 4.5). This box spans x -8..8, z 8..17, and its twin
		// spans z -17..-8. The 12 wide side boxes cover x 5..17 and -17..-5, and 6 by 6 corner
		// blocks fill the gaps. That leaves a hole from -5 to 5 on both axes.
		donutOne.func_78784_a(0, 225).func_228303_a_(-8.0F, -4.5F, 8.0F, 16.0F, 9.0F, 9.0F, 0.0F, false);
		donutOne.func_78784_a(230, 174).func_228303_a_(-5.0F, -4.5F, 5.0F, 10.0F, 9.0F, 3.0F, 0.0F, false);
		donutOne.func_78784_a(149, 244).func_228303_a_(-5.0F, -4.5F, -8.0F, 10.0F, 9.0F, 3.0F, 0.0F, false);
		donutOne.func_78784_a(192, 226).func_228303_a_(-8.0F, -4.5F, -17.0F, 16.0F, 9.0F, 9.0F, 0.0F, false);
		donutOne.func_78784_a(232, 0).func_228303_a_(8.0F, -4.5F, -14.0F, 6.0F, 9.0F, 6.0F, 0.0F, false);
		donutOne.func_78784_a(232, 16).func_228303_a_(-14.0F, -4.5F, -14.0F, 6.0F, 9.0F, 6.0F, 0.0F, false);
		donutOne.func_78784_a(232, 32).func_228303_a_(-14.0F, -4.5F, 8.0F, 6.0F, 9.0F, 6.0F, 0.0F, false);
		donutOne.func_78784_a(232, 48).func_228303_a_(8.0F, -4.5F, 8.0F, 6.0F, 9.0F, 6.0F, 0.0F, false);
		donutOne.func_78784_a(174, 0).func_228303_a_(5.0F, -4.5F, -8.0F, 12.0F, 9.0F, 16.0F, 0.0F, false);
		// This starts a 1 thick top cap, y -5.5 to -4.5, set in from the body's edge: this plate
		// reaches x 15 where the body reaches 17.
		donutOne.func_78784_a(151, 207).func_228303_a_(5.0F, -5.5F, -8.0F, 10.0F, 1.0F, 16.0F, 0.0F, false);
		donutOne.func_78784_a(145, 226).func_228303_a_(-8.0F, -5.5F, -15.0F, 16.0F, 1.0F, 7.0F, 0.0F, false);
		donutOne.func_78784_a(230, 247).func_228303_a_(-5.0F, -5.5F, -8.0F, 10.0F, 1.0F, 3.0F, 0.0F, false);
		donutOne.func_78784_a(203, 247).func_228303_a_(-5.0F, -5.5F, 5.0F, 10.0F, 1.0F, 3.0F, 0.0F, false);
		donutOne.func_78784_a(145, 235).func_228303_a_(-8.0F, -5.5F, 8.0F, 16.0F, 1.0F, 7.0F, 0.0F, false);
		donutOne.func_78784_a(0, 207).func_228303_a_(-15.0F, -5.5F, -8.0F, 10.0F, 1.0F, 16.0F, 0.0F, false);
		// The bottom cap, y 4.5 to 5.5, repeats the top cap's footprint under the body.
		donutOne.func_78784_a(204, 207).func_228303_a_(-15.0F, 4.5F, -8.0F, 10.0F, 1.0F, 16.0F, 0.0F, false);
		donutOne.func_78784_a(230, 252).func_228303_a_(-5.0F, 4.5F, -8.0F, 10.0F, 1.0F, 3.0F, 0.0F, false);
		donutOne.func_78784_a(127, 9).func_228303_a_(-8.0F, 4.5F, -15.0F, 16.0F, 1.0F, 7.0F, 0.0F, false);
		donutOne.func_78784_a(204, 188).func_228303_a_(5.0F, 4.5F, -8.0F, 10.0F, 1.0F, 16.0F, 0.0F, false);
		donutOne.func_78784_a(203, 252).func_228303_a_(-5.0F, 4.5F, 5.0F, 10.0F, 1.0F, 3.0F, 0.0F, false);
		donutOne.func_78784_a(127, 0).func_228303_a_(-8.0F, 4.5F, 8.0F, 16.0F, 1.0F, 7.0F, 0.0F, false);
		donutOne.func_78784_a(174, 27).func_228303_a_(-17.0F, -4.5F, -8.0F, 12.0F, 9.0F, 16.0F, 0.0F, false);

		fistOne = new ModelRenderer(this);
		// The column box runs from 28-29.5 = -1.5 to 28+44.5 = 72.5 in root space, so it starts
		// inside the ring body and reaches far below it.
		fistOne.func_78793_a(0.0F, 28.0F, 0.0F);
		entireOne.func_78792_a(fistOne);
		fistOne.func_78784_a(0, 0).func_228303_a_(-8.0F, -29.5F, -8.0F, 16.0F, 74.0F, 16.0F, 0.0F, false);
		// This block hangs directly under the column end (y 44.5 to 53.5) and is 1 unit narrower
		// on each side than the 16 wide column.
		fistOne.func_78784_a(174, 54).func_228303_a_(-7.0F, 44.5F, -7.0F, 14.0F, 9.0F, 14.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		// This pivot, on the block's bottom edge, tilts the box 0.0436 rad (about 2.5 degrees)
		// about x and y.
		cube_r1.func_78793_a(7.0F, 53.5F, 3.5F);
		fistOne.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0436F, 0.0436F, 0.0F);
		cube_r1.func_78784_a(176, 247).func_228303_a_(-7.0F, -1.0F, -0.5F, 8.0F, 4.0F, 5.0F, 0.0F, false);

		fingers = new ModelRenderer(this);
		// The fingers part has no boxes of its own and only positions cube_r2 at the front face, z
		// -8.
		fingers.func_78793_a(0.0F, 55.0F, -8.0F);
		fistOne.func_78792_a(fingers);

		cube_r2 = new ModelRenderer(this);
		// Relative to the column, this pivot lands at (0, 53.5, -7).
		cube_r2.func_78793_a(0.0F, -1.5F, 1.0F);
		fingers.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.0436F, 0.0F, 0.0F);
		// These are three 4 wide bars at x -7..-3, -2..2 and 3..7, with 1 unit gaps, each running
		// z -8..1 in column space.
		cube_r2.func_78784_a(0, 244).func_228303_a_(-7.0F, 0.0F, -1.0F, 4.0F, 3.0F, 9.0F, 0.0F, false);
		cube_r2.func_78784_a(27, 244).func_228303_a_(-2.0F, 0.0F, -1.0F, 4.0F, 3.0F, 9.0F, 0.0F, false);
		cube_r2.func_78784_a(54, 244).func_228303_a_(3.0F, 0.0F, -1.0F, 4.0F, 3.0F, 9.0F, 0.0F, false);
	}

	/**
	 * This method is empty, so movement, age and head angles are ignored and parts keep their
	 * constructor angles.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the root is drawn, so a part is rendered only if the constructor attached it
		// somewhere under entireOne.
		entireOne.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Angles are in radians about the part's pivot, replace earlier values and carry over to the
	 * part's children.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
