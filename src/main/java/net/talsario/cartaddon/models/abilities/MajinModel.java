/*
 * Builds a custom BipedModel for LivingEntity types out of a tree of boxes hung under four roots,
 * head, body, leftArm and rightArm, all created once in the constructor. Most solid parts have an
 * overlay twin whose boxes repeat the same position and size, with 0.25F instead of 0.0F as the
 * seventh argument and a different texture offset. The constructor ends by storing the four roots
 * in inherited fields, so func_225597_a_ can let the superclass work on them before it pins their
 * positions to fixed values. func_225598_a_ draws only those four roots, and func_225599_a_ adds a
 * side-dependent shift after the superclass's hand transform.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

public class MajinModel<T extends LivingEntity> extends BipedModel<T> {
	private final ModelRenderer head;
	/**
	 * Every field whose name ends in _r and a number gets its own setRotationAngle call in the
	 * constructor; the other fields keep the angles they start with.
	 */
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
	 * Child of hair with a zero offset, holding copies of cube_r3 to cube_r9 and band_r1 with
	 * 0.25F added.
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
	 * Overlay twin of head's own box; its child turban_r2 matches turban_r1 the same way.
	 */
	private final ModelRenderer headOverlay;
	private final ModelRenderer turban_r2;
	private final ModelRenderer body;
	private final ModelRenderer bodyOverlay;
	private final ModelRenderer leftArm;
	private final ModelRenderer leftArmOver;
	private final ModelRenderer rightArm;
	private final ModelRenderer rightArmOver;

	public MajinModel() {
		super(0.0F);
		// Both 512 values must cover every func_78784_a coordinate used below; the largest used
		// here are 244 across and 250 down.
		field_78090_t = 512;
		field_78089_u = 512;

		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -40.5F, -3.0F);
		// The head box is 14 wide, 13 high and 14 deep, running -7 to 7 across and -12.5 to 0.5
		// vertically about head's point.
		head.func_78784_a(198, 135).func_228303_a_(-7.0F, -12.5F, -7.0F, 14.0F, 13.0F, 14.0F, 0.0F, false);

		feather_r1 = new ModelRenderer(this);
		feather_r1.func_78793_a(0.0F, -19.3F, -7.4F);
		head.func_78792_a(feather_r1);
		setRotationAngle(feather_r1, -0.0873F, 0.0F, 0.0F);
		// A depth of 0.0F makes this a flat 7 by 15 sheet; cube_r1 and cube_r2 below are flat the
		// same way.
		feather_r1.func_78784_a(96, 222).func_228303_a_(-3.5F, -14.5F, 0.0F, 7.0F, 15.0F, 0.0F, 0.0F, false);

		turban_r1 = new ModelRenderer(this);
		turban_r1.func_78793_a(0.0F, -15.5F, 0.0F);
		head.func_78792_a(turban_r1);
		setRotationAngle(turban_r1, -0.0436F, 0.0F, 0.0F);
		turban_r1.func_78784_a(54, 200).func_228303_a_(-7.5F, -3.0F, -7.5F, 15.0F, 7.0F, 15.0F, 0.0F, false);

		beard = new ModelRenderer(this);
		beard.func_78793_a(0.0F, 4.0F, -6.5F);
		head.func_78792_a(beard);
		// The three beard boxes stack top to bottom and narrow as they go: 14 wide from -3.5 to
		// 6.5, 11 wide from 6.5 to 17.5, and 5 wide from 17.5 to 22.5.
		beard.func_78784_a(100, 80).func_228303_a_(-2.5F, 17.5F, -0.5F, 5.0F, 5.0F, 1.0F, 0.0F, false);
		beard.func_78784_a(206, 110).func_228303_a_(-5.5F, 6.5F, -0.5F, 11.0F, 11.0F, 1.0F, 0.0F, false);
		beard.func_78784_a(160, 135).func_228303_a_(-7.0F, -3.5F, -0.5F, 14.0F, 10.0F, 1.0F, 0.0F, false);

		// cube_r1 and cube_r2 mirror each other: pivots at x 1 and -1, turns of 0.1309 and -0.1309
		// on the second angle, and boxes running from 0 to 14 and from -14 to 0.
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
		// hair sits at 64.5 while its children sit between -61 and -92, so the two combine back
		// near the head: -61 + 64.5 = 3.5 and -92 + 64.5 = -27.5. Changing this 64.5 moves every
		// hair box and the whole hair2 copy.
		hair.func_78793_a(0.0F, 64.5F, 5.0F);
		head.func_78792_a(hair);


		// cube_r3 to cube_r9 and band_r1 form a chain whose first angle steps from 3.1416 through
		// -2.9234, -2.6616, -1.9635, -1.2654, -0.9163 and -0.6981 to -0.1309; hair2 repeats the
		// same pivots and angles, so an edit here must be made there too.
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-3.0F, -61.0F, 18.5F);
		hair.func_78792_a(cube_r3);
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
		// A zero offset keeps hair2's children in hair's frame, which is why cube_r10 to cube_r16
		// can reuse the exact pivots of cube_r3 to cube_r9.
		hair2.func_78793_a(0.0F, 0.0F, 0.0F);
		hair.func_78792_a(hair2);


		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-3.0F, -61.0F, 18.5F);
		hair2.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 3.1416F, 0.0F, 0.0F);
		// Matches cube_r3 except for the texture offset and the 0.25F seventh argument; each
		// following box pairs the same way with its counterpart under hair, band_r2 with band_r1.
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
		// The body boxes stack without gaps: the 28-high box runs -29 to -1, then 16 high from -1
		// to 15, 7 high from 15 to 22 and 1 high from 22 to 23.
		body.func_78784_a(0, 149).func_228303_a_(-12.0F, -1.0F, -5.0F, 24.0F, 16.0F, 12.0F, 0.0F, false);
		body.func_78784_a(160, 122).func_228303_a_(-12.0F, 22.0F, -5.0F, 24.0F, 1.0F, 12.0F, 0.0F, false);
		body.func_78784_a(0, 128).func_228303_a_(-13.0F, 15.0F, -6.0F, 26.0F, 7.0F, 14.0F, 0.0F, false);
		body.func_78784_a(0, 0).func_228303_a_(-17.0F, -29.0F, -7.0F, 34.0F, 28.0F, 16.0F, 0.0F, false);

		bodyOverlay = new ModelRenderer(this);
		bodyOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78792_a(bodyOverlay);
		// Repeats three of body's four boxes at 0.25F; the 1-high box from 22 to 23 has no overlay
		// copy.
		bodyOverlay.func_78784_a(72, 149).func_228303_a_(-12.0F, -1.0F, -5.0F, 24.0F, 16.0F, 12.0F, 0.25F, false);
		bodyOverlay.func_78784_a(0, 44).func_228303_a_(-17.0F, -29.0F, -7.0F, 34.0F, 28.0F, 16.0F, 0.25F, false);
		bodyOverlay.func_78784_a(80, 128).func_228303_a_(-13.0F, 15.0F, -6.0F, 26.0F, 7.0F, 14.0F, 0.25F, false);

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(17.6667F, -31.0F, 1.0F);
		// Arm boxes mirror the right arm about x = 0 once pivots are added: 17.6667 - 0.6667 = 17,
		// giving 17 to 35 here, against -16.6667 - 18.3333 = -35, giving -35 to -17 on the right
		// arm. Every box passes false as its last argument and uses its own texture offset
		// instead.
		leftArm.func_78784_a(0, 88).func_228303_a_(-0.6667F, -11.0F, -10.0F, 18.0F, 20.0F, 20.0F, 0.0F, false);
		leftArm.func_78784_a(168, 214).func_228303_a_(17.3333F, -10.0F, -9.0F, 1.0F, 18.0F, 18.0F, 0.0F, false);
		leftArm.func_78784_a(96, 237).func_228303_a_(18.3333F, -9.0F, -8.0F, 1.0F, 16.0F, 16.0F, 0.0F, false);
		leftArm.func_78784_a(144, 149).func_228303_a_(0.3333F, 9.0F, -7.0F, 13.0F, 28.0F, 14.0F, 0.0F, false);
		leftArm.func_78784_a(176, 42).func_228303_a_(-0.6667F, 19.0F, -8.0F, 15.0F, 7.0F, 16.0F, 0.0F, false);

		leftArmOver = new ModelRenderer(this);
		leftArmOver.func_78793_a(0.0F, 0.0F, 0.0F);
		leftArm.func_78792_a(leftArmOver);
		// As with the body, only three of the arm's five boxes get a 0.25F copy; the two 1-wide
		// boxes have none.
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
		
		// Storing the roots in these inherited fields points the superclass's code at this model's
		// parts, so the super call in func_225597_a_ acts on them; this must stay after the roots
		// are built, since before that the fields are still null.
		super.field_78115_e = this.body;
        super.field_78116_c = this.head;
        super.field_178723_h = this.rightArm;
        super.field_178724_i = this.leftArm;
	}

	/**
	 * Draws the four roots, and the boxes under them, with the caller's colour and light; with no
	 * super call, inherited parts that are not among these four are not drawn here.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites, rather than adds to, the three angle fields of the given part; the constructor
	 * calls it right after linking each rotated part to its parent.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		// The super call runs first so the fixed values below replace anything it writes to the
		// same fields; swapping the order would let the superclass's values win.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // These values are reapplied on every call and differ from the constructor's func_78793_a
        // arguments for the same parts: head -38 and -2 here against -40.5 and -3 there, body -10
        // against -11, arms -30 and ±16 against -31, 17.6667 and -16.6667.
        this.head.field_78797_d = -38.0F;
        this.head.field_78798_e = -2.0F;
        this.body.field_78797_d = -10.0F;
        this.rightArm.field_78797_d = -30.0F;
        rightArm.field_78800_c = -16.0F;
        this.leftArm.field_78797_d = -30.0F;
        leftArm.field_78800_c = 16.0F;
	}

	@Override
	public void func_225599_a_(HandSide sideIn, MatrixStack matrixStackIn) {
		super.func_225599_a_(sideIn, matrixStackIn);
        // The first shift flips with the hand: RIGHT gives -(0.5) = -0.5 and LEFT gives -(-0.5) =
        // 0.5, while 1.5 and -0.3 apply to both; it follows the super call, so it adds to the
        // superclass's transform.
        matrixStackIn.func_227861_a_(-(sideIn == HandSide.RIGHT ? .5 : -.5), 1.5, -0.3);
	}
	
}
