/*
 * Builds a spiked ball: a 12-unit cube centred on the origin, a flat cap on its top and bottom
 * faces, and six spikes, all children of one root. Every child pivots at the origin, so an angle
 * set on the public body turns the whole ball about its centre. All spikes share one box that
 * points toward -Y, and each gets its direction only from fixed angles set in the constructor.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Kuri mochi: a chestnut-shaped ball of mochi with a cap above and below and six spikes.
 * The layer turns body about its x axis.
 */
public class KuriMochiModel extends EntityModel<Entity> {
	/**
	 * The only public part and the only root drawn. The caps and spikes move with it.
	 */
	public final ModelRenderer body;
	private final ModelRenderer shellTop;
	private final ModelRenderer shellBottom;
	private final ModelRenderer spike1;
	private final ModelRenderer spike2;
	private final ModelRenderer spike3;
	private final ModelRenderer spike4;
	private final ModelRenderer spike5;
	private final ModelRenderer spike6;

	public KuriMochiModel() {
		this.field_78090_t = 64;
		// The sheet is 64 by 64. The body takes 48 by 24 texels, the two caps take 32 by 11 each
		// side by side at v 24, and the six spikes take 8 by 8 each in a row at v 35, stepping u
		// by 8.
		this.field_78089_u = 64;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78784_a(0, 0).func_228303_a_(-6.0F, -6.0F, -6.0F, 12.0F, 12.0F, 12.0F, 0.0F, false);

		this.shellTop = new ModelRenderer(this);
		this.shellTop.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.shellTop);
		// Each 8x3x8 cap sits flush on a cube face: y -9 to -6 above the cube and 6 to 9 below it.
		this.shellTop.func_78784_a(0, 24).func_228303_a_(-4.0F, -9.0F, -4.0F, 8.0F, 3.0F, 8.0F, 0.0F, false);

		this.shellBottom = new ModelRenderer(this);
		this.shellBottom.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.shellBottom);
		this.shellBottom.func_78784_a(32, 24).func_228303_a_(-4.0F, 6.0F, -4.0F, 8.0F, 3.0F, 8.0F, 0.0F, false);

		this.spike1 = new ModelRenderer(this);
		this.spike1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.spike1);
		this.setRotationAngle(this.spike1, 0.0F, 0.0F, 1.5708F);
		// Every spike box runs from y -12 to -6, which starts at the cube face and reaches 6 units
		// out. The angle swings it about the centre: Z +90 degrees sends -Y to +X, Z -90 sends it
		// to -X, X +90 to -Z, and X -90 to +Z.
		this.spike1.func_78784_a(0, 35).func_228303_a_(-1.0F, -12.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.spike2 = new ModelRenderer(this);
		this.spike2.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.spike2);
		this.setRotationAngle(this.spike2, 0.0F, 0.0F, -1.5708F);
		this.spike2.func_78784_a(8, 35).func_228303_a_(-1.0F, -12.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.spike3 = new ModelRenderer(this);
		this.spike3.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.spike3);
		this.setRotationAngle(this.spike3, 1.5708F, 0.0F, 0.0F);
		this.spike3.func_78784_a(16, 35).func_228303_a_(-1.0F, -12.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.spike4 = new ModelRenderer(this);
		this.spike4.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.spike4);
		this.setRotationAngle(this.spike4, -1.5708F, 0.0F, 0.0F);
		this.spike4.func_78784_a(24, 35).func_228303_a_(-1.0F, -12.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.spike5 = new ModelRenderer(this);
		this.spike5.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.spike5);
		// 0.7854 rad is 45 degrees. The X angle is applied to the box before the Z angle, so -Y
		// becomes about (0.5, -0.5, -0.71), a diagonal between the axis spikes. The base of a
		// diagonal spike lies inside the cube.
		this.setRotationAngle(this.spike5, 0.7854F, 0.0F, 0.7854F);
		this.spike5.func_78784_a(32, 35).func_228303_a_(-1.0F, -12.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.spike6 = new ModelRenderer(this);
		this.spike6.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.spike6);
		// The negated angles give about (-0.5, -0.5, 0.71), the mirror of spike5's direction in x
		// and z.
		this.setRotationAngle(this.spike6, -0.7854F, 0.0F, -0.7854F);
		this.spike6.func_78784_a(40, 35).func_228303_a_(-1.0F, -12.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles, in radians, about the renderer's pivot. Earlier values are
	 * lost.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
