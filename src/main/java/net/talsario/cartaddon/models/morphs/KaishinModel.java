/*
 * Builds a morph model of two blocky arm shapes and nothing else, and draws both on every render
 * call. Each arm is a 6×6×6 core at a fixed pivot, wrapped by six thin plates. The per-frame
 * animation method writes nothing, so the arms keep the pose the constructor gives them.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class KaishinModel<T extends LivingEntity> extends MorphModel<T> 
{
	public final ModelRenderer rightArm;
	public final ModelRenderer leftArm;

	public KaishinModel() 
	{
		super(0.0F);
		field_78090_t = 64;
		field_78089_u = 64;

		// The core box spans x -4 to 2, y 5 to 11 and z -3 to 3 around pivot (-5, 2, 0). Each of
		// the six plates that follow straddles one core face and reaches half a unit past it; for
		// example, the side plate runs from x -4.5 to -3.5 across the face at -4.
		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		rightArm.func_78784_a(0, 41).func_228303_a_(-4.0F, 5.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);
		rightArm.func_78784_a(44, 51).func_228303_a_(-3.5F, 4.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		rightArm.func_78784_a(0, 54).func_228303_a_(-4.5F, 5.5F, -2.5F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		rightArm.func_78784_a(52, 7).func_228303_a_(-3.5F, 5.5F, 2.5F, 5.0F, 5.0F, 1.0F, 0.0F, false);
		rightArm.func_78784_a(52, 0).func_228303_a_(-3.5F, 5.5F, -3.5F, 5.0F, 5.0F, 1.0F, 0.0F, false);
		rightArm.func_78784_a(13, 54).func_228303_a_(1.5F, 5.5F, -2.5F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		rightArm.func_78784_a(44, 58).func_228303_a_(-3.5F, 10.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		// leftArm reuses every texture offset and size of rightArm, with boxes shifted +2 on x and
		// its pivot at x 5. Both arms therefore sample the same texture areas, and none is
		// mirrored.
		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		leftArm.func_78784_a(0, 41).func_228303_a_(-2.0F, 5.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);
		leftArm.func_78784_a(44, 51).func_228303_a_(-1.5F, 4.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		leftArm.func_78784_a(0, 54).func_228303_a_(-2.5F, 5.5F, -2.5F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		leftArm.func_78784_a(52, 7).func_228303_a_(-1.5F, 5.5F, 2.5F, 5.0F, 5.0F, 1.0F, 0.0F, false);
		leftArm.func_78784_a(52, 0).func_228303_a_(-1.5F, 5.5F, -3.5F, 5.0F, 5.0F, 1.0F, 0.0F, false);
		leftArm.func_78784_a(13, 54).func_228303_a_(3.5F, 5.5F, -2.5F, 1.0F, 5.0F, 5.0F, 0.0F, false);
		leftArm.func_78784_a(44, 58).func_228303_a_(-1.5F, 10.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) 
	{
		// Only these two arms are drawn. They are not stored in any parent field, so nothing
		// outside this class poses them.
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Empty, so no rotation is ever written and the arms keep the angles they were built with; the
	 * constructor sets none.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) 
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Both first-person methods are empty, so nothing is drawn or moved for first-person arms or
	 * legs.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side)
	{
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side)
	{
	}
}
