/*
 * Builds a fixed mountain shape from four stacked boxes on one part, drawn as a single piece with
 * no animation.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class MountainModel extends EntityModel<Entity> {
	private final ModelRenderer base;

	public MountainModel() {
		// At 512 the UV areas fit: the 56-wide slab at (0, 0) needs 2*(56+56) = 224 by 56+11 = 67
		// texels, so the next box starts at v 67.
		this.field_78090_t = 512;
		this.field_78089_u = 512;

		base = new ModelRenderer(this);
		base.func_78793_a(0.0F, 7.0F, 0.0F);
		// Model y grows downward, so the tiers stack upward. The 48-wide block spans y -17 to 15,
		// the 56-wide slab sits on it from -28 to -17, then a 52-wide tier reaches -33 and a
		// 44-wide one reaches -36.
		base.func_78784_a(0, 67).func_228303_a_(-24.0F, -17.0F, -24.0F, 48.0F, 32.0F, 48.0F, 0.0F, false);
		base.func_78784_a(0, 0).func_228303_a_(-28.0F, -28.0F, -28.0F, 56.0F, 11.0F, 56.0F, 0.0F, false);
		base.func_78784_a(0, 147).func_228303_a_(-26.0F, -33.0F, -26.0F, 52.0F, 5.0F, 52.0F, 0.0F, false);
		base.func_78784_a(192, 67).func_228303_a_(-22.0F, -36.0F, -22.0F, 44.0F, 3.0F, 44.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha){
		base.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
