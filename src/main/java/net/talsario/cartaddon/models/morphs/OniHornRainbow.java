package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Oni horns: a thick curved horn on each side of the forehead and a short one in the middle.
 * Each segment is its own part, so a texture can give every band its own colour.
 */
public class OniHornRainbow<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer horns;
	private final ModelRenderer rightHorn1;
	private final ModelRenderer rightHorn2;
	private final ModelRenderer rightHorn3;
	private final ModelRenderer rightHorn4;
	private final ModelRenderer leftHorn1;
	private final ModelRenderer leftHorn2;
	private final ModelRenderer leftHorn3;
	private final ModelRenderer leftHorn4;
	private final ModelRenderer middleHorn1;
	private final ModelRenderer middleHorn2;

	public OniHornRainbow() {
		super(0.0F);
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.horns = new ModelRenderer(this);
		this.horns.func_78793_a(0.0F, 0.0F, 0.0F);

		this.rightHorn1 = new ModelRenderer(this);
		this.rightHorn1.func_78793_a(-2.5F, -7.5F, -2.5F);
		this.horns.func_78792_a(this.rightHorn1);
		this.setRotationAngle(this.rightHorn1, -0.1745F, 0.0F, -0.2618F);
		this.rightHorn1.func_78784_a(0, 0).func_228303_a_(-1.25F, -2.5F, -1.25F, 2.5F, 2.5F, 2.5F, 0.0F, false);

		this.rightHorn2 = new ModelRenderer(this);
		this.rightHorn2.func_78793_a(0.0F, -2.4F, 0.0F);
		this.rightHorn1.func_78792_a(this.rightHorn2);
		this.setRotationAngle(this.rightHorn2, 0.1745F, 0.0F, 0.0F);
		this.rightHorn2.func_78784_a(10, 0).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 2.5F, 2.0F, 0.0F, false);

		this.rightHorn3 = new ModelRenderer(this);
		this.rightHorn3.func_78793_a(0.0F, -2.4F, 0.0F);
		this.rightHorn2.func_78792_a(this.rightHorn3);
		this.setRotationAngle(this.rightHorn3, 0.2618F, 0.0F, 0.0F);
		this.rightHorn3.func_78784_a(18, 0).func_228303_a_(-0.75F, -2.0F, -0.75F, 1.5F, 2.0F, 1.5F, 0.0F, false);

		this.rightHorn4 = new ModelRenderer(this);
		this.rightHorn4.func_78793_a(0.0F, -1.9F, 0.0F);
		this.rightHorn3.func_78792_a(this.rightHorn4);
		this.setRotationAngle(this.rightHorn4, 0.2618F, 0.0F, 0.0F);
		this.rightHorn4.func_78784_a(24, 0).func_228303_a_(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		this.leftHorn1 = new ModelRenderer(this);
		this.leftHorn1.func_78793_a(2.5F, -7.5F, -2.5F);
		this.horns.func_78792_a(this.leftHorn1);
		this.setRotationAngle(this.leftHorn1, -0.1745F, 0.0F, 0.2618F);
		this.leftHorn1.func_78784_a(0, 5).func_228303_a_(-1.25F, -2.5F, -1.25F, 2.5F, 2.5F, 2.5F, 0.0F, false);

		this.leftHorn2 = new ModelRenderer(this);
		this.leftHorn2.func_78793_a(0.0F, -2.4F, 0.0F);
		this.leftHorn1.func_78792_a(this.leftHorn2);
		this.setRotationAngle(this.leftHorn2, 0.1745F, 0.0F, 0.0F);
		this.leftHorn2.func_78784_a(10, 5).func_228303_a_(-1.0F, -2.5F, -1.0F, 2.0F, 2.5F, 2.0F, 0.0F, false);

		this.leftHorn3 = new ModelRenderer(this);
		this.leftHorn3.func_78793_a(0.0F, -2.4F, 0.0F);
		this.leftHorn2.func_78792_a(this.leftHorn3);
		this.setRotationAngle(this.leftHorn3, 0.2618F, 0.0F, 0.0F);
		this.leftHorn3.func_78784_a(18, 5).func_228303_a_(-0.75F, -2.0F, -0.75F, 1.5F, 2.0F, 1.5F, 0.0F, false);

		this.leftHorn4 = new ModelRenderer(this);
		this.leftHorn4.func_78793_a(0.0F, -1.9F, 0.0F);
		this.leftHorn3.func_78792_a(this.leftHorn4);
		this.setRotationAngle(this.leftHorn4, 0.2618F, 0.0F, 0.0F);
		this.leftHorn4.func_78784_a(24, 5).func_228303_a_(-0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		this.middleHorn1 = new ModelRenderer(this);
		this.middleHorn1.func_78793_a(0.0F, -7.8F, -3.0F);
		this.horns.func_78792_a(this.middleHorn1);
		this.setRotationAngle(this.middleHorn1, 0.0873F, 0.0F, 0.0F);
		this.middleHorn1.func_78784_a(0, 10).func_228303_a_(-0.75F, -2.0F, -0.75F, 1.5F, 2.0F, 1.5F, 0.0F, false);

		this.middleHorn2 = new ModelRenderer(this);
		this.middleHorn2.func_78793_a(0.0F, -1.9F, 0.0F);
		this.middleHorn1.func_78792_a(this.middleHorn2);
		this.setRotationAngle(this.middleHorn2, 0.1745F, 0.0F, 0.0F);
		this.middleHorn2.func_78784_a(6, 10).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 1.5F, 1.0F, 0.0F, false);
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
