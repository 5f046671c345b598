/*
 * Static three-box fist: the fist cube sits in front of its pivot, the arm stub behind it and the
 * thumb on its +x face, all drawn from the fist as one rigid piece.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Supreme smashing mochi: a giant mochi fist with its thumb and the start of its arm,
 * drawn at a fixed offset from the user.
 */
public class SupremeSmashingMochiModel extends EntityModel<Entity> {
	private final ModelRenderer fist;
	private final ModelRenderer arm;
	private final ModelRenderer thumb;

	public SupremeSmashingMochiModel() {
		this.field_78090_t = 128;
		// On this 128-square sheet, the 24-cube fist unfolds to 96 by 48 and fills v 0 to 47, so
		// the arm starts at v 48. The arm's patch is 2*(14+20)=68 texels wide, which puts the
		// thumb at u 68.
		this.field_78089_u = 128;

		this.fist = new ModelRenderer(this);
		this.fist.func_78793_a(0.0F, 0.0F, 0.0F);
		// The fist spans z -24 to 0 and the arm z 0 to 20, so the two meet at the shared pivot.
		this.fist.func_78784_a(0, 0).func_228303_a_(-12.0F, -12.0F, -24.0F, 24.0F, 24.0F, 24.0F, 0.0F, false);

		this.arm = new ModelRenderer(this);
		this.arm.func_78793_a(0.0F, 0.0F, 0.0F);
		this.fist.func_78792_a(this.arm);
		this.arm.func_78784_a(0, 48).func_228303_a_(-7.0F, -7.0F, 0.0F, 14.0F, 14.0F, 20.0F, 0.0F, false);

		this.thumb = new ModelRenderer(this);
		// x 12 is the fist's side face, and the thumb box runs from x 0 outward, so the thumb sits
		// on that surface; z -16 moves it toward the front of the fist.
		this.thumb.func_78793_a(12.0F, 4.0F, -16.0F);
		this.fist.func_78792_a(this.thumb);
		this.thumb.func_78784_a(68, 48).func_228303_a_(0.0F, -4.0F, -4.0F, 4.0F, 8.0F, 10.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Arm and thumb are children of fist, so drawing fist draws all three.
		this.fist.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
