/*
 * Builds two arms, each carrying four fists that point straight ahead, for a rapid-punch effect.
 * Each arm is a root part, and its four fists are its children, so drawing or posing an arm
 * carries its fists along. The two sides are built the same way: the right side repeats the left
 * with x positions mirrored and texture offsets moved down the sheet. Nothing here animates. The
 * model keeps its constructor pose unless outside code changes the public parts.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Gatling mochi: each arm (left, right) with four mochi fists thrust forward from it,
 * leftOne to leftOne4 and rightOne to rightOne4. The layer shows two of each four per frame to flicker the punches.
 */
public class GatlingMochiModel extends EntityModel<Entity> {
	/**
	 * Arm roots and fist nodes are public, so outside code can pose or hide each one. Each fist
	 * follows its arm because it is a child of that arm.
	 */
	public final ModelRenderer left;
	public final ModelRenderer leftOne;
	public final ModelRenderer leftOne2;
	public final ModelRenderer leftOne3;
	public final ModelRenderer leftOne4;
	public final ModelRenderer right;
	public final ModelRenderer rightOne;
	public final ModelRenderer rightOne2;
	public final ModelRenderer rightOne3;
	public final ModelRenderer rightOne4;

	public GatlingMochiModel() {
		// The sheet is 64 by 128 texels. The left arm and its fists fill v 0-53, and the right
		// side uses the same layout 54 rows lower, so each right UV is the matching left UV plus
		// 54 in v.
		this.field_78090_t = 64;
		this.field_78089_u = 128;

		this.left = new ModelRenderer(this);
		this.left.func_78793_a(5.0F, 2.0F, 0.0F);
		// A 5x8x5 box takes 2*(5+5) by 5+8, which is 20 by 13 texels. Only the left arm box is
		// mirrored; no fist box is.
		this.left.func_78784_a(0, 0).func_228303_a_(-1.5F, -2.5F, -2.5F, 5.0F, 8.0F, 5.0F, 0.0F, true);

		this.leftOne = new ModelRenderer(this);
		// The fists sit on a 2 by 2 grid: x -2 and 4, which are 3 units either side of the arm box
		// centre at x 1 (-1.5 to 3.5), in rows at y 4 and 10. The right arm uses -4 and 2 around
		// its own centre at -1.
		this.leftOne.func_78793_a(-2.0F, 4.0F, 0.0F);
		this.left.func_78792_a(this.leftOne);
		// -1.5708 rad is -90 degrees about X, which maps y to z and z to -y. The shaft, built
		// along +Y, therefore runs along -Z, and the knuckle cube at y 14-20 ends 20 units toward
		// -Z from the pivot.
		this.setRotationAngle(this.leftOne, -1.5708F, 0.0F, 0.0F);
		// A 4x14x4 shaft takes 16 by 18 texels and a 6x6x6 knuckle takes 24 by 12, so this pair
		// covers u 20-59 in row 0.
		this.leftOne.func_78784_a(20, 0).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		this.leftOne.func_78784_a(36, 0).func_228303_a_(-3.0F, 14.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);

		this.leftOne2 = new ModelRenderer(this);
		this.leftOne2.func_78793_a(4.0F, 4.0F, 0.0F);
		this.left.func_78792_a(this.leftOne2);
		this.setRotationAngle(this.leftOne2, -1.5708F, 0.0F, 0.0F);
		// Row v 18 holds this fist and the third shaft (u 40-55). Row v 36 holds the third knuckle
		// and the fourth fist.
		this.leftOne2.func_78784_a(0, 18).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		this.leftOne2.func_78784_a(16, 18).func_228303_a_(-3.0F, 14.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);

		this.leftOne3 = new ModelRenderer(this);
		this.leftOne3.func_78793_a(-2.0F, 10.0F, 0.0F);
		this.left.func_78792_a(this.leftOne3);
		this.setRotationAngle(this.leftOne3, -1.5708F, 0.0F, 0.0F);
		this.leftOne3.func_78784_a(40, 18).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		this.leftOne3.func_78784_a(0, 36).func_228303_a_(-3.0F, 14.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);

		this.leftOne4 = new ModelRenderer(this);
		this.leftOne4.func_78793_a(4.0F, 10.0F, 0.0F);
		this.left.func_78792_a(this.leftOne4);
		this.setRotationAngle(this.leftOne4, -1.5708F, 0.0F, 0.0F);
		this.leftOne4.func_78784_a(24, 36).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		this.leftOne4.func_78784_a(40, 36).func_228303_a_(-3.0F, 14.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);

		this.right = new ModelRenderer(this);
		this.right.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.right.func_78784_a(0, 54).func_228303_a_(-3.5F, -2.5F, -2.5F, 5.0F, 8.0F, 5.0F, 0.0F, false);

		this.rightOne = new ModelRenderer(this);
		this.rightOne.func_78793_a(-4.0F, 4.0F, 0.0F);
		this.right.func_78792_a(this.rightOne);
		this.setRotationAngle(this.rightOne, -1.5708F, 0.0F, 0.0F);
		this.rightOne.func_78784_a(20, 54).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		this.rightOne.func_78784_a(36, 54).func_228303_a_(-3.0F, 14.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);

		this.rightOne2 = new ModelRenderer(this);
		this.rightOne2.func_78793_a(2.0F, 4.0F, 0.0F);
		this.right.func_78792_a(this.rightOne2);
		this.setRotationAngle(this.rightOne2, -1.5708F, 0.0F, 0.0F);
		this.rightOne2.func_78784_a(0, 72).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		this.rightOne2.func_78784_a(16, 72).func_228303_a_(-3.0F, 14.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);

		this.rightOne3 = new ModelRenderer(this);
		this.rightOne3.func_78793_a(-4.0F, 10.0F, 0.0F);
		this.right.func_78792_a(this.rightOne3);
		this.setRotationAngle(this.rightOne3, -1.5708F, 0.0F, 0.0F);
		this.rightOne3.func_78784_a(40, 72).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		this.rightOne3.func_78784_a(0, 90).func_228303_a_(-3.0F, 14.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);

		this.rightOne4 = new ModelRenderer(this);
		this.rightOne4.func_78793_a(2.0F, 10.0F, 0.0F);
		this.right.func_78792_a(this.rightOne4);
		this.setRotationAngle(this.rightOne4, -1.5708F, 0.0F, 0.0F);
		this.rightOne4.func_78784_a(24, 90).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		this.rightOne4.func_78784_a(40, 90).func_228303_a_(-3.0F, 14.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);
	}

	/**
	 * Left empty, so the model never animates itself; any motion comes from angles set on its
	 * public parts.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the two arm roots are drawn here. The eight fists render through them, so a fist
		// that was not added as a child would never appear.
		this.left.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.right.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles, in radians, about the renderer's pivot.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
