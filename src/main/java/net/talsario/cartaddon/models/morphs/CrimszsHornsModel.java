package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Quillfern horns: three thin quills per side sweeping back over the head.
 */
public class CrimszsHornsModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer horns;
	private final ModelRenderer rightQuillA1;
	private final ModelRenderer rightQuillA2;
	private final ModelRenderer rightQuillA3;
	private final ModelRenderer rightQuillB1;
	private final ModelRenderer rightQuillB2;
	private final ModelRenderer rightQuillB3;
	private final ModelRenderer rightQuillC1;
	private final ModelRenderer rightQuillC2;
	private final ModelRenderer rightQuillC3;
	private final ModelRenderer leftQuillA1;
	private final ModelRenderer leftQuillA2;
	private final ModelRenderer leftQuillA3;
	private final ModelRenderer leftQuillB1;
	private final ModelRenderer leftQuillB2;
	private final ModelRenderer leftQuillB3;
	private final ModelRenderer leftQuillC1;
	private final ModelRenderer leftQuillC2;
	private final ModelRenderer leftQuillC3;

	public CrimszsHornsModel() {
		super(0.0F);
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.horns = new ModelRenderer(this);
		this.horns.func_78793_a(0.0F, 0.0F, 0.0F);

		this.rightQuillA1 = new ModelRenderer(this);
		this.rightQuillA1.func_78793_a(-3.0F, -7.5F, -2.5F);
		this.horns.func_78792_a(this.rightQuillA1);
		this.setRotationAngle(this.rightQuillA1, -0.5236F, 0.0F, -0.2618F);
		this.rightQuillA1.func_78784_a(0, 0).func_228303_a_(-0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F, 0.0F, false);

		this.rightQuillA2 = new ModelRenderer(this);
		this.rightQuillA2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.rightQuillA1.func_78792_a(this.rightQuillA2);
		this.setRotationAngle(this.rightQuillA2, 0.2618F, 0.0F, 0.0F);
		this.rightQuillA2.func_78784_a(5, 0).func_228303_a_(-0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F, 0.0F, false);

		this.rightQuillA3 = new ModelRenderer(this);
		this.rightQuillA3.func_78793_a(0.0F, -3.9F, 0.0F);
		this.rightQuillA2.func_78792_a(this.rightQuillA3);
		this.setRotationAngle(this.rightQuillA3, 0.2618F, 0.0F, 0.0F);
		this.rightQuillA3.func_78784_a(9, 0).func_228303_a_(-0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F, 0.0F, false);

		this.rightQuillB1 = new ModelRenderer(this);
		this.rightQuillB1.func_78793_a(-3.5F, -7.5F, 0.0F);
		this.horns.func_78792_a(this.rightQuillB1);
		this.setRotationAngle(this.rightQuillB1, -0.8727F, 0.0F, -0.3491F);
		this.rightQuillB1.func_78784_a(12, 0).func_228303_a_(-0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F, 0.0F, false);

		this.rightQuillB2 = new ModelRenderer(this);
		this.rightQuillB2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.rightQuillB1.func_78792_a(this.rightQuillB2);
		this.setRotationAngle(this.rightQuillB2, 0.2618F, 0.0F, 0.0F);
		this.rightQuillB2.func_78784_a(17, 0).func_228303_a_(-0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F, 0.0F, false);

		this.rightQuillB3 = new ModelRenderer(this);
		this.rightQuillB3.func_78793_a(0.0F, -3.9F, 0.0F);
		this.rightQuillB2.func_78792_a(this.rightQuillB3);
		this.setRotationAngle(this.rightQuillB3, 0.2618F, 0.0F, 0.0F);
		this.rightQuillB3.func_78784_a(21, 0).func_228303_a_(-0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F, 0.0F, false);

		this.rightQuillC1 = new ModelRenderer(this);
		this.rightQuillC1.func_78793_a(-3.5F, -7.0F, 2.5F);
		this.horns.func_78792_a(this.rightQuillC1);
		this.setRotationAngle(this.rightQuillC1, -1.2217F, 0.0F, -0.4363F);
		this.rightQuillC1.func_78784_a(24, 0).func_228303_a_(-0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F, 0.0F, false);

		this.rightQuillC2 = new ModelRenderer(this);
		this.rightQuillC2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.rightQuillC1.func_78792_a(this.rightQuillC2);
		this.setRotationAngle(this.rightQuillC2, 0.2618F, 0.0F, 0.0F);
		this.rightQuillC2.func_78784_a(0, 6).func_228303_a_(-0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F, 0.0F, false);

		this.rightQuillC3 = new ModelRenderer(this);
		this.rightQuillC3.func_78793_a(0.0F, -3.9F, 0.0F);
		this.rightQuillC2.func_78792_a(this.rightQuillC3);
		this.setRotationAngle(this.rightQuillC3, 0.2618F, 0.0F, 0.0F);
		this.rightQuillC3.func_78784_a(4, 6).func_228303_a_(-0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F, 0.0F, false);

		this.leftQuillA1 = new ModelRenderer(this);
		this.leftQuillA1.func_78793_a(3.0F, -7.5F, -2.5F);
		this.horns.func_78792_a(this.leftQuillA1);
		this.setRotationAngle(this.leftQuillA1, -0.5236F, 0.0F, 0.2618F);
		this.leftQuillA1.func_78784_a(7, 6).func_228303_a_(-0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F, 0.0F, false);

		this.leftQuillA2 = new ModelRenderer(this);
		this.leftQuillA2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.leftQuillA1.func_78792_a(this.leftQuillA2);
		this.setRotationAngle(this.leftQuillA2, 0.2618F, 0.0F, 0.0F);
		this.leftQuillA2.func_78784_a(12, 6).func_228303_a_(-0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F, 0.0F, false);

		this.leftQuillA3 = new ModelRenderer(this);
		this.leftQuillA3.func_78793_a(0.0F, -3.9F, 0.0F);
		this.leftQuillA2.func_78792_a(this.leftQuillA3);
		this.setRotationAngle(this.leftQuillA3, 0.2618F, 0.0F, 0.0F);
		this.leftQuillA3.func_78784_a(16, 6).func_228303_a_(-0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F, 0.0F, false);

		this.leftQuillB1 = new ModelRenderer(this);
		this.leftQuillB1.func_78793_a(3.5F, -7.5F, 0.0F);
		this.horns.func_78792_a(this.leftQuillB1);
		this.setRotationAngle(this.leftQuillB1, -0.8727F, 0.0F, 0.3491F);
		this.leftQuillB1.func_78784_a(19, 6).func_228303_a_(-0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F, 0.0F, false);

		this.leftQuillB2 = new ModelRenderer(this);
		this.leftQuillB2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.leftQuillB1.func_78792_a(this.leftQuillB2);
		this.setRotationAngle(this.leftQuillB2, 0.2618F, 0.0F, 0.0F);
		this.leftQuillB2.func_78784_a(24, 6).func_228303_a_(-0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F, 0.0F, false);

		this.leftQuillB3 = new ModelRenderer(this);
		this.leftQuillB3.func_78793_a(0.0F, -3.9F, 0.0F);
		this.leftQuillB2.func_78792_a(this.leftQuillB3);
		this.setRotationAngle(this.leftQuillB3, 0.2618F, 0.0F, 0.0F);
		this.leftQuillB3.func_78784_a(28, 6).func_228303_a_(-0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F, 0.0F, false);

		this.leftQuillC1 = new ModelRenderer(this);
		this.leftQuillC1.func_78793_a(3.5F, -7.0F, 2.5F);
		this.horns.func_78792_a(this.leftQuillC1);
		this.setRotationAngle(this.leftQuillC1, -1.2217F, 0.0F, 0.4363F);
		this.leftQuillC1.func_78784_a(0, 12).func_228303_a_(-0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F, 0.0F, false);

		this.leftQuillC2 = new ModelRenderer(this);
		this.leftQuillC2.func_78793_a(0.0F, -3.9F, 0.0F);
		this.leftQuillC1.func_78792_a(this.leftQuillC2);
		this.setRotationAngle(this.leftQuillC2, 0.2618F, 0.0F, 0.0F);
		this.leftQuillC2.func_78784_a(5, 12).func_228303_a_(-0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F, 0.0F, false);

		this.leftQuillC3 = new ModelRenderer(this);
		this.leftQuillC3.func_78793_a(0.0F, -3.9F, 0.0F);
		this.leftQuillC2.func_78792_a(this.leftQuillC3);
		this.setRotationAngle(this.leftQuillC3, 0.2618F, 0.0F, 0.0F);
		this.leftQuillC3.func_78784_a(9, 12).func_228303_a_(-0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.horns.func_217177_a(this.field_78116_c);
		this.horns.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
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
