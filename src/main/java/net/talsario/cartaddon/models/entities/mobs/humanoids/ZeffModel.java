/*
 * Builds a humanoid model on BipedModel and draws it. It has six top-level parts, plus three child
 * parts attached to Head and Body at fixed angles. The constructor creates the parts, sets the
 * children's angles through setRotationAngle and stores the top-level parts in super's part
 * fields. func_225597_a_ only delegates to super. func_225598_a_ stores the fields again and draws
 * the six top-level parts.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

public class ZeffModel<T extends CreatureEntity> extends BipedModel<T> {
	private final ModelRenderer Head;
	private final ModelRenderer moustache_right_r1;
	private final ModelRenderer moustache_left_r1;
	private final ModelRenderer Body;
	private final ModelRenderer apron_r1;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	public ZeffModel() {
		// As in SSharkModel, anything super builds from this argument is replaced by the
		// assignments at the end of the constructor.
		super(0f);
		field_78090_t = 128;
		field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		Head.func_78784_a(33, 15).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		// The sixth float is 0.0F here, as it is in both moustache boxes and the apron box.
		Head.func_78784_a(35, 67).func_228303_a_(-1.5F, -0.8F, -4.1F, 3.0F, 3.0F, 0.0F, 0.0F, false);
		Head.func_78784_a(33, 32).func_228303_a_(-4.0F, -10.9F, -4.0F, 8.0F, 4.0F, 8.0F, 0.1F, false);
		// This box has -45.2 as its second float and 35.0 as its fifth. The next box starts at
		// -46.2 and is 1.0 further out on x and z, with sizes 10, 4 and 10 against 8, 35 and 8.
		Head.func_78784_a(0, 0).func_228303_a_(-4.0F, -45.2F, -4.0F, 8.0F, 35.0F, 8.0F, 0.0F, false);
		Head.func_78784_a(33, 0).func_228303_a_(-5.0F, -46.2F, -5.0F, 10.0F, 4.0F, 10.0F, 0.0F, false);

		moustache_right_r1 = new ModelRenderer(this);
		moustache_right_r1.func_78793_a(-4.8F, -1.6F, -4.6F);
		Head.func_78792_a(moustache_right_r1);
		setRotationAngle(moustache_right_r1, 0.0F, 0.0F, -0.5236F);
		// The two moustache parts reflect each other. Position x is ±4.8 and the third angle is
		// ±0.5236. Box x is -5.0 against -4.0 with width 9, and -5.0 is -(-4.0 + 9.0). The last
		// argument is true against false, and both use texture offset (0, 91).
		moustache_right_r1.func_78784_a(0, 91).func_228303_a_(-5.0F, 0.0F, 0.5F, 9.0F, 1.0F, 0.0F, 0.0F, true);

		moustache_left_r1 = new ModelRenderer(this);
		moustache_left_r1.func_78793_a(4.8F, -1.6F, -4.6F);
		Head.func_78792_a(moustache_left_r1);
		setRotationAngle(moustache_left_r1, 0.0F, 0.0F, 0.5236F);
		moustache_left_r1.func_78784_a(0, 91).func_228303_a_(-4.0F, 0.0F, 0.5F, 9.0F, 1.0F, 0.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(0, 44).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);

		apron_r1 = new ModelRenderer(this);
		// Gives apron_r1 a small fixed angle of -0.0524 on its first axis only.
		apron_r1.func_78793_a(0.0F, 14.8F, -2.2F);
		Body.func_78792_a(apron_r1);
		setRotationAngle(apron_r1, -0.0524F, 0.0F, 0.0F);
		apron_r1.func_78784_a(54, 62).func_228303_a_(-4.0F, -4.0F, 0.0F, 8.0F, 8.0F, 0.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		RightArm.func_78784_a(25, 45).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(42, 45).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		// RightLeg has four boxes: a 4x4x4 box from 0, a 4x2x4 box from 3.8 at -0.2F, a narrower
		// 2x12x2 box from 0, and a 2x2x2 box from 5.1 at 0.2F. LeftLeg has a single 4x12x4 box.
		RightLeg.func_78784_a(0, 76).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.0F, false);
		RightLeg.func_78784_a(17, 66).func_228303_a_(-2.0F, 3.8F, -2.0F, 4.0F, 2.0F, 4.0F, -0.2F, false);
		RightLeg.func_78784_a(66, 15).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, 0.0F, false);
		RightLeg.func_78784_a(66, 30).func_228303_a_(-1.0F, 5.1F, -1.0F, 2.0F, 2.0F, 2.0F, 0.2F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(59, 45).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		// super.func_225597_a_ works on these fields, so storing the parts here is what lets it
		// pose them.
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
		// This only delegates; no part is adjusted after the super call.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// super's fields are pointed at these parts in the constructor and on each render call, so
		// func_225597_a_ reaches them from the first call.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;

		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		// Draws RightLeg before LeftLeg, the reverse of the other two models' order, with
		// identical arguments for every part.
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes x, y and z into the given part's field_78795_f, field_78796_g and field_78808_h. The
	 * constructor calls it for the two moustache parts and for apron_r1.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
