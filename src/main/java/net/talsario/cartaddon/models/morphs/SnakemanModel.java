package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Snakeman: a human upper body on a serpent tail of three parts that coils behind;
 * the leg parts stay as empty pivots for the inherited pose code.
 */
public class SnakemanModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;
	private final ModelRenderer tail1;
	private final ModelRenderer tail2;
	private final ModelRenderer tail3;

	public SnakemanModel() {
		super(0.0F);
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		this.head.func_78784_a(32, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.25F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78784_a(0, 16).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);
		this.body.func_78784_a(24, 16).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.rightArm.func_78784_a(48, 16).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.rightArm.func_78784_a(0, 32).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		this.leftArm.func_78784_a(16, 32).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, true);
		this.leftArm.func_78784_a(32, 32).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, true);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(1.9F, 12.0F, 0.0F);

		this.tail1 = new ModelRenderer(this);
		this.tail1.func_78793_a(0.0F, 12.0F, 0.0F);
		this.body.func_78792_a(this.tail1);
		this.setRotationAngle(this.tail1, 0.2618F, 0.0F, 0.0F);
		this.tail1.func_78784_a(0, 48).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 8.0F, 5.0F, 0.0F, false);

		this.tail2 = new ModelRenderer(this);
		this.tail2.func_78793_a(0.0F, 7.0F, 1.0F);
		this.tail1.func_78792_a(this.tail2);
		this.setRotationAngle(this.tail2, 1.0472F, 0.0F, 0.0F);
		this.tail2.func_78784_a(26, 48).func_228303_a_(-3.0F, 0.0F, -2.0F, 6.0F, 10.0F, 4.0F, 0.0F, false);

		this.tail3 = new ModelRenderer(this);
		this.tail3.func_78793_a(0.0F, 10.0F, 0.0F);
		this.tail2.func_78792_a(this.tail3);
		this.setRotationAngle(this.tail3, 0.3491F, 0.0F, 0.0F);
		this.tail3.func_78784_a(46, 48).func_228303_a_(-2.0F, 0.0F, -1.5F, 4.0F, 10.0F, 3.0F, 0.0F, false);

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
		this.tail2.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.4F * limbSwingAmount;
		this.tail3.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.6662F - 0.8F) * 0.6F * limbSwingAmount;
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
