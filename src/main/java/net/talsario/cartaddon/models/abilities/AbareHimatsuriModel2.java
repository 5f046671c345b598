/*
 * Builds a fixed ring of eight flame pillars spaced every 45 degrees on a circle of radius 14
 * around the model origin, each a thick column with a thin six-tall cap on top. Every pillar hangs
 * off one root renderer, so drawing that root draws the whole ring, and no part is posed again
 * after construction.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Abare himatsuri: a ring of eight flame pillars of uneven height around the user.
 */
public class AbareHimatsuriModel2 extends EntityModel<Entity> {
	private final ModelRenderer ring;
	private final ModelRenderer pillar1;
	private final ModelRenderer pillar2;
	private final ModelRenderer pillar3;
	private final ModelRenderer pillar4;
	private final ModelRenderer pillar5;
	private final ModelRenderer pillar6;
	private final ModelRenderer pillar7;
	private final ModelRenderer pillar8;

	public AbareHimatsuriModel2() {
		// Must be set before the renderers below are created, because each ModelRenderer copies
		// the model's texture size when it is constructed.
		this.field_78090_t = 64;
		this.field_78089_u = 128;

		this.ring = new ModelRenderer(this);
		this.ring.func_78793_a(0.0F, 0.0F, 0.0F);

		this.pillar1 = new ModelRenderer(this);
		this.pillar1.func_78793_a(14.0F, 24.0F, 0.0F);
		this.ring.func_78792_a(this.pillar1);
		// Pivot y 24 is the ground line and boxes grow into negative y, so this column spans y 12
		// to 24 and its cap y 6 to 12.
		this.pillar1.func_78784_a(0, 0).func_228303_a_(-2.0F, -12.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		// Texture offsets pack the pillars left to right: a 4x12x4 box needs 16x16 texels, so the
		// cap starts at u 16 and, needing 8x8, pushes the next pillar to u 24. A row ends at u 64,
		// and the next row starts below its tallest box, at v 20.
		this.pillar1.func_78784_a(16, 0).func_228303_a_(-1.0F, -18.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.pillar2 = new ModelRenderer(this);
		// 9.8995 is 14 times cos 45 degrees, which keeps the diagonal pillars on the same
		// radius-14 circle as the ones on the axes.
		this.pillar2.func_78793_a(9.8995F, 24.0F, 9.8995F);
		this.ring.func_78792_a(this.pillar2);
		// Each pillar is yawed by minus its angle around the ring, in steps of π/4 (0.7854), so
		// all eight sit the same way relative to the centre.
		this.setRotationAngle(this.pillar2, 0.0F, -0.7854F, 0.0F);
		// Column heights cycle 12, 14, 16 around the ring, and each cap starts where its column
		// ends.
		this.pillar2.func_78784_a(24, 0).func_228303_a_(-2.0F, -14.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		this.pillar2.func_78784_a(40, 0).func_228303_a_(-1.0F, -20.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.pillar3 = new ModelRenderer(this);
		this.pillar3.func_78793_a(0.0F, 24.0F, 14.0F);
		this.ring.func_78792_a(this.pillar3);
		this.setRotationAngle(this.pillar3, 0.0F, -1.5708F, 0.0F);
		this.pillar3.func_78784_a(48, 0).func_228303_a_(-2.0F, -16.0F, -2.0F, 4.0F, 16.0F, 4.0F, 0.0F, false);
		this.pillar3.func_78784_a(0, 20).func_228303_a_(-1.0F, -22.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.pillar4 = new ModelRenderer(this);
		this.pillar4.func_78793_a(-9.8995F, 24.0F, 9.8995F);
		this.ring.func_78792_a(this.pillar4);
		this.setRotationAngle(this.pillar4, 0.0F, -2.3562F, 0.0F);
		this.pillar4.func_78784_a(8, 20).func_228303_a_(-2.0F, -12.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.pillar4.func_78784_a(24, 20).func_228303_a_(-1.0F, -18.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.pillar5 = new ModelRenderer(this);
		this.pillar5.func_78793_a(-14.0F, 24.0F, 0.0F);
		this.ring.func_78792_a(this.pillar5);
		this.setRotationAngle(this.pillar5, 0.0F, -3.1416F, 0.0F);
		this.pillar5.func_78784_a(32, 20).func_228303_a_(-2.0F, -14.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		this.pillar5.func_78784_a(48, 20).func_228303_a_(-1.0F, -20.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.pillar6 = new ModelRenderer(this);
		this.pillar6.func_78793_a(-9.8995F, 24.0F, -9.8995F);
		this.ring.func_78792_a(this.pillar6);
		this.setRotationAngle(this.pillar6, 0.0F, -3.927F, 0.0F);
		this.pillar6.func_78784_a(0, 38).func_228303_a_(-2.0F, -16.0F, -2.0F, 4.0F, 16.0F, 4.0F, 0.0F, false);
		this.pillar6.func_78784_a(16, 38).func_228303_a_(-1.0F, -22.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.pillar7 = new ModelRenderer(this);
		this.pillar7.func_78793_a(0.0F, 24.0F, -14.0F);
		this.ring.func_78792_a(this.pillar7);
		this.setRotationAngle(this.pillar7, 0.0F, -4.7124F, 0.0F);
		this.pillar7.func_78784_a(24, 38).func_228303_a_(-2.0F, -12.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.pillar7.func_78784_a(40, 38).func_228303_a_(-1.0F, -18.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.pillar8 = new ModelRenderer(this);
		this.pillar8.func_78793_a(9.8995F, 24.0F, -9.8995F);
		this.ring.func_78792_a(this.pillar8);
		this.setRotationAngle(this.pillar8, 0.0F, -5.4978F, 0.0F);
		this.pillar8.func_78784_a(48, 38).func_228303_a_(-2.0F, -14.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		this.pillar8.func_78784_a(0, 58).func_228303_a_(-1.0F, -20.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The pillars render as children of the root, so a pillar that is not added to the ring
		// never appears.
		this.ring.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
