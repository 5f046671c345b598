/*
 * Defines a tread model with a centre block and mirrored right and left tread groups attached
 * under one treads part. Everything is drawn by rendering treads. The animation hook is empty, so
 * the pose stays as built unless code changes the public treads part.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class KyassuruTankuModel extends EntityModel<Entity> {
	public final ModelRenderer treads;
	private final ModelRenderer right;
	private final ModelRenderer left;

	public KyassuruTankuModel() {
		field_78090_t = 128;
		field_78089_u = 128;

		this.treads = new ModelRenderer(this);
		this.treads.func_78793_a(0.0F, 12.0F, 0.0F);
		this.treads.func_78784_a(0, 36).func_228303_a_(-5.0F, 0.0F, -4.0F, 10.0F, 5.0F, 8.0F, 0.0F, false);

		right = new ModelRenderer(this);
		// Pivot x 24 with boxes at x -22..-14 places the right group at 2..10. The left group,
		// with pivot 0 and boxes at -10..-2, lands at -10..-2, so the pair is symmetric about x 0.
		right.func_78793_a(24.0F, 12.0F, 0.0F);
		treads.func_78792_a(right);
		right.func_78784_a(45, 5).func_228303_a_(-22.0F, -8.0F, -7.5F, 8.0F, 8.0F, 15.0F, 0.0F, false);
		right.func_78784_a(0, 12).func_228303_a_(-22.0F, -8.0F, -13.5F, 8.0F, 6.0F, 6.0F, 0.0F, false);
		right.func_78784_a(0, 0).func_228303_a_(-22.0F, -8.0F, 7.5F, 8.0F, 6.0F, 6.0F, 0.0F, false);
		// This full-length 27-deep box, grown by 0.25, covers z -13.5..13.5 and wraps the three
		// inner boxes as a shell.
		right.func_78784_a(1, 1).func_228303_a_(-22.0F, -8.0F, -13.5F, 8.0F, 8.0F, 27.0F, 0.25F, false);

		left = new ModelRenderer(this);
		left.func_78793_a(0.0F, 12.0F, 0.0F);
		treads.func_78792_a(left);
		left.func_78784_a(45, 5).func_228303_a_(-10.0F, -8.0F, -7.5F, 8.0F, 8.0F, 15.0F, 0.0F, false);
		left.func_78784_a(0, 12).func_228303_a_(-10.0F, -8.0F, -13.5F, 8.0F, 6.0F, 6.0F, 0.0F, false);
		left.func_78784_a(0, 0).func_228303_a_(-10.0F, -8.0F, 7.5F, 8.0F, 6.0F, 6.0F, 0.0F, false);
		left.func_78784_a(1, 1).func_228303_a_(-10.0F, -8.0F, -13.5F, 8.0F, 8.0F, 27.0F, 0.25F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering treads also draws right and left, because both were added as its children.
		treads.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
