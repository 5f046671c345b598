package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Elephant: a wide body on four thick legs, big ears, two tusks and a two-piece trunk that sways.
 */
public class ZouMMAModel<T extends LivingEntity> extends EntityModel<T> {
	private final ModelRenderer body;
	private final ModelRenderer legFrontRight;
	private final ModelRenderer legFrontLeft;
	private final ModelRenderer legBackRight;
	private final ModelRenderer legBackLeft;
	private final ModelRenderer head;
	private final ModelRenderer tail;
	private final ModelRenderer trunk1;
	private final ModelRenderer trunk2;
	private final ModelRenderer earRight;
	private final ModelRenderer earLeft;
	private final ModelRenderer tuskRight;
	private final ModelRenderer tuskLeft;

	public ZouMMAModel() {
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78784_a(0, 0).func_228303_a_(-8.0F, 0.0F, -12.0F, 16.0F, 14.0F, 24.0F, 0.0F, false);

		this.legFrontRight = new ModelRenderer(this);
		this.legFrontRight.func_78793_a(-5.0F, 14.0F, -8.0F);
		this.legFrontRight.func_78784_a(80, 0).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 10.0F, 6.0F, 0.0F, false);

		this.legFrontLeft = new ModelRenderer(this);
		this.legFrontLeft.func_78793_a(5.0F, 14.0F, -8.0F);
		this.legFrontLeft.func_78784_a(104, 0).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 10.0F, 6.0F, 0.0F, true);

		this.legBackRight = new ModelRenderer(this);
		this.legBackRight.func_78793_a(-5.0F, 14.0F, 8.0F);
		this.legBackRight.func_78784_a(0, 38).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 10.0F, 6.0F, 0.0F, false);

		this.legBackLeft = new ModelRenderer(this);
		this.legBackLeft.func_78793_a(5.0F, 14.0F, 8.0F);
		this.legBackLeft.func_78784_a(24, 38).func_228303_a_(-3.0F, 0.0F, -3.0F, 6.0F, 10.0F, 6.0F, 0.0F, true);

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 4.0F, -11.0F);
		this.head.func_78784_a(48, 38).func_228303_a_(-5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 8.0F, 0.0F, false);

		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, 2.0F, 12.0F);
		this.setRotationAngle(this.tail, 0.3491F, 0.0F, 0.0F);
		this.tail.func_78784_a(84, 38).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 10.0F, 0.0F, false);

		this.trunk1 = new ModelRenderer(this);
		this.trunk1.func_78793_a(0.0F, 3.0F, -8.0F);
		this.head.func_78792_a(this.trunk1);
		this.setRotationAngle(this.trunk1, 0.1745F, 0.0F, 0.0F);
		this.trunk1.func_78784_a(108, 38).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.0F, false);

		this.trunk2 = new ModelRenderer(this);
		this.trunk2.func_78793_a(0.0F, 7.0F, 0.0F);
		this.trunk1.func_78792_a(this.trunk2);
		this.setRotationAngle(this.trunk2, 0.1745F, 0.0F, 0.0F);
		this.trunk2.func_78784_a(0, 56).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 7.0F, 3.0F, 0.0F, false);

		this.earRight = new ModelRenderer(this);
		this.earRight.func_78793_a(-5.0F, -3.0F, -4.0F);
		this.head.func_78792_a(this.earRight);
		this.setRotationAngle(this.earRight, 0.0F, 0.5236F, 0.0F);
		this.earRight.func_78784_a(12, 56).func_228303_a_(-8.0F, -2.0F, 0.0F, 8.0F, 10.0F, 1.0F, 0.0F, false);

		this.earLeft = new ModelRenderer(this);
		this.earLeft.func_78793_a(5.0F, -3.0F, -4.0F);
		this.head.func_78792_a(this.earLeft);
		this.setRotationAngle(this.earLeft, 0.0F, -0.5236F, 0.0F);
		this.earLeft.func_78784_a(30, 56).func_228303_a_(0.0F, -2.0F, 0.0F, 8.0F, 10.0F, 1.0F, 0.0F, true);

		this.tuskRight = new ModelRenderer(this);
		this.tuskRight.func_78793_a(-3.0F, 3.0F, -7.0F);
		this.head.func_78792_a(this.tuskRight);
		this.setRotationAngle(this.tuskRight, -0.6109F, 0.0F, 0.0F);
		this.tuskRight.func_78784_a(48, 56).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.tuskLeft = new ModelRenderer(this);
		this.tuskLeft.func_78793_a(3.0F, 3.0F, -7.0F);
		this.head.func_78792_a(this.tuskLeft);
		this.setRotationAngle(this.tuskLeft, -0.6109F, 0.0F, 0.0F);
		this.tuskLeft.func_78784_a(56, 56).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.legFrontRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.legFrontLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.legBackRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.legBackLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
		this.trunk1.field_78795_f = 0.1745F + MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.15F;
		this.earRight.field_78796_g = 0.5236F + MathHelper.func_76134_b(ageInTicks * 0.12F) * 0.1F;
		this.earLeft.field_78796_g = -this.earRight.field_78796_g;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legFrontRight.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legFrontLeft.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legBackRight.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.legBackLeft.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
