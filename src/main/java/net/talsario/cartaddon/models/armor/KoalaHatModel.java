/*
 * Builds a hat from two stacked boxes and two small tilted child boxes, all hung under one root
 * part, and draws only that root. Before drawing, the root copies the pose of the inherited biped
 * head, so the hat turns with the wearer's head. The rest of the biped body is never drawn by this
 * model.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class KoalaHatModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer hat;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;


	public KoalaHatModel() {
		super(0.0F);

		// The texture offsets below, up to row 26, are laid out on a 32 by 32 texture.
		field_78090_t = 32;
		field_78089_u = 32;

		hat = new ModelRenderer(this);
		hat.func_78793_a(0.0F, 0.0F, 0.0F);
		hat.func_78784_a(0, 0).func_228303_a_(-4.0F, -10.0F, -4.0F, 8.0F, 4.0F, 8.0F, 0.52F, false);
		// This is the same box as the line above with a larger inflation (0.6 against 0.52) and
		// its own texture region, so it forms a second shell just outside the first.
		hat.func_78784_a(0, 13).func_228303_a_(-4.0F, -10.0F, -4.0F, 8.0F, 4.0F, 8.0F, 0.6F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.2F, -7.8F, -8.0F);
		hat.func_78792_a(cube_r1);
		// 0.1745 rad is about 10 degrees about Z; cube_r2 uses the opposite sign at a mirrored
		// pivot, so the pair lean away from each other symmetrically.
		setRotationAngle(cube_r1, 0.0F, 0.0F, 0.1745F);
		cube_r1.func_78784_a(0, 26).func_228303_a_(0.0F, 1.0F, 2.0F, 4.0F, 1.0F, 2.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-0.2F, -7.8F, -8.0F);
		hat.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, -0.1745F);
		cube_r2.func_78784_a(13, 26).func_228303_a_(-4.0F, 1.0F, 2.0F, 4.0F, 1.0F, 2.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {

		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {

		// The pose is copied on every draw so the hat tracks the head in the current frame; the
		// two child boxes follow because they were attached to hat.
		hat.func_217177_a(field_78116_c);

		hat.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
