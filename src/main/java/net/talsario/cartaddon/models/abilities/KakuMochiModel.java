/*
 * Builds two coated arms at shoulder pivots x -5 and 5, each with an 8-unit cube hanging below its
 * end. The arms are separate roots drawn one after the other, and they share no parts. Their
 * angles stay as built unless outside code poses the public rightArm and leftArm.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Kaku mochi: both arms coated in mochi, each ending in a square mochi block.
 * The layer copies the wearer's arm poses onto rightArm and leftArm before drawing.
 */
public class KakuMochiModel extends EntityModel<Entity> {
	public final ModelRenderer rightArm;
	public final ModelRenderer leftArm;

	public KakuMochiModel() {
		// The sheet is 64 by 32. Each 5x9x5 arm box takes 20 by 14 texels and each cube takes 32
		// by 16. The right side fills v 0-15 and the left fills v 16-31, which uses the full sheet
		// height.
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.rightArm.func_78784_a(0, 0).func_228303_a_(-3.5F, -2.5F, -2.5F, 5.0F, 9.0F, 5.0F, 0.0F, false);
		this.rightArm.func_78784_a(20, 0).func_228303_a_(-5.0F, 8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		// The left boxes span x -1.5 to 3.5 and -3 to 5, the right boxes' x ranges negated. They
		// are mirrored so the same texture layout reads the right way round.
		this.leftArm.func_78784_a(0, 16).func_228303_a_(-1.5F, -2.5F, -2.5F, 5.0F, 9.0F, 5.0F, 0.0F, true);
		this.leftArm.func_78784_a(20, 16).func_228303_a_(-3.0F, 8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
