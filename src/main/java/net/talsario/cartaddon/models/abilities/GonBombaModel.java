/*
 * Builds a single right arm that ends in an oversized fist with a band around its lower edge, all
 * drawn from one root at the shoulder pivot. The fist and band move with the public rightArm,
 * which stays in its built pose unless outside code changes it.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Gon bomba: the right arm wrapped in gold, ending in a huge fist with a knuckle band.
 * The layer copies the wearer's right arm pose onto rightArm before drawing.
 */
public class GonBombaModel extends EntityModel<Entity> {
	public final ModelRenderer rightArm;
	private final ModelRenderer knuckles;

	public GonBombaModel() {
		// The sheet is 64 by 32. The 5x10x5 arm takes 20 by 15 texels, the 9x9x9 fist takes 36 by
		// 18 at u 20, and the 10x2x10 band takes 40 by 12 at v 18.
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.rightArm.func_78784_a(0, 0).func_228303_a_(-3.5F, -2.5F, -2.5F, 5.0F, 10.0F, 5.0F, 0.0F, false);
		this.rightArm.func_78784_a(20, 0).func_228303_a_(-5.5F, 7.0F, -4.5F, 9.0F, 9.0F, 9.0F, 0.0F, false);

		this.knuckles = new ModelRenderer(this);
		this.knuckles.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightArm.func_78792_a(this.knuckles);
		// The band covers y 14-16, the fist's last two units, and is 0.5 wider than the fist on
		// each side in x and z, so it rings the knuckles. Its pivot is zero and unrotated, so it
		// follows rightArm exactly.
		this.knuckles.func_78784_a(0, 18).func_228303_a_(-6.0F, 14.0F, -5.0F, 10.0F, 2.0F, 10.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
