package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Brachiosaurus: a deep body on four pillar legs, a long raised neck ending in a small head, a long tail.
 */
public class BrachiosaurusMMAModel<T extends LivingEntity> extends EntityModel<T> {
	private final ModelRenderer body;
	private final ModelRenderer legFrontRight;
	private final ModelRenderer legFrontLeft;
	private final ModelRenderer legBackRight;
	private final ModelRenderer legBackLeft;
	private final ModelRenderer head;
	private final ModelRenderer tail;
	private final ModelRenderer neck;

	public BrachiosaurusMMAModel() {
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78784_a(0, 0).func_228303_a_(-7.0F, 0.0F, -12.0F, 14.0F, 12.0F, 24.0F, 0.0F, false);

		this.legFrontRight = new ModelRenderer(this);
		this.legFrontRight.func_78793_a(-4.5F, 12.0F, -8.5F);
		this.legFrontRight.func_78784_a(76, 0).func_228303_a_(-2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F, 0.0F, false);

		this.legFrontLeft = new ModelRenderer(this);
		this.legFrontLeft.func_78793_a(4.5F, 12.0F, -8.5F);
		this.legFrontLeft.func_78784_a(96, 0).func_228303_a_(-2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F, 0.0F, true);

		this.legBackRight = new ModelRenderer(this);
		this.legBackRight.func_78793_a(-4.5F, 12.0F, 8.5F);
		this.legBackRight.func_78784_a(0, 36).func_228303_a_(-2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F, 0.0F, false);

		this.legBackLeft = new ModelRenderer(this);
		this.legBackLeft.func_78793_a(4.5F, 12.0F, 8.5F);
		this.legBackLeft.func_78784_a(20, 36).func_228303_a_(-2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F, 0.0F, true);

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -26.0F, -20.0F);
		this.head.func_78784_a(40, 36).func_228303_a_(-2.5F, -2.5F, -8.0F, 5.0F, 5.0F, 8.0F, 0.0F, false);

		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, 2.0F, 12.0F);
		this.setRotationAngle(this.tail, -0.2618F, 0.0F, 0.0F);
		this.tail.func_78784_a(66, 36).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 20.0F, 0.0F, false);

		this.neck = new ModelRenderer(this);
		this.neck.func_78793_a(0.0F, 2.0F, -12.0F);
		this.body.func_78792_a(this.neck);
		this.setRotationAngle(this.neck, 0.6981F, 0.0F, 0.0F);
		this.neck.func_78784_a(0, 60).func_228303_a_(-3.0F, -24.0F, -3.0F, 6.0F, 26.0F, 6.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.legFrontRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount;
		this.legFrontLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount;
		this.legBackRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount;
		this.legBackLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount;
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
		this.tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.08F) * 0.2F;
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
