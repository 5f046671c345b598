/*
 * Builds two claw parts, each made of 20 tiny planes, and places them in the inherited
 * field_178724_i and field_178723_h slots so inherited posing code moves them. func_225597_a_
 * copies the entity's field_70733_aJ into the model and then delegates to the inherited posing.
 * func_225598_a_ draws both claws. renderFirstPersonArm draws only the claw for the requested
 * side, raised slightly.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class SparClawModel<T extends LivingEntity> extends MorphModel<T>
{
	private final ModelRenderer left;
	private final ModelRenderer right;

	public SparClawModel()
	{
		super(0);

		field_78090_t = 16;
		field_78089_u = 16;

		this.left = new ModelRenderer(this);
		this.left.func_78793_a(5.0F, 1.75F, 0.0F);
		// Every box here is 0 wide, 1 high and 1 deep, so each is a single square plane. The left
		// claw forms a 4-by-4 grid at y 10 (x from -0.5 to 2.5, z from 0.75 to -2.25) plus a row
		// of four at y 9 along z -2.25, giving 20 planes. Each plane has its own 1-by-1 texture
		// offset within the 16-by-16 size set above.
		this.left.func_78784_a(0, 0).func_228303_a_(-0.5F, 10.0F, 0.75F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(0, 2).func_228303_a_(-0.5F, 10.0F, -0.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(2, 0).func_228303_a_(-0.5F, 10.0F, -1.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(2, 2).func_228303_a_(-0.5F, 10.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(12, 2).func_228303_a_(-0.5F, 9.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(0, 4).func_228303_a_(0.5F, 10.0F, 0.75F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(4, 0).func_228303_a_(0.5F, 10.0F, -0.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(2, 4).func_228303_a_(0.5F, 10.0F, -1.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(4, 2).func_228303_a_(0.5F, 10.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(2, 12).func_228303_a_(0.5F, 9.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(6, 0).func_228303_a_(1.5F, 10.0F, -1.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(0, 6).func_228303_a_(1.5F, 10.0F, -0.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(2, 6).func_228303_a_(1.5F, 10.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(12, 0).func_228303_a_(1.5F, 9.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(6, 6).func_228303_a_(2.5F, 10.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(6, 4).func_228303_a_(2.5F, 10.0F, -1.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(0, 12).func_228303_a_(2.5F, 9.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(4, 4).func_228303_a_(1.5F, 10.0F, 0.75F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(4, 6).func_228303_a_(2.5F, 10.0F, -0.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.left.func_78784_a(6, 2).func_228303_a_(2.5F, 10.0F, 0.75F, 0.0F, 1.0F, 1.0F, 0.0F, false);

		this.right = new ModelRenderer(this);
		this.right.func_78793_a(-5.0F, 1.75F, 0.0F);
		// Mirror of the left claw: the same 20-plane layout over x from -2.5 to 0.5, pivoted at x
		// -5 instead of 5.
		this.right.func_78784_a(6, 10).func_228303_a_(0.5F, 10.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(10, 4).func_228303_a_(0.5F, 10.0F, -1.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(4, 10).func_228303_a_(0.5F, 10.0F, -0.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(10, 2).func_228303_a_(0.5F, 10.0F, 0.75F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(2, 10).func_228303_a_(-2.5F, 10.0F, 0.75F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(10, 0).func_228303_a_(-2.5F, 10.0F, -0.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(0, 10).func_228303_a_(-2.5F, 10.0F, -1.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(8, 8).func_228303_a_(-2.5F, 10.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(8, 6).func_228303_a_(-1.5F, 10.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(6, 8).func_228303_a_(-1.5F, 10.0F, -1.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(8, 4).func_228303_a_(-1.5F, 10.0F, -0.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(4, 8).func_228303_a_(-1.5F, 10.0F, 0.75F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(8, 2).func_228303_a_(-0.5F, 10.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(10, 10).func_228303_a_(-1.5F, 9.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(10, 8).func_228303_a_(-2.5F, 9.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(8, 10).func_228303_a_(-0.5F, 9.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(10, 6).func_228303_a_(0.5F, 9.0F, -2.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(2, 8).func_228303_a_(-0.5F, 10.0F, -1.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(8, 0).func_228303_a_(-0.5F, 10.0F, -0.25F, 0.0F, 1.0F, 1.0F, 0.0F, false);
		this.right.func_78784_a(0, 8).func_228303_a_(-0.5F, 10.0F, 0.75F, 0.0F, 1.0F, 1.0F, 0.0F, false);

		// From here on, the inherited fields refer to these parts, so any inherited code that
		// poses those fields moves the claws instead of a default arm.
		field_178724_i = left;
		field_178723_h = right;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// This has to be set before the super call so the inherited posing reads this frame's
		// value rather than the previous one.
		this.field_217112_c = entity.field_70733_aJ;
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// Both claws are drawn in their own pivot spaces. No inherited part is drawn here, so only
		// the claws appear.
		this.left.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.right.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h in that order. Nothing
	 * in this class calls it.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		// func_227860_a_ and func_227865_b_ bracket the 0.04 shift on y. Without the closing call,
		// the shift would carry into whatever the caller draws next.
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(0.0D, 0.04D, 0.0D);
		// Any side other than RIGHT, including null, draws the left claw. The overlay argument is
		// ignored, and OverlayTexture.field_229196_a_ is used instead.
		if(side == HandSide.RIGHT) {
			this.right.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}else {
			this.left.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
		matrixStack.func_227865_b_();
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
	}
}
