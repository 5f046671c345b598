/*
 * Builds a pair of curled horns for the head and draws them using the angles of field_78116_c. The
 * constructor assembles one tree: a root and two branches placed 22 units down, each holding five
 * boxes whose points lie 28.0268 units back up. The net offset between those two values is what
 * places the horns on the head. Rendering copies field_78116_c's angles onto the root and draws
 * the tree, while the per-frame animation and first-person hooks add nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class OniHornPinch<T extends LivingEntity> extends MorphModel<T> {
	public OniHornPinch() {
		super(0.0F);
		field_78090_t = 32;
		field_78089_u = 32;

		horn = new ModelRenderer(this);
		horn.func_78793_a(0.0F, 0.0F, 0.0F);
		

		horn_left = new ModelRenderer(this);
		// The branch sits at y 22 and its boxes at -28.0268, so relative to the root they land at
		// 22 - 28.0268 = -6.0268. Changing only one of these offsets moves the whole horn.
		horn_left.func_78793_a(0.0F, 22.0F, 0.0F);
		horn.func_78792_a(horn_left);
		

		cube_r1 = new ModelRenderer(this);
		// cube_r1 alone uses a different point, shifted by -0.5 in x and -1 in z from the (0,
		// -28.0268, -2.0956) shared by the other four. It also has near-half-turn x and z angles
		// (3.09 and -3.0826).
		cube_r1.func_78793_a(-0.5F, -28.0268F, -3.0956F);
		horn_left.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 3.09F, 0.8013F, -3.0826F);
		// Box lengths are 2.7 except the last, which is 3.0. Cross-sections grow through 1.2, 1.4,
		// 1.6, 1.8 and 2.0 from cube_r1 to cube_r5.
		cube_r1.func_78784_a(0, 18).func_228303_a_(-2.7137F, -0.9093F, 4.9835F, 2.7F, 1.2F, 1.2F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -28.0268F, -2.0956F);
		horn_left.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 2.9998F, 1.0952F, 3.101F);
		cube_r2.func_78784_a(0, 15).func_228303_a_(-1.9406F, -1.0897F, 5.3318F, 2.7F, 1.4F, 1.4F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -28.0268F, -2.0956F);
		horn_left.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.596F, 1.4886F, 0.6635F);
		cube_r3.func_78784_a(11, 5).func_228303_a_(-0.8542F, -1.0559F, 5.1946F, 2.7F, 1.6F, 1.6F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, -28.0268F, -2.0956F);
		horn_left.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0634F, 1.1005F, 0.1244F);
		cube_r4.func_78784_a(0, 10).func_228303_a_(-0.6502F, -1.1533F, 4.7962F, 2.7F, 1.8F, 1.8F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, -28.0268F, -2.0956F);
		horn_left.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.1978F, 0.6294F, 0.2714F);
		cube_r5.func_78784_a(0, 0).func_228303_a_(-0.5233F, -1.3523F, 4.3006F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		horn_right = new ModelRenderer(this);
		horn_right.func_78793_a(0.0F, 22.0F, 0.0F);
		horn.func_78792_a(horn_right);
		

		cube_r6 = new ModelRenderer(this);
		// Right-side boxes mirror the left: the x offset and the y and z angles flip sign, and min
		// x becomes -(min x + length). For example, -(-2.7137 + 2.7) = 0.0137 here, and -(-1.9406
		// + 2.7) = -0.7594 for cube_r7.
		cube_r6.func_78793_a(0.5F, -28.0268F, -3.0956F);
		horn_right.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 3.09F, -0.8013F, 3.0826F);
		// Only this box passes true as the final argument; the other nine boxes in this model pass
		// false.
		cube_r6.func_78784_a(0, 18).func_228303_a_(0.0137F, -0.9093F, 4.9835F, 2.7F, 1.2F, 1.2F, 0.0F, true);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, -28.0268F, -2.0956F);
		horn_right.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 2.9998F, -1.0952F, -3.101F);
		// Right-side func_78784_a offsets do not repeat the left ones. This side uses (9, 15),
		// (11, 10), (11, 0) and (0, 5), against (0, 15), (11, 5), (0, 10) and (0, 0) on the left;
		// only cube_r1 and cube_r6 share (0, 18).
		cube_r7.func_78784_a(9, 15).func_228303_a_(-0.7594F, -1.0897F, 5.3318F, 2.7F, 1.4F, 1.4F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, -28.0268F, -2.0956F);
		horn_right.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.596F, -1.4886F, -0.6635F);
		cube_r8.func_78784_a(11, 10).func_228303_a_(-1.8458F, -1.0559F, 5.1946F, 2.7F, 1.6F, 1.6F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, -28.0268F, -2.0956F);
		horn_right.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0634F, -1.1005F, -0.1244F);
		cube_r9.func_78784_a(11, 0).func_228303_a_(-2.0498F, -1.1533F, 4.7962F, 2.7F, 1.8F, 1.8F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.0F, -28.0268F, -2.0956F);
		horn_right.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.1978F, -0.6294F, -0.2714F);
		cube_r10.func_78784_a(0, 5).func_228303_a_(-2.4767F, -1.3523F, 4.3006F, 3.0F, 2.0F, 2.0F, 0.0F, false);
	}
	private final ModelRenderer horn;
	private final ModelRenderer horn_left;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer horn_right;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;

	/**
	 * This hook is empty, so the horns have no motion except what the render method copies onto
	 * the root.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The angles go onto the root before drawing, so both horns follow field_78116_c for the
		// current frame rather than the previous one.
		horn.func_217177_a(this.field_78116_c);
		horn.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// The values are absolute and replace any earlier angles, so the constructor's calls fully
		// define each part's rotation.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * No first-person geometry: both hooks leave the arm and leg views without horns.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) { }

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) { }
}
