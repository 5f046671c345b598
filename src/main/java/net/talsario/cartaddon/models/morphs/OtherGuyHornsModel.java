package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Two straight horns that lean outwards and curve slightly forward.
 */
public class OtherGuyHornsModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer horns;
	private final ModelRenderer rightHorn1;
	private final ModelRenderer rightHorn2;
	private final ModelRenderer rightHorn3;
	private final ModelRenderer leftHorn1;
	private final ModelRenderer leftHorn2;
	private final ModelRenderer leftHorn3;

	public OtherGuyHornsModel() {
		super(0.0F);
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.horns = new ModelRenderer(this);
		this.horns.func_78793_a(0.0F, 0.0F, 0.0F);

		this.rightHorn1 = new ModelRenderer(this);
		this.rightHorn1.func_78793_a(-3.0F, -7.5F, -1.0F);
		this.horns.func_78792_a(this.rightHorn1);
		this.setRotationAngle(this.rightHorn1, 0.0F, 0.0F, -0.4363F);
		this.rightHorn1.func_78784_a(0, 0).func_228303_a_(-1.1F, -3.0F, -1.1F, 2.2F, 3.0F, 2.2F, 0.0F, false);

		this.rightHorn2 = new ModelRenderer(this);
		this.rightHorn2.func_78793_a(0.0F, -2.9F, 0.0F);
		this.rightHorn1.func_78792_a(this.rightHorn2);
		this.setRotationAngle(this.rightHorn2, -0.1745F, 0.0F, 0.0F);
		this.rightHorn2.func_78784_a(9, 0).func_228303_a_(-0.9F, -3.0F, -0.9F, 1.8F, 3.0F, 1.8F, 0.0F, false);

		this.rightHorn3 = new ModelRenderer(this);
		this.rightHorn3.func_78793_a(0.0F, -2.9F, 0.0F);
		this.rightHorn2.func_78792_a(this.rightHorn3);
		this.setRotationAngle(this.rightHorn3, -0.1745F, 0.0F, 0.0F);
		this.rightHorn3.func_78784_a(17, 0).func_228303_a_(-0.7F, -3.0F, -0.7F, 1.4F, 3.0F, 1.4F, 0.0F, false);

		this.leftHorn1 = new ModelRenderer(this);
		this.leftHorn1.func_78793_a(3.0F, -7.5F, -1.0F);
		this.horns.func_78792_a(this.leftHorn1);
		this.setRotationAngle(this.leftHorn1, 0.0F, 0.0F, 0.4363F);
		this.leftHorn1.func_78784_a(23, 0).func_228303_a_(-1.1F, -3.0F, -1.1F, 2.2F, 3.0F, 2.2F, 0.0F, false);

		this.leftHorn2 = new ModelRenderer(this);
		this.leftHorn2.func_78793_a(0.0F, -2.9F, 0.0F);
		this.leftHorn1.func_78792_a(this.leftHorn2);
		this.setRotationAngle(this.leftHorn2, -0.1745F, 0.0F, 0.0F);
		this.leftHorn2.func_78784_a(0, 6).func_228303_a_(-0.9F, -3.0F, -0.9F, 1.8F, 3.0F, 1.8F, 0.0F, false);

		this.leftHorn3 = new ModelRenderer(this);
		this.leftHorn3.func_78793_a(0.0F, -2.9F, 0.0F);
		this.leftHorn2.func_78792_a(this.leftHorn3);
		this.setRotationAngle(this.leftHorn3, -0.1745F, 0.0F, 0.0F);
		this.leftHorn3.func_78784_a(8, 6).func_228303_a_(-0.7F, -3.0F, -0.7F, 1.4F, 3.0F, 1.4F, 0.0F, false);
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
