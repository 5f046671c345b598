package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Biscuit horse: a body of biscuit blocks on four legs, with neck, mane, head and tail.
 * It extends BipedModel because HumanoidRenderer draws it; its own pose code replaces the biped one.
 */
public class BisuSteedModel<T extends LivingEntity> extends BipedModel<T> {
	public final ModelRenderer body;
	private final ModelRenderer legFrontRight;
	private final ModelRenderer legFrontLeft;
	private final ModelRenderer legBackRight;
	private final ModelRenderer legBackLeft;
	private final ModelRenderer head;
	private final ModelRenderer tail;
	private final ModelRenderer neck;
	private final ModelRenderer mane;

	public BisuSteedModel() {
		super(0.0F);
		this.field_78090_t = 64;
		this.field_78089_u = 128;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 2.0F, 0.0F);
		this.body.func_78784_a(0, 0).func_228303_a_(-5.0F, 0.0F, -10.0F, 10.0F, 10.0F, 20.0F, 0.0F, false);

		this.legFrontRight = new ModelRenderer(this);
		this.legFrontRight.func_78793_a(-3.0F, 12.0F, -7.0F);
		this.legFrontRight.func_78784_a(0, 30).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		this.legFrontLeft = new ModelRenderer(this);
		this.legFrontLeft.func_78793_a(3.0F, 12.0F, -7.0F);
		this.legFrontLeft.func_78784_a(16, 30).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, true);

		this.legBackRight = new ModelRenderer(this);
		this.legBackRight.func_78793_a(-3.0F, 12.0F, 7.0F);
		this.legBackRight.func_78784_a(32, 30).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		this.legBackLeft = new ModelRenderer(this);
		this.legBackLeft.func_78793_a(3.0F, 12.0F, 7.0F);
		this.legBackLeft.func_78784_a(48, 30).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, true);

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -8.0F, -12.0F);
		this.head.func_78784_a(0, 46).func_228303_a_(-3.0F, -3.0F, -10.0F, 6.0F, 6.0F, 10.0F, 0.0F, false);

		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, 4.0F, 10.0F);
		this.setRotationAngle(this.tail, 0.6109F, 0.0F, 0.0F);
		this.tail.func_78784_a(32, 46).func_228303_a_(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 12.0F, 0.0F, false);

		this.neck = new ModelRenderer(this);
		this.neck.func_78793_a(0.0F, 4.0F, -9.0F);
		this.setRotationAngle(this.neck, 0.5236F, 0.0F, 0.0F);
		this.neck.func_78784_a(0, 62).func_228303_a_(-3.0F, -10.0F, -3.0F, 6.0F, 12.0F, 6.0F, 0.0F, false);

		this.mane = new ModelRenderer(this);
		this.mane.func_78793_a(0.0F, 0.0F, 0.0F);
		this.neck.func_78792_a(this.mane);
		this.mane.func_78784_a(24, 62).func_228303_a_(-1.0F, -11.0F, 3.0F, 2.0F, 12.0F, 2.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		this.legFrontRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.legFrontLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.legBackRight.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount;
		this.legBackLeft.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.head.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
		this.tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.2F) * 0.2F;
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
		this.neck.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
