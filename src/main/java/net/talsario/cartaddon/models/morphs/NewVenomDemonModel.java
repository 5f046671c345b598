package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Venom demon: a hunched horned demon with long arms, bat wings and a tail.
 */
public class NewVenomDemonModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;
	private final ModelRenderer rightHorn;
	private final ModelRenderer leftHorn;
	private final ModelRenderer rightWing;
	private final ModelRenderer leftWing;
	private final ModelRenderer tail;

	public NewVenomDemonModel() {
		super(0.0F);
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -2.0F, 0.0F);
		this.head.func_78784_a(0, 0).func_228303_a_(-4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F, 0.0F, false);
		this.head.func_78784_a(36, 0).func_228303_a_(-4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F, 0.25F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, -2.0F, 0.0F);
		this.body.func_78784_a(72, 0).func_228303_a_(-5.0F, 0.0F, -2.5F, 10.0F, 13.0F, 5.0F, 0.0F, false);
		this.body.func_78784_a(0, 18).func_228303_a_(-5.0F, 0.0F, -2.5F, 10.0F, 13.0F, 5.0F, 0.25F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-6.0F, 0.0F, 0.0F);
		this.rightArm.func_78784_a(30, 18).func_228303_a_(-4.0F, -2.0F, -2.0F, 5.0F, 15.0F, 4.0F, 0.0F, false);
		this.rightArm.func_78784_a(48, 18).func_228303_a_(-4.0F, -2.0F, -2.0F, 5.0F, 15.0F, 4.0F, 0.25F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(6.0F, 0.0F, 0.0F);
		this.leftArm.func_78784_a(66, 18).func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 15.0F, 4.0F, 0.0F, true);
		this.leftArm.func_78784_a(84, 18).func_228303_a_(-1.0F, -2.0F, -2.0F, 5.0F, 15.0F, 4.0F, 0.25F, true);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-2.4F, 11.0F, 0.0F);
		this.rightLeg.func_78784_a(102, 18).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.0F, false);
		this.rightLeg.func_78784_a(0, 37).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.25F, false);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(2.4F, 11.0F, 0.0F);
		this.leftLeg.func_78784_a(18, 37).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.0F, true);
		this.leftLeg.func_78784_a(36, 37).func_228303_a_(-2.5F, 0.0F, -2.0F, 5.0F, 13.0F, 4.0F, 0.25F, true);

		this.rightHorn = new ModelRenderer(this);
		this.rightHorn.func_78793_a(-3.0F, -7.0F, -1.0F);
		this.head.func_78792_a(this.rightHorn);
		this.setRotationAngle(this.rightHorn, -0.2618F, 0.0F, -0.4363F);
		this.rightHorn.func_78784_a(54, 37).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.leftHorn = new ModelRenderer(this);
		this.leftHorn.func_78793_a(3.0F, -7.0F, -1.0F);
		this.head.func_78792_a(this.leftHorn);
		this.setRotationAngle(this.leftHorn, -0.2618F, 0.0F, 0.4363F);
		this.leftHorn.func_78784_a(62, 37).func_228303_a_(-1.0F, -6.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, true);

		this.rightWing = new ModelRenderer(this);
		this.rightWing.func_78793_a(-2.0F, 2.0F, 2.0F);
		this.body.func_78792_a(this.rightWing);
		this.setRotationAngle(this.rightWing, 0.2618F, -0.6109F, 0.0F);
		this.rightWing.func_78784_a(70, 37).func_228303_a_(-14.0F, -6.0F, 0.0F, 14.0F, 14.0F, 1.0F, 0.0F, false);

		this.leftWing = new ModelRenderer(this);
		this.leftWing.func_78793_a(2.0F, 2.0F, 2.0F);
		this.body.func_78792_a(this.leftWing);
		this.setRotationAngle(this.leftWing, 0.2618F, 0.6109F, 0.0F);
		this.leftWing.func_78784_a(0, 54).func_228303_a_(0.0F, -6.0F, 0.0F, 14.0F, 14.0F, 1.0F, 0.0F, true);

		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.0F, 11.0F, 2.0F);
		this.body.func_78792_a(this.tail);
		this.setRotationAngle(this.tail, 0.6981F, 0.0F, 0.0F);
		this.tail.func_78784_a(30, 54).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 14.0F, 0.0F, false);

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
		this.rightWing.field_78796_g = -0.6109F - MathHelper.func_76134_b(ageInTicks * 0.12F) * 0.25F;
		this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
		this.tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.3F;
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
