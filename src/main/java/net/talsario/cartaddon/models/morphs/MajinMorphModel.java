/*
 * Builds a morph model as a tree of ModelRenderer parts, then poses and draws it each frame. The
 * constructor creates four roots (head, body, leftArm, rightArm) and attaches every other part
 * beneath one of them with func_78792_a. It then stores the roots in inherited fields.
 * func_225597_a_ rewrites angles and offsets from the entity's movement, sneaking and swing state,
 * and chooses between two swing styles using EntityStatsCapability's isBlackLeg flag.
 * func_225598_a_ draws the four roots, while renderFirstPersonArm and func_225599_a_ adjust a
 * MatrixStack for a single arm.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class MajinMorphModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root of the head tree: feather_r1, turban_r1, beard, hair and headOverlay are attached
	 * beneath it, so the yaw and pitch written to head in func_225597_a_ carry all of them along.
	 */
	private final ModelRenderer head;
	private final ModelRenderer feather_r1;
	private final ModelRenderer turban_r1;
	private final ModelRenderer beard;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer hair;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer band_r1;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	/**
	 * Nested inside hair; each of its eight children repeats one of hair's eight box-carrying
	 * children, with the same position, angle and first six box floats. The last float is 0.25F
	 * instead of 0.0F, and each takes a different texture offset.
	 */
	private final ModelRenderer hair2;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer band_r2;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	/**
	 * Repeats head's own box, and through turban_r2 repeats turban_r1's, each with 0.25F in place
	 * of 0.0F.
	 */
	private final ModelRenderer headOverlay;
	private final ModelRenderer turban_r2;
	private final ModelRenderer body;
	/**
	 * Repeats three of body's four pieces with 0.25F; the piece built from func_78784_a(160, 122)
	 * has no counterpart here.
	 */
	private final ModelRenderer bodyOverlay;
	private final ModelRenderer leftArm;
	/**
	 * Repeats three of leftArm's five pieces with 0.25F; the two pieces whose fourth float is 1.0F
	 * are not repeated.
	 */
	private final ModelRenderer leftArmOver;
	private final ModelRenderer rightArm;
	/**
	 * Repeats three of rightArm's five pieces with 0.25F; as on the left, the two pieces whose
	 * fourth float is 1.0F are left out.
	 */
	private final ModelRenderer rightArmOver;

	public MajinMorphModel() {
		super(0);

		field_78090_t = 512;  // Size in pixels
		field_78089_u = 512;

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -40.5F, -3.0F);
		head.func_78784_a(198, 135).func_228303_a_(-7.0F, -12.5F, -7.0F, 14.0F, 13.0F, 14.0F, 0.0F, false);
		feather_r1 = new ModelRenderer(this);
		feather_r1.func_78793_a(0.0F, -19.3F, -7.4F);
		head.func_78792_a(feather_r1);
		setRotationAngle(feather_r1, -0.0873F, 0.0F, 0.0F);
		feather_r1.func_78784_a(96, 222).func_228303_a_(-3.5F, -14.5F, 0.0F, 7.0F, 15.0F, 0.0F, 0.0F, false);
		turban_r1 = new ModelRenderer(this);
		turban_r1.func_78793_a(0.0F, -15.5F, 0.0F);
		head.func_78792_a(turban_r1);
		setRotationAngle(turban_r1, -0.0436F, 0.0F, 0.0F);
		turban_r1.func_78784_a(54, 200).func_228303_a_(-7.5F, -3.0F, -7.5F, 15.0F, 7.0F, 15.0F, 0.0F, false);
		beard = new ModelRenderer(this);
		beard.func_78793_a(0.0F, 4.0F, -6.5F);
		head.func_78792_a(beard);
		beard.func_78784_a(100, 80).func_228303_a_(-2.5F, 17.5F, -0.5F, 5.0F, 5.0F, 1.0F, 0.0F, false);
		beard.func_78784_a(206, 110).func_228303_a_(-5.5F, 6.5F, -0.5F, 11.0F, 11.0F, 1.0F, 0.0F, false);
		beard.func_78784_a(160, 135).func_228303_a_(-7.0F, -3.5F, -0.5F, 14.0F, 10.0F, 1.0F, 0.0F, false);
		// cube_r1 and cube_r2 mirror each other: x offsets of 1.0F and -1.0F, y angles of 0.1309F
		// and -0.1309F, and first-axis spans of 0..14 and -14..0.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.0F, -3.5F, -0.5F);
		beard.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.1309F, 0.0F);
		cube_r1.func_78784_a(116, 177).func_228303_a_(0.0F, -10.0F, 0.0F, 14.0F, 10.0F, 0.0F, 0.0F, false);
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-1.0F, -3.5F, -0.5F);
		beard.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, -0.1309F, 0.0F);
		cube_r2.func_78784_a(176, 65).func_228303_a_(-14.0F, -10.0F, 0.0F, 14.0F, 10.0F, 0.0F, 0.0F, false);
		hair = new ModelRenderer(this);
		// hair is offset 64.5F from head while its children use values from -61F to -92F on the
		// same axis, so combined they sit between 3.5F and -27.5F relative to head (for example
		// -91.0F + 64.5F = -26.5F).
		hair.func_78793_a(0.0F, 64.5F, 5.0F);
		head.func_78792_a(hair);
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-3.0F, -61.0F, 18.5F);
		hair.func_78792_a(cube_r3);
		// The hair pivots run through 3.1416F (about π), -2.9234F, -2.6616F, -1.9635F, -1.2654F,
		// -0.9163F, -0.6981F and -0.1309F. Each angle is paired with its own pivot position, so
		// changing one without the other breaks the chain's shape.
		setRotationAngle(cube_r3, 3.1416F, 0.0F, 0.0F);
		cube_r3.func_78784_a(68, 242).func_228303_a_(-0.5F, -15.5F, -8.5F, 7.0F, 21.0F, 6.0F, 0.0F, false);
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-2.0F, -78.0F, 16.5F);
		hair.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -2.9234F, 0.0F, 0.0F);
		cube_r4.func_78784_a(0, 239).func_228303_a_(-2.5F, -13.5F, -8.5F, 9.0F, 19.0F, 8.0F, 0.0F, false);
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-1.0F, -88.0F, 13.5F);
		hair.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -2.6616F, 0.0F, 0.0F);
		cube_r5.func_78784_a(232, 110).func_228303_a_(-4.5F, -7.5F, -8.0F, 11.0F, 13.0F, 9.0F, 0.0F, false);
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, -91.0F, 10.5F);
		hair.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -1.9635F, 0.0F, 0.0F);
		cube_r6.func_78784_a(230, 0).func_228303_a_(-6.5F, -5.5F, -8.0F, 13.0F, 11.0F, 10.0F, 0.0F, false);
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(1.0F, -91.0F, 5.5F);
		hair.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -1.2654F, 0.0F, 0.0F);
		cube_r7.func_78784_a(206, 87).func_228303_a_(-8.5F, -5.5F, -8.0F, 15.0F, 11.0F, 12.0F, 0.0F, false);
		band_r1 = new ModelRenderer(this);
		band_r1.func_78793_a(0.0F, -92.0F, 1.5F);
		hair.func_78792_a(band_r1);
		setRotationAngle(band_r1, -0.9163F, 0.0F, 0.0F);
		band_r1.func_78784_a(240, 189).func_228303_a_(-5.5F, 0.0F, -5.5F, 11.0F, 5.0F, 10.0F, 0.0F, false);
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, -87.0F, -2.5F);
		hair.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.6981F, 0.0F, 0.0F);
		cube_r8.func_78784_a(244, 219).func_228303_a_(-5.0F, -3.0F, -5.5F, 10.0F, 8.0F, 9.0F, 0.0F, false);
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, -82.0863F, -5.9545F);
		hair.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.1309F, 0.0F, 0.0F);
		cube_r9.func_78784_a(0, 219).func_228303_a_(-5.5F, -4.0F, -5.5F, 11.0F, 7.0F, 13.0F, 0.0F, false);
		hair2 = new ModelRenderer(this);
		// A zero offset keeps hair2's children in exactly hair's frame, which is what lets them
		// reuse hair's numbers unchanged.
		hair2.func_78793_a(0.0F, 0.0F, 0.0F);
		hair.func_78792_a(hair2);
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-3.0F, -61.0F, 18.5F);
		hair2.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 3.1416F, 0.0F, 0.0F);
		cube_r10.func_78784_a(164, 250).func_228303_a_(-0.5F, -15.5F, -8.5F, 7.0F, 21.0F, 6.0F, 0.25F, false);
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-2.0F, -78.0F, 16.5F);
		hair2.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -2.9234F, 0.0F, 0.0F);
		cube_r11.func_78784_a(34, 242).func_228303_a_(-2.5F, -13.5F, -8.5F, 9.0F, 19.0F, 8.0F, 0.25F, false);
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-1.0F, -88.0F, 13.5F);
		hair2.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -2.6616F, 0.0F, 0.0F);
		cube_r12.func_78784_a(238, 42).func_228303_a_(-4.5F, -7.5F, -8.0F, 11.0F, 13.0F, 9.0F, 0.25F, false);
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.0F, -91.0F, 10.5F);
		hair2.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -1.9635F, 0.0F, 0.0F);
		cube_r13.func_78784_a(230, 21).func_228303_a_(-6.5F, -5.5F, -8.0F, 13.0F, 11.0F, 10.0F, 0.25F, false);
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(1.0F, -91.0F, 5.5F);
		hair2.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -1.2654F, 0.0F, 0.0F);
		cube_r14.func_78784_a(114, 214).func_228303_a_(-8.5F, -5.5F, -8.0F, 15.0F, 11.0F, 12.0F, 0.25F, false);
		band_r2 = new ModelRenderer(this);
		band_r2.func_78793_a(0.0F, -92.0F, 1.5F);
		hair2.func_78792_a(band_r2);
		setRotationAngle(band_r2, -0.9163F, 0.0F, 0.0F);
		band_r2.func_78784_a(244, 204).func_228303_a_(-5.5F, 0.0F, -5.5F, 11.0F, 5.0F, 10.0F, 0.25F, false);
		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.0F, -87.0F, -2.5F);
		hair2.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -0.6981F, 0.0F, 0.0F);
		cube_r15.func_78784_a(244, 236).func_228303_a_(-5.0F, -3.0F, -5.5F, 10.0F, 8.0F, 9.0F, 0.25F, false);
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.0F, -82.0863F, -5.9545F);
		hair2.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.1309F, 0.0F, 0.0F);
		cube_r16.func_78784_a(48, 222).func_228303_a_(-5.5F, -4.0F, -5.5F, 11.0F, 7.0F, 13.0F, 0.25F, false);
		headOverlay = new ModelRenderer(this);
		// Same zero-offset reason as hair2: headOverlay's box and turban_r2 reuse head's and
		// turban_r1's numbers only because they share head's frame.
		headOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		head.func_78792_a(headOverlay);
		headOverlay.func_78784_a(198, 162).func_228303_a_(-7.0F, -12.5F, -7.0F, 14.0F, 13.0F, 14.0F, 0.25F, false);
		turban_r2 = new ModelRenderer(this);
		turban_r2.func_78793_a(0.0F, -15.5F, 0.0F);
		headOverlay.func_78792_a(turban_r2);
		setRotationAngle(turban_r2, -0.0436F, 0.0F, 0.0F);
		turban_r2.func_78784_a(206, 65).func_228303_a_(-7.5F, -3.0F, -7.5F, 15.0F, 7.0F, 15.0F, 0.25F, false);
		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, -11.0F, 0.0F);
		body.func_78784_a(0, 149).func_228303_a_(-12.0F, -1.0F, -5.0F, 24.0F, 16.0F, 12.0F, 0.0F, false);
		body.func_78784_a(160, 122).func_228303_a_(-12.0F, 22.0F, -5.0F, 24.0F, 1.0F, 12.0F, 0.0F, false);
		body.func_78784_a(0, 128).func_228303_a_(-13.0F, 15.0F, -6.0F, 26.0F, 7.0F, 14.0F, 0.0F, false);
		body.func_78784_a(0, 0).func_228303_a_(-17.0F, -29.0F, -7.0F, 34.0F, 28.0F, 16.0F, 0.0F, false);
		bodyOverlay = new ModelRenderer(this);
		bodyOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78792_a(bodyOverlay);
		bodyOverlay.func_78784_a(72, 149).func_228303_a_(-12.0F, -1.0F, -5.0F, 24.0F, 16.0F, 12.0F, 0.25F, false);
		bodyOverlay.func_78784_a(0, 44).func_228303_a_(-17.0F, -29.0F, -7.0F, 34.0F, 28.0F, 16.0F, 0.25F, false);
		bodyOverlay.func_78784_a(80, 128).func_228303_a_(-13.0F, 15.0F, -6.0F, 26.0F, 7.0F, 14.0F, 0.25F, false);
		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(17.6667F, -31.0F, 1.0F);
		leftArm.func_78784_a(0, 88).func_228303_a_(-0.6667F, -11.0F, -10.0F, 18.0F, 20.0F, 20.0F, 0.0F, false);
		leftArm.func_78784_a(168, 214).func_228303_a_(17.3333F, -10.0F, -9.0F, 1.0F, 18.0F, 18.0F, 0.0F, false);
		leftArm.func_78784_a(96, 237).func_228303_a_(18.3333F, -9.0F, -8.0F, 1.0F, 16.0F, 16.0F, 0.0F, false);
		leftArm.func_78784_a(144, 149).func_228303_a_(0.3333F, 9.0F, -7.0F, 13.0F, 28.0F, 14.0F, 0.0F, false);
		leftArm.func_78784_a(176, 42).func_228303_a_(-0.6667F, 19.0F, -8.0F, 15.0F, 7.0F, 16.0F, 0.0F, false);
		leftArmOver = new ModelRenderer(this);
		leftArmOver.func_78793_a(0.0F, 0.0F, 0.0F);
		leftArm.func_78792_a(leftArmOver);
		leftArmOver.func_78784_a(0, 177).func_228303_a_(0.3333F, 9.0F, -7.0F, 13.0F, 28.0F, 14.0F, 0.25F, false);
		leftArmOver.func_78784_a(100, 40).func_228303_a_(-0.6667F, -11.0F, -10.0F, 18.0F, 20.0F, 20.0F, 0.25F, false);
		leftArmOver.func_78784_a(116, 191).func_228303_a_(-0.6667F, 19.0F, -8.0F, 15.0F, 7.0F, 16.0F, 0.25F, false);
		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-16.6667F, -31.0F, 1.0F);
		rightArm.func_78784_a(54, 177).func_228303_a_(-15.3333F, 19.0F, -8.0F, 15.0F, 7.0F, 16.0F, 0.0F, false);
		rightArm.func_78784_a(206, 214).func_228303_a_(-19.3333F, -10.0F, -9.0F, 1.0F, 18.0F, 18.0F, 0.0F, false);
		rightArm.func_78784_a(130, 237).func_228303_a_(-20.3333F, -9.0F, -8.0F, 1.0F, 16.0F, 16.0F, 0.0F, false);
		rightArm.func_78784_a(152, 80).func_228303_a_(-14.3333F, 9.0F, -7.0F, 13.0F, 28.0F, 14.0F, 0.0F, false);
		rightArm.func_78784_a(76, 88).func_228303_a_(-18.3333F, -11.0F, -10.0F, 18.0F, 20.0F, 20.0F, 0.0F, false);
		rightArmOver = new ModelRenderer(this);
		rightArmOver.func_78793_a(0.0F, 0.0F, 0.0F);
		rightArm.func_78792_a(rightArmOver);
		rightArmOver.func_78784_a(176, 0).func_228303_a_(-14.3333F, 9.0F, -7.0F, 13.0F, 28.0F, 14.0F, 0.25F, false);
		rightArmOver.func_78784_a(100, 0).func_228303_a_(-18.3333F, -11.0F, -10.0F, 18.0F, 20.0F, 20.0F, 0.25F, false);
		rightArmOver.func_78784_a(178, 191).func_228303_a_(-15.3333F, 19.0F, -8.0F, 15.0F, 7.0F, 16.0F, 0.25F, false);

		// Pointing the inherited fields at these roots means superclass code reading
		// field_78116_c, field_78115_e, field_178724_i or field_178723_h acts on this model's
		// parts. This can only happen after the roots are built, hence it comes last.
		super.field_78116_c = this.head;
		super.field_78115_e = this.body;
		super.field_178724_i = this.leftArm;
		super.field_178723_h = this.rightArm;
	}

	@Override
	public void func_225597_a_(final LivingEntity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch) {
		// Whenever func_184599_cB() exceeds 4, the first head branch wins regardless of
		// field_205061_a or swimming.
		final boolean isFlying = entity.func_184599_cB() > 4;
		final boolean swimming = entity.func_213314_bj();
		// 0.017453292F is π/180, the degrees-to-radians factor; a netHeadYaw of 90 becomes about
		// 1.5708.
		this.head.field_78796_g = netHeadYaw * 0.017453292F;
		// Three exclusive cases follow. The first is a fixed -0.7853982F (−π/4). When
		// field_205061_a is positive, func_205060_a is called with that field, targeting −π/4
		// while func_213314_bj() is true and the scaled headPitch otherwise. In every other case
		// the scaled headPitch is used directly.
		if (isFlying) {
			this.head.field_78795_f = -0.7853982F;
		} else if (this.field_205061_a > 0.0F) {
			if (swimming) {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -0.7853982F, this.field_205061_a);
			} else {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * 0.017453292F, this.field_205061_a);
			}
		} else {
			this.head.field_78795_f = headPitch * 0.017453292F;
			// The 0.6 cap exists only in this branch: headPitch 45 gives 0.785 and is cut to 0.6,
			// while 20 gives 0.349 and stays; negative values are not limited.
			if (this.head.field_78795_f > 0.6) this.head.field_78795_f = 0.6F;
		}

		// A divisor of 1.0F leaves all four swing terms unchanged.
		final float divisor = 1.0F;
		// The added 3.1415927F shifts rightArm's phase by π from leftArm's, so the arms swing in
		// opposition; field_178722_k shares rightArm's phase and field_178721_j shares leftArm's.
		// Arms are scaled by 0.8 × 0.5 = 0.4 × limbSwingAmount and the other two by 0.7 ×
		// limbSwingAmount, so a limbSwingAmount of 0 sets all four to 0.
		this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 0.8F * limbSwingAmount * 0.5F / divisor;
		this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / divisor;
		this.field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / divisor;
		this.field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 0.7F * limbSwingAmount / divisor;

		// Any non-empty stack from func_184614_ca() tilts rightArm a further -0.15 on top of its
		// swing.
		if (!entity.func_184614_ca().func_190926_b()) {
			this.rightArm.field_78795_f += -0.15F;
		}
		// Most values here are changed with += and -=, so the result depends on what the fields
		// held before this call. Only body's field_78795_f, head's field_78798_e and the two
		// inherited parts' field_78798_e are set outright.
		if (entity.func_213453_ef()) {
			this.body.field_78795_f = 0.2F;
			this.body.field_78798_e -= 2.0F;
			this.body.field_78797_d += 4.0F;
			this.rightArm.field_78795_f -= 0.3F;
			this.rightArm.field_78798_e -= 6.5F;
			this.rightArm.field_78797_d += 1.5F;
			this.leftArm.field_78795_f -= 0.3F;
			this.leftArm.field_78798_e -= 6.5F;
			this.leftArm.field_78797_d += 1.5F;
			this.field_178721_j.field_78798_e = 1.0F;
			this.field_178721_j.field_78797_d -= 1.0F;
			this.field_178722_k.field_78798_e = 1.0F;
			this.field_178722_k.field_78797_d -= 1.0F;
			this.head.field_78798_e = -6.0F;
			this.head.field_78797_d += 8.0F;
		}

		// field_217112_c is refreshed from entity.field_70733_aJ on every call; at 0.0F or below
		// neither swing branch runs and the values set above stand.
		this.field_217112_c = entity.field_70733_aJ;
		// isBlackLeg picks which part the swing drives: the inherited field_178721_j in the first
		// branch, rightArm in the second.
		final boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		if (this.field_217112_c > 0.0F) {
			if (isBlackLeg) {
				// Body yaw takes the square root of the progress, multiplies by 6.2831855F (2π)
				// and scales by 0.2F; the same yaw is then added to both inherited parts.
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;
				this.field_178721_j.field_78796_g += this.body.field_78796_g;
				this.field_178722_k.field_78796_g += this.body.field_78796_g;
				// These steps compute swing = 1 − (1 − p)⁴ by squaring twice: for p = 0.5, 1 − p =
				// 0.5, squared twice gives 0.0625, so swing = 0.9375.
				float swing = 1.0F - this.field_217112_c;
				swing *= swing;
				swing *= swing;
				swing = 1.0F - swing;
				final float swingOffset = MathHelper.func_76126_a(swing * 3.1415927F);
				// The -(pitch − 0.7F) factor is 0.7 for a level head and 0.1 at the 0.6 cap, then
				// multiplied by 0.75. A lowered head therefore shrinks this term.
				final float swingTilt = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The target's pitch starts from rightArm's current pitch, not its own, then
				// subtracts 1.5 × swingOffset plus swingTilt. The sum is computed in double and
				// cast back to float.
				this.field_178721_j.field_78795_f = (float) (this.rightArm.field_78795_f - (swingOffset * 1.5 + swingTilt));
				this.field_178721_j.field_78796_g += this.body.field_78796_g * 2.0F;
			} else {
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;
				// rightArm's field_78798_e and field_78800_c are assigned outright from the body
				// yaw, scaled by 12 and -15. Each swing frame therefore replaces whatever the
				// sneaking block or constructor left there.
				this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
				this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 15.0F;
				this.rightArm.field_78796_g += this.body.field_78796_g;
				// leftArm gets a field_78798_e scaled by -5, and the body yaw is added to both its
				// yaw and its pitch.
				this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.leftArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78795_f += this.body.field_78796_g;
				float swing = 1.0F - this.field_217112_c;
				swing *= swing;
				swing *= swing;
				swing = 1.0F - swing;
				final float swingOffset = MathHelper.func_76126_a(swing * 3.1415927F);
				final float swingTilt = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// Same eased subtraction as the other branch, but with 1.2 instead of 1.5, and
				// applied to rightArm itself.
				this.rightArm.field_78795_f = (float) (this.rightArm.field_78795_f - (swingOffset * 1.2 + swingTilt));
				this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
				// Adds a field_78808_h term scaled by -0.4F; this is the only place the pose
				// method touches that field.
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -0.4F;
			}
		}
	}

	@Override
	public void func_225598_a_(final MatrixStack matrixStack, final IVertexBuilder buffer, final int packedLight, final int packedOverlay, final float red, final float green, final float blue, final float alpha) {
		// Only the four roots are drawn, each with the same light, overlay and colour arguments.
		// Every other part reaches the screen through the root it was attached to in the
		// constructor.
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Writes x, y and z to field_78795_f, field_78796_g and field_78808_h; the constructor uses it
	 * to fix each pivot part's angles once.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		// Any side other than HandSide.RIGHT takes the left branch, with the rotation sign and x
		// translation mirrored. matrixStack is changed in place and not restored, so callers
		// should push and pop around the call. The overlay argument is not used;
		// OverlayTexture.field_229196_a_ is passed instead.
		if (side == HandSide.RIGHT) {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10.0F));
			matrixStack.func_227861_a_(1.45, 2.0, 0.4);
			rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		} else {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10.0F));
			matrixStack.func_227861_a_(-1.45, 2.0, 0.4);
			leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {

	}

	@Override
	public void func_225599_a_(final HandSide side, final MatrixStack matrixStack) {
		// super runs first, so this offset is applied after whatever transform super added: -0.5
		// for RIGHT and 0.5 otherwise, plus 1.5 and -0.3.
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_((side == HandSide.RIGHT) ? -0.5 : 0.5, 1.5, -0.3);
	}
}
