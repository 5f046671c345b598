package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Kirin heavy point, second look: a taller build with branching antlers, a mane down the back,
 * hoofed hands and feet and a tufted tail.
 */
public class RyuKirinHeavyAltModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;
	private final ModelRenderer rightAntler1;
	private final ModelRenderer rightAntler2;
	private final ModelRenderer rightAntler3;
	private final ModelRenderer leftAntler1;
	private final ModelRenderer leftAntler2;
	private final ModelRenderer leftAntler3;
	private final ModelRenderer mane;
	private final ModelRenderer tail;
	private final ModelRenderer rightHoof;
	private final ModelRenderer leftHoof;

	public RyuKirinHeavyAltModel() {
		super(0.0F);
		this.field_78090_t = 64;
		this.field_78089_u = 128;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -4.0F, 0.0F);
		this.head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		this.head.func_78784_a(32, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.25F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, -4.0F, 0.0F);
		this.body.func_78784_a(0, 16).func_228303_a_(-5.0F, 0.0F, -3.0F, 10.0F, 14.0F, 6.0F, 0.0F, false);
		this.body.func_78784_a(32, 16).func_228303_a_(-5.0F, 0.0F, -3.0F, 10.0F, 14.0F, 6.0F, 0.25F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-6.0F, -2.0F, 0.0F);
		this.rightArm.func_78784_a(0, 36).func_228303_a_(-4.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.0F, false);
		this.rightArm.func_78784_a(18, 36).func_228303_a_(-4.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.25F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(6.0F, -2.0F, 0.0F);
		this.leftArm.func_78784_a(36, 36).func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.0F, true);
		this.leftArm.func_78784_a(0, 54).func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.25F, true);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-2.4F, 10.0F, 0.0F);
		this.rightLeg.func_78784_a(18, 54).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.0F, false);
		this.rightLeg.func_78784_a(36, 54).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.25F, false);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(2.4F, 10.0F, 0.0F);
		this.leftLeg.func_78784_a(0, 72).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.0F, true);
		this.leftLeg.func_78784_a(18, 72).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.25F, true);

		this.rightAntler1 = new ModelRenderer(this);
		this.rightAntler1.func_78793_a(-2.5F, -8.0F, 0.0F);
		this.head.func_78792_a(this.rightAntler1);
		this.setRotationAngle(this.rightAntler1, -0.3491F, 0.0F, -0.3491F);
		this.rightAntler1.func_78784_a(36, 72).func_228303_a_(-0.75F, -4.0F, -0.75F, 1.5F, 4.0F, 1.5F, 0.0F, false);

		this.rightAntler2 = new ModelRenderer(this);
		this.rightAntler2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.rightAntler1.func_78792_a(this.rightAntler2);
		this.setRotationAngle(this.rightAntler2, -0.3491F, 0.0F, 0.0F);
		this.rightAntler2.func_78784_a(42, 72).func_228303_a_(-0.6F, -3.0F, -0.6F, 1.2F, 3.0F, 1.2F, 0.0F, false);

		this.rightAntler3 = new ModelRenderer(this);
		this.rightAntler3.func_78793_a(0.0F, -2.9F, 0.0F);
		this.rightAntler2.func_78792_a(this.rightAntler3);
		this.setRotationAngle(this.rightAntler3, -0.3491F, 0.0F, 0.0F);
		this.rightAntler3.func_78784_a(47, 72).func_228303_a_(-0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		this.leftAntler1 = new ModelRenderer(this);
		this.leftAntler1.func_78793_a(2.5F, -8.0F, 0.0F);
		this.head.func_78792_a(this.leftAntler1);
		this.setRotationAngle(this.leftAntler1, -0.3491F, 0.0F, 0.3491F);
		this.leftAntler1.func_78784_a(51, 72).func_228303_a_(-0.75F, -4.0F, -0.75F, 1.5F, 4.0F, 1.5F, 0.0F, false);

		this.leftAntler2 = new ModelRenderer(this);
		this.leftAntler2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.leftAntler1.func_78792_a(this.leftAntler2);
		this.setRotationAngle(this.leftAntler2, -0.3491F, 0.0F, 0.0F);
		this.leftAntler2.func_78784_a(57, 72).func_228303_a_(-0.6F, -3.0F, -0.6F, 1.2F, 3.0F, 1.2F, 0.0F, false);

		this.leftAntler3 = new ModelRenderer(this);
		this.leftAntler3.func_78793_a(0.0F, -2.9F, 0.0F);
		this.leftAntler2.func_78792_a(this.leftAntler3);
		this.setRotationAngle(this.leftAntler3, -0.3491F, 0.0F, 0.0F);
		this.leftAntler3.func_78784_a(0, 90).func_228303_a_(-0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		this.mane = new ModelRenderer(this);
		this.mane.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.mane);
		this.mane.func_78784_a(4, 90).func_228303_a_(-1.5F, -2.0F, 2.5F, 3.0F, 14.0F, 2.0F, 0.0F, false);

		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, 12.0F, 2.5F);
		this.body.func_78792_a(this.tail);
		this.setRotationAngle(this.tail, 0.5236F, 0.0F, 0.0F);
		this.tail.func_78784_a(14, 90).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 12.0F, 2.0F, 0.0F, false);
		this.tail.func_78784_a(22, 90).func_228303_a_(-2.0F, 12.0F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		this.rightHoof = new ModelRenderer(this);
		this.rightHoof.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightLeg.func_78792_a(this.rightHoof);
		this.rightHoof.func_78784_a(38, 90).func_228303_a_(-2.5F, 11.0F, -2.5F, 5.0F, 3.0F, 5.0F, 0.0F, false);

		this.leftHoof = new ModelRenderer(this);
		this.leftHoof.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftLeg.func_78792_a(this.leftHoof);
		this.leftHoof.func_78784_a(0, 106).func_228303_a_(-2.5F, 11.0F, -2.5F, 5.0F, 3.0F, 5.0F, 0.0F, true);

		super.field_78116_c = this.head;
		super.field_78115_e = this.body;
		super.field_178723_h = this.rightArm;
		super.field_178724_i = this.leftArm;
		super.field_178721_j = this.rightLeg;
		super.field_178722_k = this.leftLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		this.tail.field_78808_h = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.2F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
