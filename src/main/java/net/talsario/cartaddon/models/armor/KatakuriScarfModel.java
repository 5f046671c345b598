/*
 * Builds a two-part scarf model on top of BipedModel out of fixed geometry that is laid down once
 * in the constructor. ScarfTop and ScarfBottom are the two roots. Twenty-nine cube_r parts are
 * created, offset, angled with setRotationAngle and linked under one root: cube_r1 to cube_r15
 * under ScarfTop, cube_r16 to cube_r29 under ScarfBottom. At draw time func_225598_a_ first hands
 * each root a different inherited BipedModel part, then draws both roots with the caller's matrix
 * stack, buffer, light, overlay and colour. The pose override passes its arguments straight to
 * BipedModel.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Nothing in this class reads the entity; T only types the argument of the inherited pose method.
 */
public class KatakuriScarfModel<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Root of the upper half. Its own box uses sizes 10, 4, 10, and every part from cube_r1 to
	 * cube_r15 is attached to it.
	 */
	private final ModelRenderer ScarfTop;
	/**
	 * cube_r1 to cube_r15 are assigned once and read only inside the constructor; after that they
	 * are reached through ScarfTop alone.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	/**
	 * Root of the lower half. Its own box uses sizes 18, 4, 6, and cube_r16 to cube_r29 are
	 * attached to it.
	 */
	private final ModelRenderer ScarfBottom;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;

	/**
	 * Every part follows the same steps: create it against this model, set its offset with
	 * func_78793_a, link it to its root with func_78792_a, angle it with setRotationAngle, then
	 * add one or two textured boxes.
	 */
	public KatakuriScarfModel() {
		super(1.0f);
		this.field_78090_t = 128; // texture size 128x128
		this.field_78089_u = 128;
		
		ScarfTop = new ModelRenderer(this);
		ScarfTop.func_78793_a(0.0F, 0.0F, 0.0F);
		// Start -5 with size 10 spans -5 to 5, so this box is centred on zero in x and z.
		ScarfTop.func_78784_a(0, 10).func_228303_a_(-5.0F, -3.0F, -5.0F, 10.0F, 4.0F, 10.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-2.9465F, 0.9187F, 2.1381F);
		ScarfTop.func_78792_a(cube_r1);
		// 1.5708 is a quarter turn in radians. cube_r5 and cube_r6 use -1.5708, the opposite
		// quarter turn.
		setRotationAngle(cube_r1, 0.0F, 1.5708F, 0.0F);
		cube_r1.func_78784_a(40, 28).func_228303_a_(0.0F, -2.0F, -1.5F, 0.0F, 1.0F, 9.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -3.2164F, -5.9763F);
		ScarfTop.func_78792_a(cube_r2);
		// cube_r4 repeats this part exactly, except that its Z angle is +3.1416 instead of -3.1416
		// and its final box flag is false instead of true. Both angles are half turns within
		// rounding, so the two copies overlap and differ mainly in that flag.
		setRotationAngle(cube_r2, 1.789F, 0.0F, -3.1416F);
		cube_r2.func_78784_a(61, 22).func_228303_a_(-5.0F, 0.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, true);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-1.0F, -1.383F, -5.0358F);
		ScarfTop.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 2.4435F, 0.0F, 3.1416F);
		cube_r3.func_78784_a(28, 51).func_228303_a_(-2.0F, -0.5F, 0.3358F, 2.0F, 1.0F, 0.0F, 0.0F, true);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, -3.2164F, -5.9763F);
		ScarfTop.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 1.789F, 0.0F, 3.1416F);
		cube_r4.func_78784_a(61, 22).func_228303_a_(-5.0F, 0.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		// 5.001 here and -4.999 in cube_r6 each sit 0.001 above ±5, just off the edges of
		// ScarfTop's box.
		cube_r5.func_78793_a(5.001F, 2.0F, 0.0F);
		ScarfTop.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, -1.5708F, 0.0F);
		cube_r5.func_78784_a(32, 47).func_228303_a_(-5.0F, -1.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-4.999F, 2.0F, 0.0F);
		ScarfTop.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, -1.5708F, 0.0F);
		cube_r6.func_78784_a(39, 31).func_228303_a_(-5.0F, -1.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, true);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-5.4536F, -3.2104F, 0.0F);
		ScarfTop.func_78792_a(cube_r7);
		// Mirror of cube_r13: the x offset and the Y and Z angles flip sign, 5.4536 and 1.5708
		// with 1.1345 there.
		setRotationAngle(cube_r7, 0.0F, -1.5708F, -1.1345F);
		cube_r7.func_78784_a(48, 59).func_228303_a_(-5.0F, -0.5F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, true);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(3.0F, -1.383F, -5.0358F);
		ScarfTop.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 2.4435F, 0.0F, -3.1416F);
		cube_r8.func_78784_a(58, 56).func_228303_a_(-2.0F, -0.5F, 0.3358F, 4.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-6.0F, -1.766F, 5.6428F);
		ScarfTop.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.6981F, 0.0F, 0.0F);
		// Box starts 1 and 7 added to the part's x offset of -6 give -5 and 1. At width 4 the two
		// boxes cover -5 to -1 and 1 to 5, one on each side of x = 0.
		cube_r9.func_78784_a(0, 11).func_228303_a_(1.0F, 0.0F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, true);
		cube_r9.func_78784_a(30, 58).func_228303_a_(7.0F, 0.0F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(0.0F, -3.3007F, 5.9537F);
		ScarfTop.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -1.2654F, 0.0F, 0.0F);
		cube_r10.func_78784_a(20, 71).func_228303_a_(-5.0F, 0.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, 1.9914F, -5.1305F);
		ScarfTop.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.1309F, 0.0F, 0.0F);
		cube_r11.func_78784_a(32, 44).func_228303_a_(-5.0F, -1.0F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		// Offset 11 plus box start -16 gives -5; width 10 then reaches 5, matching the span of
		// ScarfTop's own box.
		cube_r12.func_78793_a(11.0F, 2.4647F, 5.3237F);
		ScarfTop.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.2182F, 0.0F, 0.0F);
		cube_r12.func_78784_a(40, 23).func_228303_a_(-16.0F, -1.5F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(5.4536F, -3.2104F, 0.0F);
		ScarfTop.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 1.5708F, 1.1345F);
		cube_r13.func_78784_a(40, 22).func_228303_a_(-5.0F, -0.5F, 0.0F, 10.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.0F, -1.383F, 5.3214F);
		ScarfTop.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -0.6981F, 0.0F, 0.0F);
		cube_r14.func_78784_a(28, 50).func_228303_a_(-1.0F, -0.5F, 0.0F, 2.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-3.0F, -1.383F, -5.0358F);
		ScarfTop.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 2.4435F, 0.0F, 3.1416F);
		cube_r15.func_78784_a(0, 11).func_228303_a_(-2.0F, -0.5F, 0.3358F, 4.0F, 1.0F, 0.0F, 0.0F, false);

		ScarfBottom = new ModelRenderer(this);
		ScarfBottom.func_78793_a(0.0F, 0.0F, 0.0F);
		ScarfBottom.func_78784_a(0, 0).func_228303_a_(-9.0F, -1.0F, -3.0F, 18.0F, 4.0F, 6.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.0F, 3.4217F, -3.2687F);
		ScarfBottom.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -2.5744F, 0.0F, -3.1416F);
		// cube_r16 and cube_r17 mirror front and back: z offsets ±3.2687 and X angles ∓2.5744.
		// cube_r21 repeats cube_r17 with Z +3.1416 and the flag false.
		cube_r16.func_78784_a(24, 26).func_228303_a_(-9.0F, -0.5F, 0.0F, 18.0F, 2.0F, 0.0F, 0.0F, true);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0.0F, 3.4217F, 3.2687F);
		ScarfBottom.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 2.5744F, 0.0F, -3.1416F);
		cube_r17.func_78784_a(24, 24).func_228303_a_(-9.0F, -0.5F, 0.0F, 18.0F, 2.0F, 0.0F, 0.0F, true);

		cube_r18 = new ModelRenderer(this);
		// Pairs with cube_r28: offsets ±9.4527 and sign-flipped Y and Z angles. The box starts
		// differ (-5 here, -1 there), so the 6-wide boxes do not sit as exact reflections.
		cube_r18.func_78793_a(9.4527F, -1.2122F, -2.0F);
		ScarfBottom.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0F, 1.5708F, 1.1345F);
		cube_r18.func_78784_a(52, 44).func_228303_a_(-5.0F, -1.5F, 0.0F, 6.0F, 2.0F, 0.0F, 0.0F, true);

		cube_r19 = new ModelRenderer(this);
		// 20 and 6 added to -15 give 5 and -9, so these 4-wide boxes cover 5 to 9 and -9 to -5,
		// the two ends of ScarfBottom's -9 to 9 span.
		cube_r19.func_78793_a(-15.0F, 2.2651F, -3.806F);
		ScarfBottom.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.5672F, 0.0F, 0.0F);
		cube_r19.func_78784_a(58, 57).func_228303_a_(20.0F, -1.5F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, false);
		cube_r19.func_78784_a(30, 15).func_228303_a_(6.0F, -1.5F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		// -7 plus -2 gives -9 and -7 plus 12 gives 5. Each box is 4 wide, so they reach -9 to -5
		// and 5 to 9.
		cube_r20.func_78793_a(-7.0F, 1.4222F, 3.2678F);
		ScarfBottom.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.5672F, 0.0F, 0.0F);
		cube_r20.func_78784_a(49, 66).func_228303_a_(-2.0F, -0.5F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, true);
		cube_r20.func_78784_a(56, 43).func_228303_a_(12.0F, -0.5F, 0.0F, 4.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(0.0F, 3.4217F, 3.2687F);
		ScarfBottom.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 2.5744F, 0.0F, 3.1416F);
		cube_r21.func_78784_a(24, 24).func_228303_a_(-9.0F, -0.5F, 0.0F, 18.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		// Mirrored by cube_r29 through x offset ±9.342 and Z angle ±2.7925. The box has size 0
		// along its first axis.
		cube_r22.func_78793_a(9.342F, 3.9397F, 0.0F);
		ScarfBottom.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 3.1416F, 0.0F, 2.7925F);
		cube_r22.func_78784_a(48, 48).func_228303_a_(0.0F, -1.0F, -3.0F, 0.0F, 2.0F, 6.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		// cube_r23 and cube_r26 are mirrored through x offsets ±4 and Z angles ±3.1416. Their box
		// starts, -5 and 1, are given separately and are not sign flips of each other.
		cube_r23.func_78793_a(4.0F, -1.3007F, -3.9537F);
		ScarfBottom.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 1.8762F, 0.0F, 3.1416F);
		cube_r23.func_78784_a(16, 42).func_228303_a_(-5.0F, -1.0F, 0.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r24 = new ModelRenderer(this);
		// 10 plus -5 gives 5 and 10 plus -19 gives -9, so the two boxes again flank the x span of
		// ScarfBottom.
		cube_r24.func_78793_a(10.0F, -1.3007F, 3.9537F);
		ScarfBottom.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, -1.2654F, 0.0F, 0.0F);
		cube_r24.func_78784_a(16, 40).func_228303_a_(-5.0F, -1.0F, 0.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);
		cube_r24.func_78784_a(0, 13).func_228303_a_(-19.0F, -1.0F, 0.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r25 = new ModelRenderer(this);
		// Mirror of cube_r27: x offset ±9.2509, Y angle ±1.5708 and Z angle ±2.618.
		cube_r25.func_78793_a(-9.2509F, 1.4325F, 0.0F);
		ScarfBottom.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.0F, -1.5708F, -2.618F);
		cube_r25.func_78784_a(42, 0).func_228303_a_(-3.0F, -0.5F, 0.0F, 6.0F, 1.0F, 0.0F, 0.0F, true);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(-4.0F, -1.3007F, -3.9537F);
		ScarfBottom.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 1.8762F, 0.0F, -3.1416F);
		cube_r26.func_78784_a(50, 62).func_228303_a_(1.0F, -1.0F, 0.0F, 4.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(9.2509F, 1.4325F, 0.0F);
		ScarfBottom.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 0.0F, 1.5708F, 2.618F);
		cube_r27.func_78784_a(56, 42).func_228303_a_(-3.0F, -0.5F, 0.0F, 6.0F, 1.0F, 0.0F, 0.0F, false);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(-9.4527F, -1.2122F, -2.0F);
		ScarfBottom.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 0.0F, -1.5708F, -1.1345F);
		cube_r28.func_78784_a(52, 44).func_228303_a_(-1.0F, -1.5F, 0.0F, 6.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(-9.342F, 3.9397F, 0.0F);
		ScarfBottom.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 3.1416F, 0.0F, -2.7925F);
		cube_r29.func_78784_a(61, 19).func_228303_a_(0.0F, -1.0F, -3.0F, 0.0F, 2.0F, 6.0F, 0.0F, false);
	}

	/**
	 * Passes all six arguments unchanged to BipedModel and adds nothing of its own.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Both roots receive their inherited part before any drawing. ScarfTop takes field_78116_c
		// and ScarfBottom takes field_78115_e, so the two halves can be placed independently.
		this.ScarfTop.func_217177_a(field_78116_c);
		this.ScarfBottom.func_217177_a(field_78115_e);
		// Only the two roots are drawn here. Every cube_r part appears only through the link its
		// root received in the constructor.
		this.ScarfBottom.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.ScarfTop.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Called once for each cube_r part in the constructor. Nothing else in this class changes
	 * these angles afterwards.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		// The three values overwrite whatever the fields held before, so repeated calls do not add
		// up.
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
