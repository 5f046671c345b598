/*
 * Builds a cape for a biped model: a back panel, side and front flaps, shoulder pads with hanging
 * arm pieces, and shoulder plates and collar pieces, all hung from one root part. The constructor
 * wires the parts into a tree, so a parent's pivot and rotation carry into every child. Each
 * animation step tilts the back panel by an angle derived from how far the entity moved since its
 * previous position. The shoulder pads turn back by the same angle, and the arm pieces get a
 * further offset. Rendering copies the body's pose onto the root and draws the whole tree in one
 * call.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Every part is final and built once per instance; per frame, only the X rotations of capeback,
 * the two shoulder pads and the two arm pieces change.
 */
public class RogerCapeModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer cape;
	private final ModelRenderer capeback;
	private final ModelRenderer capeleftsholderpad2;
	private final ModelRenderer capeleftsholderpad1;
	private final ModelRenderer capeleftsholderpad1_r1;
	private final ModelRenderer capeleftarm;
	private final ModelRenderer capeleft;
	private final ModelRenderer capefrontleft;
	private final ModelRenderer caperightsholderpad2;
	private final ModelRenderer caperightarm;
	private final ModelRenderer caperightsholderpad1;
	private final ModelRenderer caperightsholderpad1_r1;
	private final ModelRenderer caperight;
	private final ModelRenderer capefrontright;
	private final ModelRenderer caperightsholder;
	private final ModelRenderer capeleftsholder;
	private final ModelRenderer capeleftcollar1;
	private final ModelRenderer capeleftcollar2;
	private final ModelRenderer caperightcollar1;
	private final ModelRenderer caperightcollar2;

	public RogerCapeModel() {
		super(0.0f);
		// The texture is 128 by 128; every texture offset below falls inside it.
		field_78090_t = 128;
		field_78089_u = 128;

		// This is the root of the tree, and its pivot is overwritten at render time by the body's
		// pose, so this value only holds until the first render.
		cape = new ModelRenderer(this);
		cape.func_78793_a(0.0F, 0.5F, 0.0F);
		capeback = new ModelRenderer(this);
		capeback.func_78793_a(-0.5F, -0.5F, 2.5F);
		cape.func_78792_a(capeback);
		// A box with one zero dimension draws a single flat plane; the back, side and front flaps,
		// shoulder plates and collars are all built this way.
		capeback.func_78784_a(0, 0).func_228303_a_(-8.0F, 0.0F, 0.0F, 17.0F, 22.0F, 0.0F, 0.001F, false);

		capeleftsholderpad2 = new ModelRenderer(this);
		capeleftsholderpad2.func_78793_a(6.4F, 0.0F, 0.0F);
		capeback.func_78792_a(capeleftsholderpad2);
		capeleftsholderpad2.func_78784_a(65, 68).func_228303_a_(0.0F, 0.0F, -5.5F, 5.0F, 3.0F, 6.0F, 0.0F, false);

		capeleftsholderpad1 = new ModelRenderer(this);
		capeleftsholderpad1.func_78793_a(0.0F, 0.0F, 0.0F);
		capeleftsholderpad2.func_78792_a(capeleftsholderpad1);

		capeleftsholderpad1_r1 = new ModelRenderer(this);
		capeleftsholderpad1_r1.func_78793_a(2.5F, -0.1F, -2.5F);
		capeleftsholderpad1.func_78792_a(capeleftsholderpad1_r1);
		// Angles are in radians; 0.1134 rad is a roll of about 6.5 degrees.
		setRotationAngle(capeleftsholderpad1_r1, 0.0F, 0.0F, 0.1134F);
		capeleftsholderpad1_r1.func_78784_a(70, 18).func_228303_a_(-2.5F, -0.5F, -3.0F, 5.0F, 1.0F, 6.0F, -0.01F, false);

		capeleftarm = new ModelRenderer(this);
		capeleftarm.func_78793_a(0.0F, 0.0F, 0.0F);
		capeleftsholderpad2.func_78792_a(capeleftarm);
		capeleftarm.func_78784_a(36, 79).func_228303_a_(2.6F, 1.0F, -4.5F, 2.0F, 12.0F, 4.0F, 0.0F, false);
		capeleftarm.func_78784_a(62, 105).func_228303_a_(2.6F, 10.0F, -4.5F, 2.0F, 3.0F, 4.0F, 0.1F, false);
		capeleftarm.func_78784_a(108, 37).func_228303_a_(3.8F, 9.6F, -3.5F, 1.0F, 2.0F, 2.0F, 0.1F, false);
		capeleftarm.func_78784_a(83, 42).func_228303_a_(3.9F, 10.5F, -3.0F, 1.0F, 1.0F, 1.0F, 0.1F, false);

		capeleft = new ModelRenderer(this);
		// The back panel spans x -8 to 9, so the side flaps sit on its two edges (pivots at 9 and
		// -8) and run 5 units forward, where the front flaps hang from z -5.
		capeleft.func_78793_a(9.0F, 0.0F, 0.0F);
		capeback.func_78792_a(capeleft);
		capeleft.func_78784_a(54, 51).func_228303_a_(0.0F, 0.0F, -5.0F, 0.0F, 22.0F, 5.0F, 0.001F, false);

		capefrontleft = new ModelRenderer(this);
		capefrontleft.func_78793_a(0.0F, 0.0F, -5.0F);
		capeleft.func_78792_a(capefrontleft);
		capefrontleft.func_78784_a(17, 68).func_228303_a_(-3.0F, 0.0F, 0.0F, 3.0F, 22.0F, 0.0F, 0.001F, false);

		caperightsholderpad2 = new ModelRenderer(this);
		caperightsholderpad2.func_78793_a(-6.4F, 0.0F, 0.0F);
		capeback.func_78792_a(caperightsholderpad2);
		caperightsholderpad2.func_78784_a(70, 0).func_228303_a_(-4.0F, 0.0F, -5.5F, 5.0F, 3.0F, 6.0F, 0.0F, false);

		caperightarm = new ModelRenderer(this);
		// This pivot is shifted by (0.5, 0, -2.5), so the boxes land at x -10 to -8 and z -4.5 to
		// -0.5 in capeback space, mirroring the left arm's x 9 to 11 about the back panel's centre
		// at x 0.5.
		caperightarm.func_78793_a(0.5F, 0.0F, -2.5F);
		caperightsholderpad2.func_78792_a(caperightarm);
		caperightarm.func_78784_a(49, 79).func_228303_a_(-4.1F, 1.0F, -2.0F, 2.0F, 12.0F, 4.0F, 0.0F, false);
		caperightarm.func_78784_a(90, 105).func_228303_a_(-4.1F, 10.0F, -2.0F, 2.0F, 3.0F, 4.0F, 0.1F, false);
		caperightarm.func_78784_a(11, 110).func_228303_a_(-4.4F, 10.5F, -0.5F, 1.0F, 1.0F, 1.0F, 0.1F, false);
		caperightarm.func_78784_a(108, 42).func_228303_a_(-4.3F, 9.6F, -1.0F, 1.0F, 2.0F, 2.0F, 0.1F, false);

		caperightsholderpad1 = new ModelRenderer(this);
		caperightsholderpad1.func_78793_a(0.5F, 0.0F, -2.5F);
		caperightsholderpad2.func_78792_a(caperightsholderpad1);

		caperightsholderpad1_r1 = new ModelRenderer(this);
		caperightsholderpad1_r1.func_78793_a(-2.0F, -0.2F, 0.0F);
		caperightsholderpad1.func_78792_a(caperightsholderpad1_r1);
		setRotationAngle(caperightsholderpad1_r1, 0.0F, 0.0F, -0.1134F);
		caperightsholderpad1_r1.func_78784_a(65, 78).func_228303_a_(-2.5F, -0.5F, -3.0F, 5.0F, 1.0F, 6.0F, -0.01F, false);

		caperight = new ModelRenderer(this);
		caperight.func_78793_a(-8.0F, 0.0F, 0.0F);
		capeback.func_78792_a(caperight);
		caperight.func_78784_a(25, 62).func_228303_a_(0.0F, 0.0F, -5.0F, 0.0F, 22.0F, 5.0F, 0.001F, false);

		capefrontright = new ModelRenderer(this);
		capefrontright.func_78793_a(0.0F, 0.0F, -5.0F);
		caperight.func_78792_a(capefrontright);
		capefrontright.func_78784_a(82, 45).func_228303_a_(0.0F, 0.0F, 0.0F, 3.0F, 22.0F, 0.0F, 0.001F, false);

		// The shoulder plates and collars hang from the root, not from capeback, so they keep the
		// body's pose and never swing.
		caperightsholder = new ModelRenderer(this);
		caperightsholder.func_78793_a(-3.5F, -0.51F, -2.5F);
		cape.func_78792_a(caperightsholder);
		caperightsholder.func_78784_a(88, 78).func_228303_a_(-6.0F, 0.0F, 0.0F, 6.0F, 0.0F, 5.0F, 0.0F, false);

		capeleftsholder = new ModelRenderer(this);
		capeleftsholder.func_78793_a(3.5F, -0.51F, -2.5F);
		cape.func_78792_a(capeleftsholder);
		capeleftsholder.func_78784_a(89, 48).func_228303_a_(0.0F, 0.0F, 0.0F, 6.0F, 0.0F, 5.0F, 0.0F, false);

		capeleftcollar1 = new ModelRenderer(this);
		capeleftcollar1.func_78793_a(5.2F, -3.5F, -2.3F);
		cape.func_78792_a(capeleftcollar1);
		capeleftcollar1.func_78784_a(39, 105).func_228303_a_(0.0F, 0.0F, 0.0F, 0.0F, 3.0F, 5.0F, 0.0F, false);

		capeleftcollar2 = new ModelRenderer(this);
		capeleftcollar2.func_78793_a(5.3F, -2.5F, 0.2F);
		cape.func_78792_a(capeleftcollar2);
		setRotationAngle(capeleftcollar2, 0.0F, 0.0F, -0.0873F);
		capeleftcollar2.func_78784_a(103, 105).func_228303_a_(0.0F, -1.0F, -2.5F, 0.0F, 2.0F, 5.0F, 0.0F, false);

		caperightcollar1 = new ModelRenderer(this);
		caperightcollar1.func_78793_a(-5.2F, -3.5F, -2.3F);
		cape.func_78792_a(caperightcollar1);
		caperightcollar1.func_78784_a(105, 96).func_228303_a_(0.0F, 0.0F, 0.0F, 0.0F, 3.0F, 5.0F, 0.0F, false);

		caperightcollar2 = new ModelRenderer(this);
		caperightcollar2.func_78793_a(-5.3F, -2.5F, 0.2F);
		cape.func_78792_a(caperightcollar2);
		setRotationAngle(caperightcollar2, 0.0F, 0.0F, 0.0873F);
		caperightcollar2.func_78784_a(0, 106).func_228303_a_(0.0F, -1.0F, -2.5F, 0.0F, 2.0F, 5.0F, 0.0F, false);
	}

	/**
	 * The swing comes only from the entity's squared distance between its current and previous
	 * positions and from its walk distance; the limb and head arguments are not used.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount,
								  float ageInTicks, float netHeadYaw, float headPitch) {
		// the cape swings back further the faster the entity moves
		double dist = entity.func_70092_e(entity.field_70169_q,
				entity.field_70167_r, entity.field_70166_s);
		// A positive distance up to 0.02 is raised by 0.02, so every positive distance ends above
		// 0.02, while zero stays zero. For example, 0.01 becomes 0.03.
		if (dist > 0 && dist <= 0.02) dist = dist + 0.02;

		// Degrees, clamped to 0..70: a distance of 0 gives -1, which is clamped to 0; 0.03 gives
		// 29; 0.05 gives 49; anything from 0.071 up gives 70.
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);

		// After the bump above, this is true exactly when the distance was positive.
		boolean isMoving = dist > 0.02;

		if (isMoving) {
			// This adds up to ±6 degrees, from the sine of the walk distance interpolated between
			// the last and current tick by the tick fraction. The result can leave 0..70: 70 plus
			// 6 gives 76.
			angle += MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F,
					entity.field_70141_P, entity.field_70140_Q)) * 6;
		}

		// Rotation about X in radians; capeback carries all of its children with it.
		capeback.field_78795_f = (float) Math.toRadians(angle);

		// The pads are children of capeback, so rotating them by -angle cancels its tilt and keeps
		// them level with the root.
		caperightsholderpad2.field_78795_f = (float) Math.toRadians(-angle);
		capeleftsholderpad2.field_78795_f = (float) Math.toRadians(-angle);
		// The arm pieces sit under the pads, so their net tilt is angle minus 20 degrees while
		// moving; for example, angle 29 gives a net 9. When still, the distance is 0, so the net
		// tilt is 0.
		caperightarm.field_78795_f = (float) Math.toRadians(angle - (!isMoving?0:20));
		capeleftarm.field_78795_f = (float) Math.toRadians(angle - (!isMoving?0:20));

	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The copy takes the body's rotation and pivot onto the root, so the z pivot must be set
		// after it or it would be lost.
		this.cape.func_217177_a(field_78115_e);
		cape.field_78798_e = 0.2F;
		this.cape.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Sets all three rotation angles, in radians; the constructor uses it for the fixed tilts of
	 * the pads and collars.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
