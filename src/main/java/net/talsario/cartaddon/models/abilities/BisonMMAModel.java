package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Bison: a heavy body with a shoulder hump on four legs, a low head with two curved horns, a short tail.
 */
public class BisonMMAModel<T extends LivingEntity> extends EntityModel<T> {
	private final ModelRenderer body;
	private final ModelRenderer legFrontRight;
	private final ModelRenderer legFrontLeft;
	private final ModelRenderer legBackRight;
	private final ModelRenderer legBackLeft;
	private final ModelRenderer head;
	private final ModelRenderer tail;
	private final ModelRenderer hump;
	private final ModelRenderer hornRight;
	private final ModelRenderer hornLeft;

	public BisonMMAModel() {
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 2.0F, 0.0F);
		this.body.func_78784_a(0, 0).func_228303_a_(-7.0F, 0.0F, -11.0F, 14.0F, 12.0F, 22.0F, 0.0F, false);

		this.legFrontRight = new ModelRenderer(this);
		this.legFrontRight.func_78793_a(-4.5F, 14.0F, -7.5F);
		this.legFrontRight.func_78784_a(72, 0).func_228303_a_(-2.5F, 0.0F, -2.5F, 5.0F, 10.0F, 5.0F, 0.0F, false);

		this.legFrontLeft = new ModelRenderer(this);
		this.legFrontLeft.func_78793_a(4.5F, 14.0F, -7.5F);
		this.legFrontLeft.func_78784_a(92, 0).func_228303_a_(-2.5F, 0.0F, -2.5F, 5.0F, 10.0F, 5.0F, 0.0F, true);

		this.legBackRight = new ModelRenderer(this);
		this.legBackRight.func_78793_a(-4.5F, 14.0F, 7.5F);
		this.legBackRight.func_78784_a(0, 34).func_228303_a_(-2.5F, 0.0F, -2.5F, 5.0F, 10.0F, 5.0F, 0.0F, false);

		this.legBackLeft = new ModelRenderer(this);
		this.legBackLeft.func_78793_a(4.5F, 14.0F, 7.5F);
		this.legBackLeft.func_78784_a(20, 34).func_228303_a_(-2.5F, 0.0F, -2.5F, 5.0F, 10.0F, 5.0F, 0.0F, true);

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 6.0F, -11.0F);
		this.head.func_78784_a(40, 34).func_228303_a_(-4.0F, -4.5F, -8.0F, 8.0F, 9.0F, 8.0F, 0.0F, false);

		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, 4.0F, 11.0F);
		this.setRotationAngle(this.tail, 0.5236F, 0.0F, 0.0F);
		this.tail.func_78784_a(72, 34).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 8.0F, 0.0F, false);

		this.hump = new ModelRenderer(this);
		this.hump.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.hump);
		this.hump.func_78784_a(0, 51).func_228303_a_(-6.0F, -4.0F, -11.0F, 12.0F, 4.0F, 10.0F, 0.0F, false);

		this.hornRight = new ModelRenderer(this);
		this.hornRight.func_78793_a(-4.0F, -3.0F, -5.0F);
		this.head.func_78792_a(this.hornRight);
		this.setRotationAngle(this.hornRight, 0.0F, 0.0F, -0.2618F);
		this.hornRight.func_78784_a(44, 51).func_228303_a_(-4.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		this.hornRight.func_78784_a(56, 51).func_228303_a_(-4.0F, -4.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		this.hornLeft = new ModelRenderer(this);
		this.hornLeft.func_78793_a(4.0F, -3.0F, -5.0F);
		this.head.func_78792_a(this.hornLeft);
		this.setRotationAngle(this.hornLeft, 0.0F, 0.0F, 0.2618F);
		this.hornLeft.func_78784_a(64, 51).func_228303_a_(0.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, true);
		this.hornLeft.func_78784_a(76, 51).func_228303_a_(2.0F, -4.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.legFrontRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.legFrontLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.legBackRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.legBackLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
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
