/*
 * Builds a static arm-and-ring model: one arm box under main, a revolving pivot near the arm's
 * lower end, and eight 4-texel cubes hung on revolving at radius 7. Drawing starts at main only,
 * so every other part is reached as a child and inherits main's pose. A y rotation on revolving
 * therefore turns the whole ring about the fist. The model sets no pose of its own; the two public
 * parts are the only handles for moving it.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Muso mochi hadan: a mochi-coated right arm with a ring of eight mochi balls revolving
 * around the fist. The layer copies the right arm pose onto main and turns revolving.
 */
public class MusoMochiHadanModel extends EntityModel<Entity> {
	public final ModelRenderer main;
	public final ModelRenderer revolving;
	private final ModelRenderer blob1;
	private final ModelRenderer blob2;
	private final ModelRenderer blob3;
	private final ModelRenderer blob4;
	private final ModelRenderer blob5;
	private final ModelRenderer blob6;
	private final ModelRenderer blob7;
	private final ModelRenderer blob8;

	public MusoMochiHadanModel() {
		// On the 32 by 64 sheet, the arm box (5, 12, 5) unfolds to 2*(5+5)=20 by 5+12=17 texels
		// and fills v 0 to 16, so the cubes start at v 17. Each 4-cube takes 16 by 8 texels, hence
		// u 0 or 16 and v steps of 8.
		this.field_78090_t = 32;
		this.field_78089_u = 64;

		this.main = new ModelRenderer(this);
		this.main.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.main.func_78784_a(0, 0).func_228303_a_(-3.5F, -2.5F, -2.5F, 5.0F, 12.0F, 5.0F, 0.0F, false);

		this.revolving = new ModelRenderer(this);
		// Relative to main, the arm box spans x -3.5 to 1.5 and y -2.5 to 9.5, so x -1 is its
		// centre line and y 9 sits just above its lower end.
		this.revolving.func_78793_a(-1.0F, 9.0F, 0.0F);
		this.main.func_78792_a(this.revolving);

		this.blob1 = new ModelRenderer(this);
		this.blob1.func_78793_a(7.0F, 0.0F, 0.0F);
		this.revolving.func_78792_a(this.blob1);
		this.blob1.func_78784_a(0, 17).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		this.blob2 = new ModelRenderer(this);
		// 4.9497 is 7 × 0.70711 (7·cos 45°), which keeps the diagonal cubes on the same radius-7
		// circle as the axis ones; the eight pivots go round in 45° steps.
		this.blob2.func_78793_a(4.9497F, 0.0F, 4.9497F);
		this.revolving.func_78792_a(this.blob2);
		// Each cube's y rotation falls by 0.7854 (π/4) per step round the ring, matching its 45°
		// step in position, so all eight sit alike relative to the ring.
		this.setRotationAngle(this.blob2, 0.0F, -0.7854F, 0.0F);
		this.blob2.func_78784_a(16, 17).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		this.blob3 = new ModelRenderer(this);
		this.blob3.func_78793_a(0.0F, 0.0F, 7.0F);
		this.revolving.func_78792_a(this.blob3);
		this.setRotationAngle(this.blob3, 0.0F, -1.5708F, 0.0F);
		this.blob3.func_78784_a(0, 25).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		this.blob4 = new ModelRenderer(this);
		this.blob4.func_78793_a(-4.9497F, 0.0F, 4.9497F);
		this.revolving.func_78792_a(this.blob4);
		this.setRotationAngle(this.blob4, 0.0F, -2.3562F, 0.0F);
		this.blob4.func_78784_a(16, 25).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		this.blob5 = new ModelRenderer(this);
		this.blob5.func_78793_a(-7.0F, 0.0F, 0.0F);
		this.revolving.func_78792_a(this.blob5);
		this.setRotationAngle(this.blob5, 0.0F, -3.1416F, 0.0F);
		this.blob5.func_78784_a(0, 33).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		this.blob6 = new ModelRenderer(this);
		this.blob6.func_78793_a(-4.9497F, 0.0F, -4.9497F);
		this.revolving.func_78792_a(this.blob6);
		this.setRotationAngle(this.blob6, 0.0F, -3.927F, 0.0F);
		this.blob6.func_78784_a(16, 33).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		this.blob7 = new ModelRenderer(this);
		this.blob7.func_78793_a(0.0F, 0.0F, -7.0F);
		this.revolving.func_78792_a(this.blob7);
		this.setRotationAngle(this.blob7, 0.0F, -4.7124F, 0.0F);
		this.blob7.func_78784_a(0, 41).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);

		this.blob8 = new ModelRenderer(this);
		this.blob8.func_78793_a(4.9497F, 0.0F, -4.9497F);
		this.revolving.func_78792_a(this.blob8);
		this.setRotationAngle(this.blob8, 0.0F, -5.4978F, 0.0F);
		this.blob8.func_78784_a(16, 41).func_228303_a_(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);
	}

	/**
	 * Does nothing, so the pose is whatever was last set on main, revolving and the cubes; nothing
	 * here resets it between frames.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only main is drawn directly; revolving and all eight cubes come along as its children.
		this.main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles, in radians, with no check; a later call on the same part
	 * replaces them.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
