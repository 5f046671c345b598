package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Horse guard point: a broad horse-man with a long muzzle, ears, a mane, armoured forearms and a tail.
 */
public class UmaGuardPointModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;
	private final ModelRenderer muzzle;
	private final ModelRenderer rightEar;
	private final ModelRenderer leftEar;
	private final ModelRenderer mane;
	private final ModelRenderer rightGuard;
	private final ModelRenderer leftGuard;
	private final ModelRenderer tail;

	public UmaGuardPointModel() {
		super(0.0F);
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -3.0F, 0.0F);
		this.head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		this.head.func_78784_a(32, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.25F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, -3.0F, 0.0F);
		this.body.func_78784_a(64, 0).func_228303_a_(-5.5F, 0.0F, -3.0F, 11.0F, 14.0F, 6.0F, 0.0F, false);
		this.body.func_78784_a(0, 20).func_228303_a_(-5.5F, 0.0F, -3.0F, 11.0F, 14.0F, 6.0F, 0.25F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-6.5F, -1.0F, 0.0F);
		this.rightArm.func_78784_a(34, 20).func_228303_a_(-4.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.0F, false);
		this.rightArm.func_78784_a(52, 20).func_228303_a_(-4.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.25F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(6.5F, -1.0F, 0.0F);
		this.leftArm.func_78784_a(70, 20).func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.0F, true);
		this.leftArm.func_78784_a(88, 20).func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 14.0F, 4.0F, 0.25F, true);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-2.65F, 11.0F, 0.0F);
		this.rightLeg.func_78784_a(106, 20).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.0F, false);
		this.rightLeg.func_78784_a(0, 40).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.25F, false);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(2.65F, 11.0F, 0.0F);
		this.leftLeg.func_78784_a(18, 40).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.0F, true);
		this.leftLeg.func_78784_a(36, 40).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.25F, true);

		this.muzzle = new ModelRenderer(this);
		this.muzzle.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.muzzle);
		this.muzzle.func_78784_a(54, 40).func_228303_a_(-3.0F, -5.0F, -9.0F, 6.0F, 5.0F, 5.0F, 0.0F, false);

		this.rightEar = new ModelRenderer(this);
		this.rightEar.func_78793_a(-2.5F, -8.0F, 1.0F);
		this.head.func_78792_a(this.rightEar);
		this.setRotationAngle(this.rightEar, 0.0F, 0.0F, -0.2618F);
		this.rightEar.func_78784_a(76, 40).func_228303_a_(-1.0F, -3.0F, -0.5F, 2.0F, 3.0F, 1.0F, 0.0F, false);

		this.leftEar = new ModelRenderer(this);
		this.leftEar.func_78793_a(2.5F, -8.0F, 1.0F);
		this.head.func_78792_a(this.leftEar);
		this.setRotationAngle(this.leftEar, 0.0F, 0.0F, 0.2618F);
		this.leftEar.func_78784_a(82, 40).func_228303_a_(-1.0F, -3.0F, -0.5F, 2.0F, 3.0F, 1.0F, 0.0F, true);

		this.mane = new ModelRenderer(this);
		this.mane.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.mane);
		this.mane.func_78784_a(88, 40).func_228303_a_(-1.0F, -9.0F, 0.0F, 2.0F, 9.0F, 6.0F, 0.0F, false);

		this.rightGuard = new ModelRenderer(this);
		this.rightGuard.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightArm.func_78792_a(this.rightGuard);
		this.rightGuard.func_78784_a(104, 40).func_228303_a_(-4.5F, 3.0F, -3.0F, 6.0F, 9.0F, 6.0F, 0.0F, false);

		this.leftGuard = new ModelRenderer(this);
		this.leftGuard.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftArm.func_78792_a(this.leftGuard);
		this.leftGuard.func_78784_a(0, 57).func_228303_a_(-1.5F, 3.0F, -3.0F, 6.0F, 9.0F, 6.0F, 0.0F, true);

		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, 11.0F, 3.0F);
		this.body.func_78792_a(this.tail);
		this.setRotationAngle(this.tail, 0.5236F, 0.0F, 0.0F);
		this.tail.func_78784_a(24, 57).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 14.0F, 3.0F, 0.0F, false);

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
		this.tail.field_78808_h = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.15F;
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
