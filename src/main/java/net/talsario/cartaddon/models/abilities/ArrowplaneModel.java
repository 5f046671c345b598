/*
 * Builds a fixed-shape model for ArrowplaneEntity from five top-level parts. Each part gets a
 * pivot and a set of textured boxes in the constructor, and some parts have child parts hung
 * beneath them. The render method draws the five parts in turn with the caller's matrix stack,
 * buffer, light, overlay and colour, and each part carries its children along with it. No shown
 * code changes any angle after construction, so every frame draws the pose set here.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.talsario.cartaddon.entities.mobs.ability.ArrowplaneEntity;

public class ArrowplaneModel extends EntityModel<ArrowplaneEntity> {
	/**
	 * Only top-level parts are kept as fields, because the render method needs them; children such
	 * as cubeR1 or tip are reached only through the part they were added to.
	 */
	private final ModelRenderer bone4;
	private final ModelRenderer bone2;
	private final ModelRenderer bone3;
	private final ModelRenderer aro;
	private final ModelRenderer bbMain;

	public ArrowplaneModel() {
		// The texture sheet is 64 by 64, and each box's texture origin keeps its unfolded faces
		// inside it: a 3x3x2 box at (42, 59) unfolds to 2*(3+2) = 10 wide and 3+2 = 5 tall, ending
		// exactly at row 64.
		field_78090_t = 64;
		field_78089_u = 64;

		bone4 = new ModelRenderer(this);
		bone4.func_78793_a(-3.0F, 24.0F, 0.0F);
		// Each box is given as an origin x, y, z, then a size, then an inflation. Most boxes
		// appear twice, once at 0.0 and once at 0.1, so the inflated copy sits just outside the
		// first.
		bone4.func_78784_a(24, 32).func_228301_a_(-12.0F, -2.0F, -4.0F, 8.0F, 2.0F, 5.0F, 0.0F);
		bone4.func_78784_a(29, 6).func_228301_a_(-4.0F, -3.0F, -5.0F, 6.0F, 3.0F, 6.0F, 0.0F);
		bone4.func_78784_a(28, 55).func_228301_a_(-15.0F, -1.0F, -3.0F, 3.0F, 1.0F, 4.0F, 0.0F);
		bone4.func_78784_a(28, 55).func_228301_a_(-15.0F, -1.0F, -3.0F, 3.0F, 1.0F, 4.0F, 0.1F);
		bone4.func_78784_a(24, 32).func_228301_a_(-12.0F, -2.0F, -4.0F, 8.0F, 2.0F, 5.0F, 0.1F);
		bone4.func_78784_a(0, 40).func_228301_a_(-4.0F, -3.0F, -5.0F, 6.0F, 3.0F, 6.0F, 0.1F);

		bone2 = new ModelRenderer(this);
		// bone2 mirrors bone4 across x = 0: bone4's box from -12 to -4, read against its pivot at
		// -3, lands at -15 to -7, and bone2's 4 to 12 against its pivot at 3 lands at 7 to 15.
		bone2.func_78793_a(3.0F, 24.0F, 0.0F);
		bone2.func_78784_a(29, 6).func_228301_a_(-2.0F, -3.0F, -5.0F, 6.0F, 3.0F, 6.0F, 0.1F);
		bone2.func_78784_a(28, 55).func_228301_a_(12.0F, -1.0F, -3.0F, 3.0F, 1.0F, 4.0F, 0.0F);
		bone2.func_78784_a(24, 32).func_228301_a_(4.0F, -2.0F, -4.0F, 8.0F, 2.0F, 5.0F, 0.0F);
		bone2.func_78784_a(0, 40).func_228301_a_(-2.0F, -3.0F, -5.0F, 6.0F, 3.0F, 6.0F, 0.0F);
		bone2.func_78784_a(24, 32).func_228301_a_(4.0F, -2.0F, -4.0F, 8.0F, 2.0F, 5.0F, 0.1F);
		bone2.func_78784_a(50, 41).func_228301_a_(12.0F, -1.0F, -3.0F, 3.0F, 1.0F, 4.0F, 0.1F);

		bone3 = new ModelRenderer(this);
		bone3.func_78793_a(3.0F, 24.0F, 0.0F);
		

		ModelRenderer cubeR1 = new ModelRenderer(this);
		// Child pivots are relative to the parent, so cubeR1 lands at x = 3 - 3.0071 = -0.0071,
		// matching cubeR8 under bbMain, which has nearly the same box pair and the same 45-degree
		// (0.7854 rad) roll.
		cubeR1.func_78793_a(-3.0071F, -0.2929F, 8.5F);
		bone3.func_78792_a(cubeR1);
		setRotationAngle(cubeR1, 0.0F, 0.0F, 0.7854F);
		cubeR1.func_78784_a(42, 59).func_228301_a_(-2.0F, -2.0F, 2.0F, 3.0F, 3.0F, 2.0F, 0.1F);
		cubeR1.func_78784_a(42, 59).func_228301_a_(-2.0F, -2.0F, 0.0F, 3.0F, 3.0F, 2.0F, 0.1F);

		ModelRenderer cubeR2 = new ModelRenderer(this);
		// The net x here is 3 - 3.7071 = -0.7071 with a +45-degree roll about z. cubeR10 mirrors
		// it at +0.7071 with -45 degrees, using the same 4x4x10 box.
		cubeR2.func_78793_a(-3.7071F, -0.2929F, 0.0F);
		bone3.func_78792_a(cubeR2);
		setRotationAngle(cubeR2, 0.0F, 0.0F, 0.7854F);
		cubeR2.func_78784_a(0, 50).func_228301_a_(-2.0F, -3.0F, -6.0F, 4.0F, 4.0F, 10.0F, 0.1F);

		aro = new ModelRenderer(this);
		aro.func_78793_a(0.25F, 18.445F, 1.5589F);
		// aro is rolled 90 degrees (1.5708 rad) about z, and that roll carries everything hung
		// beneath it, including the arrow shaft and its tip parts.
		setRotationAngle(aro, 0.0F, 0.0F, 1.5708F);
		

		ModelRenderer tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, -0.02F, 8.1893F);
		aro.func_78792_a(tail);
		

		ModelRenderer arrow = new ModelRenderer(this);
		arrow.func_78793_a(0.0F, 0.02F, -8.1893F);
		aro.func_78792_a(arrow);
		arrow.func_78784_a(0, 0).func_228301_a_(3.93F, -1.64F, -5.9714F, 1.0F, 4.0F, 15.0F, 0.0F);

		ModelRenderer tip = new ModelRenderer(this);
		tip.func_78793_a(-0.5F, -1.04F, -1.9714F);
		arrow.func_78792_a(tip);
		tip.func_78784_a(26, 19).func_228301_a_(4.43F, -2.075F, -5.65F, 1.0F, 4.0F, 2.0F, 0.0F);
		tip.func_78784_a(20, 19).func_228301_a_(4.43F, 1.975F, -5.65F, 1.0F, 3.0F, 2.0F, 0.0F);

		ModelRenderer cubeR3 = new ModelRenderer(this);
		cubeR3.func_78793_a(0.43F, 2.1F, 0.0F);
		tip.func_78792_a(cubeR3);
		// cubeR3 and cubeR4 are pitched 45 degrees about x in opposite directions under tip, so
		// their boxes angle away from each other.
		setRotationAngle(cubeR3, -0.7854F, 0.0F, 0.0F);
		cubeR3.func_78784_a(0, 19).func_228301_a_(4.0F, -0.3887F, -5.5456F, 1.0F, 5.0F, 4.0F, 0.0F);

		ModelRenderer cubeR4 = new ModelRenderer(this);
		cubeR4.func_78793_a(0.43F, 0.0F, 0.0F);
		tip.func_78792_a(cubeR4);
		setRotationAngle(cubeR4, 0.7854F, 0.0F, 0.0F);
		cubeR4.func_78784_a(10, 19).func_228301_a_(4.0F, -4.0456F, -6.1113F, 1.0F, 5.0F, 4.0F, 0.0F);
		

		bbMain = new ModelRenderer(this);
		bbMain.func_78793_a(0.0F, 24.0F, 0.0F);
		

		ModelRenderer cubeR5 = new ModelRenderer(this);
		cubeR5.func_78793_a(0.5F, -1.3929F, 17.9F);
		bbMain.func_78792_a(cubeR5);
		// 0.1309 rad is 7.5 degrees of pitch. cubeR6 and cubeR7 below take equal and opposite yaw
		// and roll at x = -5.4918 and +5.4918, so that pair is mirrored across x = 0.
		setRotationAngle(cubeR5, -0.1309F, 0.0F, 0.0F);
		cubeR5.func_78784_a(24, 46).func_228301_a_(-3.0F, -1.0F, -6.0F, 5.0F, 2.0F, 7.0F, 0.1F);
		cubeR5.func_78784_a(24, 46).func_228301_a_(-3.0F, -1.0F, -6.0F, 5.0F, 2.0F, 7.0F, 0.0F);

		ModelRenderer cubeR6 = new ModelRenderer(this);
		cubeR6.func_78793_a(-5.4918F, -1.3929F, 17.1961F);
		bbMain.func_78792_a(cubeR6);
		setRotationAngle(cubeR6, -0.1392F, -0.346F, 0.0475F);
		cubeR6.func_78784_a(44, 23).func_228301_a_(1.0F, -1.0F, -6.0F, 3.0F, 2.0F, 7.0F, 0.1F);
		cubeR6.func_78784_a(44, 23).func_228301_a_(1.0F, -1.0F, -6.0F, 3.0F, 2.0F, 7.0F, 0.0F);

		ModelRenderer cubeR7 = new ModelRenderer(this);
		cubeR7.func_78793_a(5.4918F, -1.3929F, 17.1961F);
		bbMain.func_78792_a(cubeR7);
		setRotationAngle(cubeR7, -0.1392F, 0.346F, -0.0475F);
		cubeR7.func_78784_a(44, 23).func_228301_a_(-4.0F, -1.0F, -6.0F, 3.0F, 2.0F, 7.0F, 0.1F);
		cubeR7.func_78784_a(44, 23).func_228301_a_(-4.0F, -1.0F, -6.0F, 3.0F, 2.0F, 7.0F, 0.0F);

		ModelRenderer cubeR8 = new ModelRenderer(this);
		cubeR8.func_78793_a(-0.0071F, -0.2929F, 4.3F);
		bbMain.func_78792_a(cubeR8);
		setRotationAngle(cubeR8, 0.0F, 0.0F, 0.7854F);
		cubeR8.func_78784_a(42, 59).func_228301_a_(-2.0F, -2.0F, 2.0F, 3.0F, 3.0F, 2.0F, 0.1F);
		cubeR8.func_78784_a(42, 59).func_228301_a_(-2.0F, -2.0F, -0.3F, 3.0F, 3.0F, 2.0F, 0.1F);

		ModelRenderer cubeR9 = new ModelRenderer(this);
		cubeR9.func_78793_a(0.0071F, -0.2929F, 6.4F);
		bbMain.func_78792_a(cubeR9);
		setRotationAngle(cubeR9, 0.0F, 0.0F, -0.7854F);
		cubeR9.func_78784_a(42, 59).func_228301_a_(-1.0F, -2.0F, 2.0F, 3.0F, 3.0F, 2.0F, 0.1F);
		cubeR9.func_78784_a(42, 59).func_228301_a_(-1.0F, -2.0F, -0.2F, 3.0F, 3.0F, 2.0F, 0.1F);
		cubeR9.func_78784_a(42, 59).func_228301_a_(-1.0F, -2.0F, -2.4F, 3.0F, 3.0F, 2.0F, 0.1F);
		cubeR9.func_78784_a(42, 59).func_228301_a_(-1.0F, -2.0F, 4.1F, 3.0F, 3.0F, 2.0F, 0.0F);

		ModelRenderer cubeR10 = new ModelRenderer(this);
		cubeR10.func_78793_a(0.7071F, -0.2929F, 0.0F);
		bbMain.func_78792_a(cubeR10);
		setRotationAngle(cubeR10, 0.0F, 0.0F, -0.7854F);
		cubeR10.func_78784_a(0, 50).func_228301_a_(-2.0F, -3.0F, -6.0F, 4.0F, 4.0F, 10.0F, 0.0F);
	}

	@Override
	public void func_225597_a_(ArrowplaneEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The order of these calls only sets draw order; each part applies its own pivot and
		// rotation inside the stack and draws its children, so the caller's stack comes back as it
		// was given.
		bone4.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		bone2.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		bone3.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		aro.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		bbMain.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the x, y and z rotations, in radians, all at once; it is called only from the
	 * constructor.
	 */
	private void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
