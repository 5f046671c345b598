/*
 * Builds a hornet-like morph model from four root groups (antennae, two wings, abdomen), each made
 * of child boxes with fixed pivots, tilts and offsets on a 64 by 64 texture. The constructor must
 * build every part before anything is drawn. Each frame the animation method rewrites only the x
 * rotation of the two wing panels before rendering. The full render draws all four groups. The
 * head and torso methods split those same groups between them, and the first-person hooks adjust
 * the matrix stack.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Every field is final and assigned once in the constructor; only cube_r7 and cube_r8 change after
 * that, and only in their x rotation.
 */
public class SuzumebachiStingerPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {
	private final ModelRenderer antennae;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer left_wing;
	private final ModelRenderer cube_r7;
	private final ModelRenderer right_wing;
	private final ModelRenderer cube_r8;
	private final ModelRenderer abdomen;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;

	public SuzumebachiStingerPointModel() {
		super(1.0F);
		// Texture sheet size; every texture offset used below, up to (52, 41), lies inside this 64
		// by 64 sheet.
		this.field_78090_t = 64;
		this.field_78089_u = 64;

		antennae = new ModelRenderer(this);
		// All four roots pivot at y 24, so child offsets count from there: the antenna pivot at y
		// -34.286 ends up near y -10.286 in model space.
		antennae.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r1 = new ModelRenderer(this);
		// The left antenna is three segments sharing this pivot, tilted 0.1745, 0.8203 and 1.3439
		// radians with shrinking inflation (0.2, 0.15, 0.1), so they chain into a curve; cube_r4
		// to cube_r6 repeat it at x 1.9 with the y rotation negated.
		cube_r1.func_78793_a(-1.9F, -34.286F, -4.4839F);
		antennae.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.8203F, 0.2793F, 0.0F);
		cube_r1.func_78784_a(48, 52).func_228303_a_(-0.5F, -0.9829F, -0.0115F, 1.0F, 2.0F, 1.0F, 0.15F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-1.9F, -34.286F, -4.4839F);
		antennae.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.1745F, 0.2793F, 0.0F);
		cube_r2.func_78784_a(48, 48).func_228303_a_(-0.5F, 0.4048F, 0.4735F, 1.0F, 2.0F, 1.0F, 0.2F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-1.9F, -34.286F, -4.4839F);
		antennae.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 1.3439F, 0.2793F, 0.0F);
		cube_r3.func_78784_a(52, 41).func_228303_a_(-0.5F, -2.445F, 0.4127F, 1.0F, 2.0F, 1.0F, 0.1F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(1.9F, -34.286F, -4.4839F);
		antennae.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 1.3439F, -0.2793F, 0.0F);
		cube_r4.func_78784_a(48, 52).func_228303_a_(-0.5F, -2.445F, 0.4127F, 1.0F, 2.0F, 1.0F, 0.1F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(1.9F, -34.286F, -4.4839F);
		antennae.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.8203F, -0.2793F, 0.0F);
		cube_r5.func_78784_a(52, 41).func_228303_a_(-0.5F, -0.9829F, -0.0115F, 1.0F, 2.0F, 1.0F, 0.15F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(1.9F, -34.286F, -4.4839F);
		antennae.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.1745F, -0.2793F, 0.0F);
		cube_r6.func_78784_a(48, 48).func_228303_a_(-0.5F, 0.4048F, 0.4735F, 1.0F, 2.0F, 1.0F, 0.2F, false);

		left_wing = new ModelRenderer(this);
		left_wing.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r7 = new ModelRenderer(this);
		// The wing pieces are children, so the flap turns each panel about its own pivot at x plus
		// or minus 11.5 and not about the root at y 24.
		cube_r7.func_78793_a(11.5F, -17.5F, 5.0F);
		left_wing.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, -0.3491F, 0.0F);
		// A box with zero depth is a flat 19 by 27 plane, which gives the wing a membrane with no
		// thickness.
		cube_r7.func_78784_a(0, 31).func_228303_a_(-9.5F, -13.5F, 0.0F, 19.0F, 27.0F, 0.0F, 0.0F, false);

		right_wing = new ModelRenderer(this);
		right_wing.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-11.5F, -17.5F, 5.0F);
		right_wing.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.3491F, 0.0F);
		cube_r8.func_78784_a(0, 31).func_228303_a_(-9.5F, -13.5F, 0.0F, 19.0F, 27.0F, 0.0F, 0.0F, true);

		abdomen = new ModelRenderer(this);
		abdomen.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r9 = new ModelRenderer(this);
		// The stinger sits furthest back, at z 27.5763, past the rear of the main body.
		cube_r9.func_78793_a(-0.6F, -8.2684F, 27.5763F);
		abdomen.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.1745F, 0.0F, 0.0F);
		cube_r9.func_78784_a(39, 48).func_228303_a_(0.0F, -0.7536F, -3.3204F, 1.0F, 1.0F, 3.0F, 0.2F, false);
		cube_r9.func_78784_a(39, 48).func_228303_a_(0.2F, -0.7536F, -3.3204F, 1.0F, 1.0F, 3.0F, 0.2F, false);

		cube_r10 = new ModelRenderer(this);
		// cube_r10 and cube_r12 share one pivot but tilt -0.48 and -0.1745, so the narrow box
		// angles away from the large body.
		cube_r10.func_78793_a(0.0F, -12.3184F, 7.5763F);
		abdomen.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.48F, 0.0F, 0.0F);
		cube_r10.func_78784_a(39, 31).func_228303_a_(-2.0F, -0.8277F, -7.0371F, 4.0F, 4.0F, 5.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, -9.8184F, 21.5763F);
		abdomen.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.1745F, 0.0F, 0.0F);
		cube_r11.func_78784_a(39, 41).func_228303_a_(-1.0F, -0.7536F, -1.3204F, 2.0F, 2.0F, 4.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, -12.3184F, 7.5763F);
		abdomen.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.1745F, 0.0F, 0.0F);
		// The largest box, 12 by 12 by 18, forms the main body under the shared 0.1745 downward
		// tilt.
		cube_r12.func_78784_a(0, 0).func_228303_a_(-6.0F, -5.7536F, -4.3204F, 12.0F, 12.0F, 18.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Wings only flap while airborne
		if (!entity.func_233570_aj_()) {
			// The same flap value drives both wings unchanged, since mirroring across x keeps the x
			// rotation and negates only y and z; the wing pieces themselves are mirrored (x 11.5
			// and -11.5, y rotation -0.3491 and 0.3491, last box flag true on the right).
			float flapSpeed = 20.0F;
			float flapAmplitude = 0.6F;

			// The phase grows 20 radians per tick, so one flap cycle (2π/20) takes about 0.31
			// ticks. The angle stays within plus or minus 0.6 radians, about 34 degrees.
			float flap = MathHelper.func_76126_a(ageInTicks * flapSpeed) * flapAmplitude;

			this.cube_r7.field_78795_f = flap;
			this.cube_r8.field_78795_f = flap;

		} else {
			// Back to the constructor's rest angle of 0 once grounded.
			this.cube_r7.field_78795_f = 0.0F;
			this.cube_r8.field_78795_f = 0.0F;
		}
	}

	/**
	 * Writes all three angles in radians; the constructor uses it for the fixed poses, and the
	 * animation later overwrites only x on the wing panels.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		// The parent's hand transform runs first; the shift and roll below are then applied on top
		// of it, because matrix stack operations compose in call order.
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_(0, 0.4D, 0);
		// Rolls about the z axis by -20 degrees for the right hand and 20 for the left, so the two
		// hands tilt symmetrically.
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(side == HandSide.RIGHT ? -20 : 20));
	}

	/**
	 * Draws nothing, so this model shows no arm in first person.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) { }

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Each root draws its children with it, so these four calls cover every box built in the
		// constructor.
		antennae.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_wing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_wing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		abdomen.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void renderHead(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int overlay, float red, float green, float blue, float alpha) {
		// Only the antennae count as head; renderTorso draws the other three groups, so the two
		// together match the full render.
		this.antennae.func_228309_a_(matrixStack, buffer, packedLight, overlay, red, green, blue, alpha);
	}

	public void renderTorso(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int overlay, float red, float green, float blue, float alpha) {
		this.left_wing.func_228309_a_(matrixStack, buffer, packedLight, overlay, red, green, blue, alpha);
		this.right_wing.func_228309_a_(matrixStack, buffer, packedLight, overlay, red, green, blue, alpha);
		this.abdomen.func_228309_a_(matrixStack, buffer, packedLight, overlay, red, green, blue, alpha);
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			// Both branches use the same offset of -0.8 on y and 0.3 on z and the same scale of
			// 1.5. They differ only in the sign of the 60 degree turn about y and in which
			// inherited leg part is drawn.
			matrixStack.func_227861_a_(0, -0.8, 0.3);
			matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60));
			// The leg drawn here is inherited from the parent model rather than built in this
			// constructor.
			field_178721_j.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(0,  -0.8, 0.3);
			matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60));
			field_178722_k.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}
}
