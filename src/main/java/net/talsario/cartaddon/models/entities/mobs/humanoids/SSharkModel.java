/*
 * Builds a humanoid model on BipedModel out of six parts, each made of two boxes, and draws it.
 * The constructor creates the parts and stores them in super's part fields. func_225597_a_ lets
 * super pose them, then writes fixed field_78797_d values and moves both arms outward.
 * func_225598_a_ stores the parts in super's fields again and draws each one with the caller's
 * stack, buffer, light, overlay and colour.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

public class SSharkModel<T extends CreatureEntity> extends BipedModel<T> {
	private final ModelRenderer Head;
	private final ModelRenderer Body;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer RightLeg;

	public SSharkModel() {
		// Whatever super builds for this argument is replaced by the assignments at the end of the
		// constructor, and func_225598_a_ draws only this class's parts.
		super(0.0f);
		field_78090_t = 128;
		field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.16F, -5.0F, -0.16F);
		// Each part gets a base box plus a second box of the same size with a nearly equal corner,
		// 0.25F as its seventh float and its own texture offset, here (39, 0) and (39, 19).
		Head.func_78784_a(39, 0).func_228303_a_(-4.68F, -9.0F, -4.32F, 9.0F, 9.0F, 9.0F, 0.0F, false);
		Head.func_78784_a(39, 19).func_228303_a_(-4.64F, -8.96F, -4.36F, 9.0F, 9.0F, 9.0F, 0.25F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.19F, -3.794F, 0.25F);
		Body.func_78784_a(0, 0).func_228303_a_(-6.7F, -0.96F, -3.24F, 13.0F, 15.0F, 6.0F, 0.0F, false);
		Body.func_78784_a(0, 22).func_228303_a_(-6.68F, -0.94F, -3.26F, 13.0F, 15.0F, 6.0F, 0.25F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(6.75F, -1.83F, 0.0F);
		LeftArm.func_78784_a(39, 38).func_228303_a_(-0.31F, -2.51F, -2.49F, 5.0F, 15.0F, 5.0F, 0.0F, false);
		LeftArm.func_78784_a(0, 44).func_228303_a_(-0.39F, -2.49F, -2.51F, 5.0F, 15.0F, 5.0F, 0.25F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-6.75F, -1.83F, 0.0F);
		// The right-hand values reflect the left-hand ones: position x is -6.75 against 6.75, and
		// box x is -4.69, which is -(-0.31 + 5.0).
		RightArm.func_78784_a(21, 59).func_228303_a_(-4.69F, -2.51F, -2.49F, 5.0F, 15.0F, 5.0F, 0.0F, false);
		RightArm.func_78784_a(42, 59).func_228303_a_(-4.61F, -2.49F, -2.51F, 5.0F, 15.0F, 5.0F, 0.25F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(3.916F, 10.5F, -0.33F);
		LeftLeg.func_78784_a(60, 38).func_228303_a_(-2.66F, -0.754F, -2.16F, 5.0F, 14.0F, 5.0F, 0.0F, false);
		LeftLeg.func_78784_a(63, 58).func_228303_a_(-2.73F, -0.734F, -2.18F, 5.0F, 14.0F, 5.0F, 0.25F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-3.916F, 10.5F, -0.33F);
		RightLeg.func_78784_a(0, 65).func_228303_a_(-2.34F, -0.754F, -2.16F, 5.0F, 14.0F, 5.0F, 0.0F, false);
		RightLeg.func_78784_a(76, 0).func_228303_a_(-2.27F, -0.734F, -2.18F, 5.0F, 14.0F, 5.0F, 0.25F, false);

		// super.func_225597_a_ works on these fields, so without this step it would pose super's
		// own parts and not the ones drawn here.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// Super runs first so that the fixed field_78797_d values below override whatever it set.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		Body.field_78797_d = -3.3f;
		LeftArm.field_78797_d = -1.4f;
		RightArm.field_78797_d = -1.4F;
		Head.field_78797_d = -4.3f;
		LeftLeg.field_78797_d = 10.5f;
		RightLeg.field_78797_d = 10.5f;
		// Unlike the field_78797_d lines, these change field_78800_c relative to the value super
		// leaves: 1.75 further negative on the right and 1.75 further positive on the left.
		RightArm.field_78800_c -= 1.75f;
		LeftArm.field_78800_c += 1.75f;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Pointing super's part fields at these parts lets func_225597_a_ move them. The
		// constructor already does so, so this holds from the first call.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;

		// Draws only the six top-level parts, in this order, with identical arguments.
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
