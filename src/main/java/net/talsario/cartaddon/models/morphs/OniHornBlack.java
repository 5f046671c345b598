/*
 * Builds a pair of mirrored horns and draws them fixed to the inherited head part. Each horn is a
 * parent renderer holding four box segments. Along the chain, the pivot's second coordinate falls
 * from 3.0 to -4.125, the cross-section shrinks from 2.0 to 1.4 and the x angle grows from -0.7418
 * to -2.8362, so the boxes bend in steps. Both horns hang under Horns, which func_225598_a_ aligns
 * with field_78116_c before drawing; pose setup and first-person drawing do nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class OniHornBlack<T extends LivingEntity> extends MorphModel<T> {

	private final ModelRenderer Horns;
	private final ModelRenderer Horn_2;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Horn_1;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;

	public OniHornBlack() {
		super(0.0F);
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.Horns = new ModelRenderer(this);
		this.Horns.func_78793_a(0.0F, 0.0F, 0.0F);

		this.Horn_2 = new ModelRenderer(this);
		this.Horn_2.func_78793_a(-3.9F, -8.9F, -4.7826F);
		// Each child is attached before its angles and box are set. The parent's pivot and angles
		// carry to its children, so segment offsets are relative to the horn's base.
		Horns.func_78792_a(Horn_2);
		// Horn_1 uses the same x angle but negated y and z angles and a +3.9 pivot, making it
		// Horn_2's mirror across the head's centre.
		setRotationAngle(Horn_2, -0.0029F, 0.3918F, -0.2995F);
		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(0.0F, -2.1F, -0.7174F);
		Horn_2.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -2.1817F, 0.0F, 0.0F);
		// func_78784_a picks this segment's texture offset before the box is added; each of the
		// eight segments uses a different offset.
		this.cube_r1.func_78784_a(11, 12).func_228303_a_(-0.8F, -1.8F, -2.0F, 1.6F, 1.6F, 3.0F, 0.0F, false);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(0.0F, -4.125F, 1.3826F);
		Horn_2.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -2.8362F, 0.0F, 0.0F);
		this.cube_r2.func_78784_a(0, 18).func_228303_a_(-0.7F, -1.7F, -2.0F, 1.4F, 1.4F, 3.0F, 0.0F, false);

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(0.0F, 0.675F, -1.3924F);
		Horn_2.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -1.6581F, 0.0F, 0.0F);
		this.cube_r3.func_78784_a(11, 6).func_228303_a_(-0.9F, -1.9F, -2.0F, 1.8F, 1.8F, 3.0F, 0.0F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(0.0F, 3.0F, 0.0826F);
		Horn_2.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.7418F, 0.0F, 0.0F);
		this.cube_r4.func_78784_a(0, 6).func_228303_a_(-1.0F, -2.0F, -2.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		// These segments are added in a different order than Horn_2's. Each one has the same
		// pivot, angle and box as its counterpart; only the texture offset differs.
		this.Horn_1 = new ModelRenderer(this);
		this.Horn_1.func_78793_a(3.9F, -8.9F, -4.7826F);
		Horns.func_78792_a(Horn_1);
		setRotationAngle(Horn_1, -0.0029F, -0.3918F, 0.2995F);
		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(0.0F, -4.125F, 1.3826F);
		Horn_1.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -2.8362F, 0.0F, 0.0F);
		this.cube_r5.func_78784_a(9, 18).func_228303_a_(-0.7F, -1.7F, -2.0F, 1.4F, 1.4F, 3.0F, 0.0F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(0.0F, -2.1F, -0.7174F);
		Horn_1.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -2.1817F, 0.0F, 0.0F);
		this.cube_r6.func_78784_a(0, 12).func_228303_a_(-0.8F, -1.8F, -2.0F, 1.6F, 1.6F, 3.0F, 0.0F, false);

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(0.0F, 0.675F, -1.3924F);
		Horn_1.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -1.6581F, 0.0F, 0.0F);
		this.cube_r7.func_78784_a(11, 0).func_228303_a_(-0.9F, -1.9F, -2.0F, 1.8F, 1.8F, 3.0F, 0.0F, false);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(0.0F, 3.0F, 0.0826F);
		Horn_1.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.7418F, 0.0F, 0.0F);
		this.cube_r8.func_78784_a(0, 0).func_228303_a_(-1.0F, -2.0F, -2.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
	}

	/**
	 * This is left empty, so the horns hold no pose of their own and move only through the copy
	 * from field_78116_c in func_225598_a_.
	 */
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Copying field_78116_c onto Horns on each draw makes the horns follow the head pose
		// stored in this model. The copy has to come before drawing for it to apply to the current
		// frame.
		this.Horns.func_217177_a(this.field_78116_c);
		Horns.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the three angles directly; within this class it is called only while the constructor
	 * builds the parts.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Both first-person methods are empty, so no horn is drawn in first person.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
