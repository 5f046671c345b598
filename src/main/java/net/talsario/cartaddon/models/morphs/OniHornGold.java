/*
 * Builds a fixed two-horn head piece for a morph and draws it so that it follows the angles of
 * field_78116_c. The constructor runs once and assembles a tree: a root horn, two side branches,
 * and four stacked boxes on each branch. After construction, the only thing that changes is the
 * root's angles, which the render method copies from field_78116_c each frame before drawing the
 * whole tree. The animation hook and both first-person hooks are empty.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class OniHornGold<T extends LivingEntity> extends MorphModel<T> {
	public OniHornGold() {
		super(0.0F);
		// Both sizes are 32, and the offsets passed to func_78784_a below, up to (14, 14), are
		// laid out against them, so changing either value shifts every box's texture mapping.
		field_78090_t = 32;
		field_78089_u = 32;

		horn = new ModelRenderer(this);
		// The root sits at the origin with no rotation of its own, so the only angles it ever
		// holds are the ones copied onto it at render time.
		horn.func_78793_a(0.0F, 0.0F, 0.0F);
		

		horn_left = new ModelRenderer(this);
		// Mirror pair: horn_right uses this point with x negated (2.3237 against -2.3237) and the
		// opposite y angle (-0.1309 against 0.1309), so both must change together to keep the
		// horns symmetric.
		horn_left.func_78793_a(2.3237F, -9.7577F, -3.4978F);
		horn.func_78792_a(horn_left);
		setRotationAngle(horn_left, 0.0F, -0.1309F, 0.0F);

		cube_r1 = new ModelRenderer(this);
		// The four boxes step down this branch in y (-1.6423, -0.2423, 2.3577, 4.7577), and their
		// cross-section grows through 1.0, 1.2, 1.4 and 1.6. Each box is centred in x on its own
		// point, for example min -0.5 with width 1.0.
		cube_r1.func_78793_a(0.0513F, -1.6423F, -0.4772F);
		horn_left.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -1.5805F, -0.2411F, -0.0408F);
		cube_r1.func_78784_a(7, 14).func_228303_a_(-0.5F, -1.5F, -2.4F, 1.0F, 1.0F, 2.2F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.3513F, -0.2423F, -1.2772F);
		horn_left.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -1.982F, -0.2411F, -0.0408F);
		cube_r2.func_78784_a(11, 10).func_228303_a_(-0.6F, -1.6F, -2.4F, 1.2F, 1.2F, 2.2F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.3513F, 2.3577F, -1.7772F);
		horn_left.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -1.7641F, -0.1562F, 0.0166F);
		cube_r3.func_78784_a(11, 0).func_228303_a_(-0.7F, -1.7F, -2.9F, 1.4F, 1.4F, 2.7F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0763F, 4.7577F, -0.2022F);
		horn_left.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -1.0485F, -0.1562F, 0.0166F);
		cube_r4.func_78784_a(0, 0).func_228303_a_(-0.8F, -1.8F, -2.9F, 1.6F, 1.6F, 2.7F, 0.0F, false);

		horn_right = new ModelRenderer(this);
		horn_right.func_78793_a(-2.3237F, -9.7577F, -3.4978F);
		horn.func_78792_a(horn_right);
		setRotationAngle(horn_right, 0.0F, 0.1309F, 0.0F);
		

		cube_r5 = new ModelRenderer(this);
		// Each right-side box negates its left twin's x offset and its y and z angles. The box
		// corners repeat unchanged because a span such as -0.5 to 0.5 is its own mirror image in
		// x.
		cube_r5.func_78793_a(-0.0513F, -1.6423F, -0.4772F);
		horn_right.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -1.5805F, 0.2411F, 0.0408F);
		cube_r5.func_78784_a(14, 14).func_228303_a_(-0.5F, -1.5F, -2.4F, 1.0F, 1.0F, 2.2F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-0.3513F, -0.2423F, -1.2772F);
		horn_right.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -1.982F, 0.2411F, 0.0408F);
		cube_r6.func_78784_a(0, 12).func_228303_a_(-0.6F, -1.6F, -2.4F, 1.2F, 1.2F, 2.2F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-0.3513F, 2.3577F, -1.7772F);
		horn_right.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -1.7641F, 0.1562F, -0.0166F);
		cube_r7.func_78784_a(11, 5).func_228303_a_(-0.7F, -1.7F, -2.9F, 1.4F, 1.4F, 2.7F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-0.0763F, 4.7577F, -0.2022F);
		horn_right.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -1.0485F, 0.1562F, -0.0166F);
		cube_r8.func_78784_a(0, 6).func_228303_a_(-0.8F, -1.8F, -2.9F, 1.6F, 1.6F, 2.7F, 0.0F, false);
	}
	private final ModelRenderer horn;
	private final ModelRenderer horn_left;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer horn_right;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;

	/**
	 * Left empty, so the horns get no per-frame motion of their own; they move only through the
	 * angles copied in the render method.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The angles must be copied before the draw call; if the two calls were swapped, the horns
		// would be drawn with the previous frame's angles.
		horn.func_217177_a(this.field_78116_c);
		horn.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// All three angles are overwritten outright rather than added to, so the constructor's
		// values are the complete rotation of each part.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Both first-person hooks draw nothing, so this model adds no geometry to the first-person arm
	 * or leg views.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) { }

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) { }
}
