/*
 * Builds a two-sided horn model out of a small tree of boxes and draws it as a morph overlay. The
 * constructor sets a 32 by 32 texture, hangs five angled boxes under each side's pivot, and hangs
 * both sides under one root part. At each render call the root copies the head part's current
 * angles and is then drawn, so every box moves with the head. The pose hook and the first-person
 * arm and leg hooks are empty, so the horns appear only through the main render call.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class ArisHornsModel <T extends LivingEntity> extends MorphModel<T>
{
	/**
	 * Root of the hierarchy and the only part rendered directly; both horn sides are its children
	 * and are drawn through it.
	 */
	private final ModelRenderer horns;
	private final ModelRenderer right_horns;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer left_horns;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;

	public ArisHornsModel() 
	{
		super(0.0F);
		// Texture size is set before any ModelRenderer is built, because each part reads the
		// model's texture size when it is constructed; its UVs would be mapped against the old
		// size if these lines came later.
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		// The root pivot stays at the origin, so whatever angles it copies from the head rotate
		// the horns about that same point.
		this.horns = new ModelRenderer(this);
		this.horns.func_78793_a(0.0F, 0.0F, 0.0F);
		

		this.right_horns = new ModelRenderer(this);
		// The five boxes below are placed relative to this pivot, so moving it moves the whole
		// right horn.
		this.right_horns.func_78793_a(-2.6F, -7.1F, 2.25F);
		this.horns.func_78792_a(this.right_horns);
		// Angles are in radians and are stored once here; nothing in the pose hook changes them
		// later.
		this.setRotationAngle(this.right_horns, 1.2206F, -0.1377F, -0.3596F);
		

		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(-1.1669F, -8.0375F, -0.5984F);
		this.right_horns.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, -0.178F, 0.121F, -0.2143F);
		// Each box has its own texture offset on the 32 by 32 sheet, so no two boxes of one side
		// share texels.
		this.cube_r1.func_78784_a(18, 12).func_228303_a_(-0.5941F, -2.2259F, -1.0264F, 1.2F, 2.3F, 1.3F, 0.0F, false);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(-1.1669F, -8.0375F, -0.5984F);
		this.right_horns.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, 0.3281F, 0.121F, -0.2143F);
		this.cube_r2.func_78784_a(18, 0).func_228303_a_(-0.7059F, -0.4765F, -0.9424F, 1.4F, 3.2F, 1.5F, 0.0F, false);

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(-0.3021F, -4.3889F, 0.2323F);
		this.right_horns.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, 0.7797F, 0.169F, -0.1792F);
		this.cube_r3.func_78784_a(0, 12).func_228303_a_(-0.8099F, -1.5472F, -0.013F, 1.6F, 3.6F, 1.7F, 0.0F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(-0.5021F, -4.6889F, 0.4323F);
		this.right_horns.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, -0.252F, 0.1976F, -0.19F);
		this.cube_r4.func_78784_a(9, 0).func_228303_a_(-0.9099F, -0.0384F, 0.6333F, 1.8F, 2.9F, 2.0F, 0.0F, false);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(-0.0021F, -1.1134F, -1.3271F);
		this.right_horns.func_78792_a(this.cube_r5);
		this.setRotationAngle(this.cube_r5, -0.6565F, 0.1249F, -0.308F);
		this.cube_r5.func_78784_a(0, 0).func_228303_a_(-1.0479F, -2.5944F, 0.679F, 2.1F, 3.0F, 2.1F, 0.0F, false);

		this.left_horns = new ModelRenderer(this);
		// The left side mirrors the right: the X of each pivot is negated, and so are the Y and Z
		// rotations.
		this.left_horns.func_78793_a(2.6F, -7.1F, 2.25F);
		this.horns.func_78792_a(this.left_horns);
		this.setRotationAngle(this.left_horns, 1.2206F, 0.1377F, 0.3596F);
		

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(1.1669F, -8.0375F, -0.5984F);
		this.left_horns.func_78792_a(this.cube_r6);
		this.setRotationAngle(this.cube_r6, -0.178F, -0.121F, 0.2143F);
		// The box X origin is mirrored too, as width minus the right box's origin: a 1.2 wide box
		// at -0.5941 becomes 0.5941 - 1.2 = -0.6059.
		this.cube_r6.func_78784_a(18, 16).func_228303_a_(-0.6059F, -2.2259F, -1.0264F, 1.2F, 2.3F, 1.3F, 0.0F, false);

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(1.1669F, -8.0375F, -0.5984F);
		this.left_horns.func_78792_a(this.cube_r7);
		this.setRotationAngle(this.cube_r7, 0.3281F, -0.121F, 0.2143F);
		this.cube_r7.func_78784_a(18, 6).func_228303_a_(-0.6941F, -0.4765F, -0.9424F, 1.4F, 3.2F, 1.5F, 0.0F, false);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(0.3021F, -4.3889F, 0.2323F);
		this.left_horns.func_78792_a(this.cube_r8);
		this.setRotationAngle(this.cube_r8, 0.7797F, -0.169F, 0.1792F);
		this.cube_r8.func_78784_a(9, 12).func_228303_a_(-0.7901F, -1.5472F, -0.013F, 1.6F, 3.6F, 1.7F, 0.0F, false);

		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(0.5021F, -4.6889F, 0.4323F);
		this.left_horns.func_78792_a(this.cube_r9);
		this.setRotationAngle(this.cube_r9, -0.252F, -0.1976F, 0.19F);
		this.cube_r9.func_78784_a(9, 6).func_228303_a_(-0.8901F, -0.0384F, 0.6333F, 1.8F, 2.9F, 2.0F, 0.0F, false);

		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(0.0021F, -1.1134F, -1.3271F);
		this.left_horns.func_78792_a(this.cube_r10);
		this.setRotationAngle(this.cube_r10, -0.6565F, -0.1249F, 0.308F);
		this.cube_r10.func_78784_a(0, 6).func_228303_a_(-1.0521F, -2.5944F, 0.679F, 2.1F, 3.0F, 2.1F, 0.0F, false);
	}
	
	/**
	 * Left empty because the horns take their whole pose from the head at render time, not from
	 * entity motion.
	 */
	@Override
	public void func_225597_a_(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) { }

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Horns follow the head's pose
		this.horns.func_217177_a(this.field_78116_c);
		// Renders the root, and with it every child box, with the given light, overlay and tint.
		this.horns.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Sets the three rotation fields directly, for use while building the parts.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	/**
	 * Both first-person hooks draw nothing, so the horns never appear in the first-person hand or
	 * leg view.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) { }
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) { }
}
