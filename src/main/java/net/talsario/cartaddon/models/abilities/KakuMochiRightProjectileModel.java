/*
 * Builds the right-hand flying fist: a cube centred on the origin, an arm stump trailing toward +Z
 * and a thumb on the -X face. It matches the left projectile except that the thumb pivot's x is -4
 * instead of 4, so both share the same texture layout. The whole piece is drawn from the fist
 * root.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Kaku mochi thrown from the right: a square mochi fist with its arm trailing behind,
 * the thumb on the left side.
 */
public class KakuMochiRightProjectileModel extends EntityModel<Entity> {
	private final ModelRenderer fist;
	private final ModelRenderer arm;
	private final ModelRenderer thumb;

	public KakuMochiRightProjectileModel() {
		this.field_78090_t = 32;
		this.field_78089_u = 64;

		this.fist = new ModelRenderer(this);
		this.fist.func_78793_a(0.0F, 0.0F, 0.0F);
		// The fist uses all 32 texels of the sheet width (32 by 16). The arm takes 30 by 15 from v
		// 16 and the thumb 12 by 7 from v 31.
		this.fist.func_78784_a(0, 0).func_228303_a_(-4.0F, -4.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);

		this.arm = new ModelRenderer(this);
		this.arm.func_78793_a(0.0F, 0.0F, 0.0F);
		this.fist.func_78792_a(this.arm);
		// The arm box runs from z 4 to 14, off the fist's back face. With no rotation anywhere,
		// the fist faces -Z.
		this.arm.func_78784_a(0, 16).func_228303_a_(-2.5F, -2.5F, 4.0F, 5.0F, 5.0F, 10.0F, 0.0F, false);

		this.thumb = new ModelRenderer(this);
		// x -4 is the fist's -X face, so the 2-wide thumb box (-1 to 1) sits half inside it. It
		// spans z -3.5 to 0.5, toward the front.
		this.thumb.func_78793_a(-4.0F, 1.0F, -2.0F);
		this.fist.func_78792_a(this.thumb);
		this.thumb.func_78784_a(0, 31).func_228303_a_(-1.0F, -1.5F, -1.5F, 2.0F, 3.0F, 4.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Drawing the fist root also draws the arm and thumb, because both are its children.
		this.fist.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
