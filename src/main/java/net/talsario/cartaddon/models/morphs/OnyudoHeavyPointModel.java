/*
 * Builds and animates a large humanoid morph body: the constructor assembles a tree of textured
 * boxes under six root parts on a 512 by 512 texture. The roots are the inherited head
 * (field_78116_c), body, two arms and two legs, and the cube_r pieces hang under them with fixed
 * tilts. Each frame, func_225597_a_ resets the roots and then layers idle breathing and arm sway,
 * a walk cycle, a crouch offset and an attack slam on top. func_225598_a_ draws only the six
 * roots, and their children follow through the part tree. The first-person methods draw one arm or
 * leg alone after shifting the caller's matrix stack.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * T is bound to LivingEntity, so the animation code can read swing progress and crouch state from
 * any entity it receives.
 */
public class OnyudoHeavyPointModel<T extends LivingEntity> extends MorphModel<T>
{
	/**
	 * Torso root; cube_r1 to cube_r10 and the collar are attached as its children, so they inherit
	 * every tilt and bob the animation puts on the body.
	 */
	private final ModelRenderer body;
	/**
	 * Each cube_r part exists only to give one or two boxes their own pivot and tilt; the
	 * constructor sets those angles once and the animation code never touches them.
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
	/**
	 * Child of body that carries the nine small collar boxes and the tilted pieces cube_r11 to
	 * cube_r16.
	 */
	private final ModelRenderer collar;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer right_arm;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer left_arm;
	/**
	 * Extra pivot between left_arm and its boxes, holding a fixed Z tilt; the animation resets
	 * only left_arm, so this tilt survives every frame.
	 */
	private final ModelRenderer left_arm_rotation;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer right_leg;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer left_leg;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;
	private final ModelRenderer cube_r37;
	private final ModelRenderer cube_r38;
	private final ModelRenderer cube_r39;
	private final ModelRenderer cube_r40;
	private final ModelRenderer cube_r41;
	private final ModelRenderer cube_r42;

	public OnyudoHeavyPointModel() {
		super(1.0F);
		
		// Texture width and height; texture offsets in this constructor reach past 250, so the
		// texture image must be laid out on this 512 by 512 grid.
		this.field_78090_t = 512; this.field_78089_u = 512;

		// Replaces the inherited head part; its rotation point at y -45 plus a box spanning y -19
		// to 0 puts the top of the head at y -64 in model space.
		this.field_78116_c = new ModelRenderer(this);
		this.field_78116_c.func_78793_a(0.0F, -45.0F, -2.0F);
		// Box arguments are the corner x, y, z, then width, height, depth, an inflation amount and
		// the mirror flag.
		this.field_78116_c.func_78784_a(115, 124).func_228303_a_(-10.0F, -19.0F, -10.0F, 21.0F, 19.0F, 20.0F, 0.0F, false);
		
		body = new ModelRenderer(this);
		// The y of -23 is the resting height that the animation method restores before adding
		// breathing and walking offsets.
		body.func_78793_a(0.0F, -23.0F, 0.0F);
		body.func_78784_a(0, 51).func_228303_a_(-22.5F, 8.9F, -14.2F, 46.0F, 9.0F, 26.0F, 0.0F, false);
		body.func_78784_a(0, 0).func_228303_a_(-23.5F, -7.1F, -17.2F, 48.0F, 21.0F, 29.0F, 0.0F, false);
		body.func_78784_a(0, 87).func_228303_a_(-19.5F, -16.1F, -15.2F, 41.0F, 9.0F, 27.0F, 0.0F, false);
		// Inflation 1.0 grows this box by one unit on every side while its texture area stays
		// sized for 33 by 6 by 24.
		body.func_78784_a(0, 124).func_228303_a_(-16.5F, -23.1F, -13.4F, 33.0F, 6.0F, 24.0F, 1.0F, false);
		
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-17.4F, -22.9F, -5.5F);
		body.func_78792_a(cube_r1);
		// 1.5708 is a quarter turn in radians; cube_r2 below is the matching plate at x +17.4 with
		// the Y and Z angles negated.
		setRotationAngle(cube_r1, 0.0F, -1.5708F, 1.5272F);
		// A depth of 0 makes this box a flat plane rather than a solid.
		cube_r1.func_78784_a(1, 248).func_228303_a_(-8.0F, 0.0F, 1.0F, 24.0F, 11.0F, 0.0F, 0.0F, false);
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(17.4F, -22.7F, 2.6F);
		body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 1.5708F, -1.5272F);
		cube_r2.func_78784_a(1, 248).func_228303_a_(-8.0F, 0.0F, 1.0F, 24.0F, 11.0F, 0.0F, 0.0F, false);
		
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.5F, -19.3F, 9.6F);
		body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.3491F, 0.0F, 0.0F);
		cube_r3.func_78784_a(25, 237).func_228303_a_(-17.0F, 0.0F, 1.0F, 33.0F, 11.0F, 0.0F, 0.0F, false);
		
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.5F, -22.6F, -14.1F);
		body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.7854F, 0.0F, 0.0F);
		cube_r4.func_78784_a(25, 237).func_228303_a_(-17.0F, 0.0F, 1.0F, 33.0F, 11.0F, 0.0F, 0.0F, false);
		
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(24.4F, 13.7F, 13.4F);
		body.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.2618F, -1.5708F, 0.0F);
		cube_r5.func_78784_a(137, 116).func_228303_a_(-26.0F, 0.0F, 0.0F, 26.0F, 7.0F, 0.0F, 0.0F, false);
		
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-23.4F, 13.8F, 13.2F);
		body.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.2618F, -1.5708F, 0.0F);
		cube_r6.func_78784_a(137, 108).func_228303_a_(-26.0F, 0.0F, 0.0F, 26.0F, 7.0F, 0.0F, 0.0F, false);
		
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(2.5F, 13.9F, 11.8F);
		body.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.2618F, 0.0F, 0.0F);
		cube_r7.func_78784_a(137, 100).func_228303_a_(-25.0F, 0.0F, 0.0F, 46.0F, 7.0F, 0.0F, 0.0F, false);
		
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(2.5F, 13.9F, -14.2F);
		body.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -0.2618F, 0.0F, 0.0F);
		cube_r8.func_78784_a(137, 92).func_228303_a_(-25.0F, 0.0F, 0.0F, 46.0F, 7.0F, 0.0F, 0.0F, false);
		
		// cube_r9 and cube_r10 reuse the same texture area (146, 164) with different pivots and
		// tilts.
		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-2.5F, 26.0F, -7.5F);
		body.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.4363F, 0.0F, 0.0F);
		cube_r9.func_78784_a(146, 164).func_228303_a_(-8.0F, -17.0F, -5.0F, 20.0F, 12.0F, 15.0F, 0.0F, false);
		
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-2.5F, 12.6F, -1.8F);
		body.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0436F, 0.0F, 0.0F);
		cube_r10.func_78784_a(146, 164).func_228303_a_(-8.0F, -0.5081F, -7.2401F, 20.0F, 12.0F, 15.0F, 0.0F, false);
		
		// Each collar box is 2 units across, inflated by 1; the boxes climb in y and step outward
		// on either side of x 0 to form two arcs.
		collar = new ModelRenderer(this);
		collar.func_78793_a(0.4F, -10.0F, -17.0F);
		body.func_78792_a(collar);
		collar.func_78784_a(253, 182).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 1.0F, false);
		collar.func_78784_a(253, 182).func_228303_a_(-5.3F, -3.0F, 0.0F, 2.0F, 2.0F, 2.0F, 1.0F, false);
		collar.func_78784_a(253, 182).func_228303_a_(-9.3F, -4.0F, 0.0F, 2.0F, 2.0F, 2.0F, 1.0F, false);
		collar.func_78784_a(253, 182).func_228303_a_(-12.3F, -6.0F, 1.0F, 2.0F, 2.0F, 2.0F, 1.0F, false);
		collar.func_78784_a(253, 182).func_228303_a_(-13.3F, -8.0F, 2.0F, 2.0F, 2.0F, 2.0F, 1.0F, false);
		collar.func_78784_a(253, 182).func_228303_a_(3.1F, -3.0F, 0.0F, 2.0F, 2.0F, 2.0F, 1.0F, false);
		collar.func_78784_a(253, 182).func_228303_a_(7.1F, -4.0F, 0.0F, 2.0F, 2.0F, 2.0F, 1.0F, false);
		collar.func_78784_a(253, 182).func_228303_a_(10.1F, -6.0F, 1.0F, 2.0F, 2.0F, 2.0F, 1.0F, false);
		collar.func_78784_a(253, 182).func_228303_a_(11.7F, -8.0F, 2.0F, 2.0F, 2.0F, 2.0F, 1.0F, false);
		
		// cube_r11, cube_r12 and cube_r16 sit at negative x and cube_r13 to cube_r15 at positive
		// x, each side with its own small tilt set.
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-14.45F, -1.1F, -0.2F);
		collar.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.2618F, 0.0F, 0.0436F);
		cube_r11.func_78784_a(248, 189).func_228303_a_(0.0F, -7.0F, 0.0F, 1.0F, 7.0F, 1.0F, 0.0F, false);
		
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-13.45F, 2.4F, -0.7F);
		collar.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.2618F, 0.0F, 0.0436F);
		cube_r12.func_78784_a(253, 191).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 3.0F, 2.0F, 0.0F, false);
		
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(14.05F, 0.8F, -0.1F);
		collar.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.2608F, -0.0226F, -0.0407F);
		cube_r13.func_78784_a(253, 187).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(14.55F, 2.3F, -0.6F);
		collar.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -0.2608F, -0.0226F, -0.0407F);
		cube_r14.func_78784_a(253, 191).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 3.0F, 2.0F, 0.0F, false);
		
		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(13.55F, -1.2F, -0.1F);
		collar.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -0.2608F, -0.0226F, -0.0407F);
		cube_r15.func_78784_a(248, 189).func_228303_a_(0.0F, -7.0F, 0.0F, 1.0F, 7.0F, 1.0F, 0.0F, false);
		
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-13.95F, 0.9F, -0.2F);
		collar.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.2618F, 0.0F, 0.0436F);
		cube_r16.func_78784_a(253, 187).func_228303_a_(-1.0F, -2.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		
		right_arm = new ModelRenderer(this);
		// Arm pieces attach straight to this root, so its reset and animated angles swing all five
		// of them together.
		right_arm.func_78793_a(-17.0F, -34.0F, 0.0F);
		
		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-16.6F, 21.4F, -29.5F);
		right_arm.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 1.5708F, -0.9163F, -1.3526F);
		// Both boxes share cube_r17's tilt, so they move as one rigid piece.
		cube_r17.func_78784_a(62, 129).func_228303_a_(4.0F, 4.0332F, 4.1724F, 9.0F, 7.0F, 2.0F, 0.0F, false);
		cube_r17.func_78784_a(67, 199).func_228303_a_(3.0F, 1.0332F, -7.8276F, 9.0F, 13.0F, 13.0F, 0.0F, false);
		
		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-16.6F, 22.4F, -21.8F);
		right_arm.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 1.5708F, -0.9163F, -1.3526F);
		cube_r18.func_78784_a(112, 220).func_228303_a_(6.0F, -2.9668F, -6.8276F, 6.0F, 10.0F, 11.0F, 0.0F, false);
		
		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-13.5F, 9.0F, -7.1F);
		right_arm.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 1.5708F, -0.9163F, -1.3526F);
		cube_r19.func_78784_a(0, 196).func_228303_a_(-8.0F, -2.9668F, -7.8276F, 20.0F, 14.0F, 13.0F, 0.0F, false);
		
		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-2.9F, -8.8F, 0.0F);
		right_arm.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0F, -1.5708F, 0.2182F);
		cube_r20.func_78784_a(198, 131).func_228303_a_(-13.0F, 0.0F, 10.0F, 23.0F, 17.0F, 5.0F, 0.0F, false);
		
		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(-7.5F, -5.0F, 0.0F);
		right_arm.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0F, -1.5708F, 0.2182F);
		cube_r21.func_78784_a(0, 155).func_228303_a_(-12.0F, -6.0F, -8.0F, 21.0F, 22.0F, 18.0F, 0.0F, false);
		
		left_arm = new ModelRenderer(this);
		left_arm.func_78793_a(15.9F, -34.0F, 0.0F);
		
		left_arm_rotation = new ModelRenderer(this);
		left_arm_rotation.func_78793_a(0.0F, -0.5F, 0.0F);
		left_arm.func_78792_a(left_arm_rotation);
		// -0.4625 radians is roughly a 26.5 degree roll about Z applied to every left arm box
		// below it.
		setRotationAngle(left_arm_rotation, 0.0F, 0.0F, -0.4625F);
		
		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(3.0041F, 26.9312F, -29.5F);
		left_arm_rotation.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 1.5708F, -0.9163F, -1.3526F);
		cube_r22.func_78784_a(80, 96).func_228303_a_(4.0F, 4.0332F, -8.8276F, 9.0F, 7.0F, 2.0F, 0.0F, false);
		cube_r22.func_78784_a(213, 192).func_228303_a_(3.0F, 1.0332F, -7.8276F, 9.0F, 13.0F, 13.0F, 0.0F, false);
		
		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(3.0041F, 27.9312F, -21.8F);
		left_arm_rotation.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 1.5708F, -0.9163F, -1.3526F);
		cube_r23.func_78784_a(147, 220).func_228303_a_(6.0F, -2.9668F, -6.8276F, 6.0F, 10.0F, 11.0F, 0.0F, false);
		
		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(6.1041F, 14.5312F, -7.1F);
		left_arm_rotation.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 1.5708F, -0.9163F, -1.3526F);
		cube_r24.func_78784_a(146, 192).func_228303_a_(-8.0F, -2.9668F, -7.8276F, 20.0F, 14.0F, 13.0F, 0.0F, false);
		
		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(31.1041F, 0.5312F, 0.0F);
		left_arm_rotation.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.0F, -1.5708F, 0.2182F);
		cube_r25.func_78784_a(198, 108).func_228303_a_(-13.0F, 0.0F, 10.0F, 23.0F, 17.0F, 5.0F, 0.0F, false);
		
		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(12.1041F, 0.5312F, 0.0F);
		left_arm_rotation.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.0F, -1.5708F, 0.2182F);
		cube_r26.func_78784_a(145, 51).func_228303_a_(-12.0F, -6.0F, -8.0F, 21.0F, 22.0F, 18.0F, 0.0F, false);
		
		right_leg = new ModelRenderer(this);
		// Leg root at y -7; the lowest foot boxes start at y 30 with height 1, so the feet end at
		// y 24 in model space.
		right_leg.func_78793_a(-16.9F, -7.0F, -2.0F);
		right_leg.func_78784_a(112, 199).func_228303_a_(0.0F, 29.0F, -6.0F, 5.0F, 1.0F, 9.0F, 0.0F, false);
		right_leg.func_78784_a(217, 188).func_228303_a_(0.0F, 30.0F, -5.0F, 5.0F, 1.0F, 2.0F, 0.0F, false);
		right_leg.func_78784_a(222, 8).func_228303_a_(0.0F, 30.0F, 0.0F, 5.0F, 1.0F, 2.0F, 0.0F, false);
		right_leg.func_78784_a(112, 210).func_228303_a_(0.5F, 27.0F, -5.0F, 4.0F, 2.0F, 7.0F, 0.0F, false);
		
		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(1.5F, 11.9F, -6.2F);
		right_leg.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, -0.4363F, 0.0F, 0.0F);
		cube_r27.func_78784_a(155, 0).func_228303_a_(-8.0F, -19.0F, -5.0F, 18.0F, 19.0F, 15.0F, 0.0F, false);
		
		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(1.5F, 19.9F, -3.5F);
		right_leg.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 0.2618F, 0.0F, 0.0F);
		cube_r28.func_78784_a(217, 154).func_228303_a_(-5.0F, -12.0F, -3.0F, 12.0F, 12.0F, 10.0F, 0.0F, false);
		
		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(1.0F, 22.0F, -2.4F);
		right_leg.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.2618F, 0.0F, 0.0F);
		cube_r29.func_78784_a(155, 35).func_228303_a_(-3.0F, -5.0F, -3.0F, 9.0F, 5.0F, 9.0F, 0.0F, false);
		
		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(1.0F, 23.4F, -2.3F);
		right_leg.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 0.2618F, 0.0F, 0.0F);
		cube_r30.func_78784_a(79, 155).func_228303_a_(-1.0F, -2.0F, -1.0F, 5.0F, 2.0F, 5.0F, 0.0F, false);
		
		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(3.0F, 28.9F, -5.1F);
		right_leg.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, -1.5708F, 0.0F, 0.0F);
		cube_r31.func_78784_a(9, 224).func_228303_a_(-1.0F, -1.0F, -2.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);
		
		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(2.9F, 28.9F, -5.1F);
		right_leg.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, -1.5708F, 0.6981F, 0.0F);
		cube_r32.func_78784_a(222, 20).func_228303_a_(-1.0F, -3.0F, -2.0F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		
		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(3.0F, 29.8F, -0.4F);
		right_leg.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.3054F, 0.0F, 0.0F);
		cube_r33.func_78784_a(100, 155).func_228303_a_(-2.0F, -7.0F, 0.0F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		
		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(2.8F, 28.9F, -4.4F);
		right_leg.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, -1.5708F, -0.6981F, 0.0F);
		cube_r34.func_78784_a(135, 210).func_228303_a_(-1.0F, -3.0F, -2.0F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		
		left_leg = new ModelRenderer(this);
		// Same layout as the right leg, with boxes shifted in x and the pivot one unit further
		// along negative z.
		left_leg.func_78793_a(15.9F, -7.0F, -1.0F);
		left_leg.func_78784_a(217, 177).func_228303_a_(-3.0F, 29.0F, -7.0F, 5.0F, 1.0F, 9.0F, 0.0F, false);
		left_leg.func_78784_a(222, 12).func_228303_a_(-3.0F, 30.0F, -6.0F, 5.0F, 1.0F, 2.0F, 0.0F, false);
		left_leg.func_78784_a(222, 16).func_228303_a_(-3.0F, 30.0F, -1.0F, 5.0F, 1.0F, 2.0F, 0.0F, false);
		left_leg.func_78784_a(182, 220).func_228303_a_(-2.5F, 27.0F, -6.0F, 4.0F, 2.0F, 7.0F, 0.0F, false);
		
		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-1.5F, 11.9F, -7.2F);
		left_leg.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, -0.4363F, 0.0F, 0.0F);
		cube_r35.func_78784_a(79, 164).func_228303_a_(-8.0F, -19.0F, -5.0F, 18.0F, 19.0F, 15.0F, 0.0F, false);
		
		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(-1.5F, 19.9F, -4.5F);
		left_leg.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.2618F, 0.0F, 0.0F);
		cube_r36.func_78784_a(213, 219).func_228303_a_(-5.0F, -12.0F, -3.0F, 12.0F, 12.0F, 10.0F, 0.0F, false);
		
		cube_r37 = new ModelRenderer(this);
		cube_r37.func_78793_a(-2.0F, 22.0F, -3.4F);
		left_leg.func_78792_a(cube_r37);
		setRotationAngle(cube_r37, 0.2618F, 0.0F, 0.0F);
		cube_r37.func_78784_a(192, 35).func_228303_a_(-3.0F, -5.0F, -3.0F, 9.0F, 5.0F, 9.0F, 0.0F, false);
		
		cube_r38 = new ModelRenderer(this);
		cube_r38.func_78793_a(-2.0F, 23.4F, -3.3F);
		left_leg.func_78792_a(cube_r38);
		setRotationAngle(cube_r38, 0.2618F, 0.0F, 0.0F);
		cube_r38.func_78784_a(222, 0).func_228303_a_(-1.0F, -2.0F, -1.0F, 5.0F, 2.0F, 5.0F, 0.0F, false);
		
		cube_r39 = new ModelRenderer(this);
		cube_r39.func_78793_a(0.0F, 28.9F, -6.1F);
		left_leg.func_78792_a(cube_r39);
		setRotationAngle(cube_r39, -1.5708F, 0.0F, 0.0F);
		cube_r39.func_78784_a(18, 224).func_228303_a_(-1.0F, -1.0F, -2.0F, 1.0F, 1.0F, 3.0F, 0.0F, false);
		
		cube_r40 = new ModelRenderer(this);
		cube_r40.func_78793_a(-0.1F, 28.9F, -6.1F);
		left_leg.func_78792_a(cube_r40);
		setRotationAngle(cube_r40, -1.5708F, 0.6981F, 0.0F);
		cube_r40.func_78784_a(0, 224).func_228303_a_(-1.0F, -3.0F, -2.0F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		
		cube_r41 = new ModelRenderer(this);
		cube_r41.func_78793_a(0.0F, 29.8F, -1.4F);
		left_leg.func_78792_a(cube_r41);
		setRotationAngle(cube_r41, 0.3054F, 0.0F, 0.0F);
		cube_r41.func_78784_a(198, 154).func_228303_a_(-2.0F, -7.0F, 0.0F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		
		cube_r42 = new ModelRenderer(this);
		cube_r42.func_78793_a(-0.2F, 28.9F, -5.4F);
		left_leg.func_78792_a(cube_r42);
		setRotationAngle(cube_r42, -1.5708F, -0.6981F, 0.0F);
		cube_r42.func_78784_a(222, 27).func_228303_a_(-1.0F, -3.0F, -2.0F, 1.0F, 3.0F, 3.0F, 0.0F, false);
	}

	/**
	 * Runs before each render; rotation fields persist between frames, which is why the reset
	 * below must come first.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// Reset rotations so each frame starts from a neutral pose
		field_78116_c.field_78808_h = 0;
		field_78116_c.field_78796_g = 0;
		field_78116_c.field_78795_f = 0;
		body.field_78808_h = 0;
		body.field_78796_g = 0;
		body.field_78795_f = 0;
		// Breathing and walking add to body y with +=, so without this reset the offset would grow
		// every frame.
		body.field_78797_d = -23;
		right_arm.field_78808_h = 0;
		right_arm.field_78796_g = 0;
		right_arm.field_78795_f = 0;
		// Arm heights are not changed later in this method; resetting them keeps them pinned to
		// the constructor's -34.
		right_arm.field_78797_d = -34;
		left_arm.field_78808_h = 0;
		left_arm.field_78796_g = 0;
		left_arm.field_78795_f = 0;
		left_arm.field_78797_d = -34;
		right_leg.field_78808_h = 0;
		right_leg.field_78796_g = 0;
		right_leg.field_78795_f = 0;
		// The walk branch assigns leg pitch, but the crouch branch subtracts from it, so idle
		// frames need this zero to start from.
		left_leg.field_78808_h = 0;
		left_leg.field_78796_g = 0;
		left_leg.field_78795_f = 0;
		
		// Degrees to radians factor, since head yaw and pitch arrive in degrees.
		float deg = (float)Math.PI / 180F;
		
		// Head follows only 45% of the look yaw, e.g. a 90 degree turn becomes about 0.707
		// radians.
		field_78116_c.field_78796_g = netHeadYaw * deg * 0.45F;
		// With 35% scaling a 60 degree look down gives 0.367 and clamps to 0.35, and 60 degrees up
		// gives -0.367 and clamps to -0.3.
		float lookPitch = headPitch * deg * 0.35F;
		if (lookPitch > 0.35F) lookPitch = 0.35F;
		if (lookPitch < -0.3F) lookPitch = -0.3F;
		field_78116_c.field_78795_f = lookPitch;
		
		// Uses squared horizontal speed, ignoring vertical motion, so falling alone does not
		// count; motion of 0.03 on both x and z gives 0.0018, under 0.002, so it counts as moving
		// only if limbSwingAmount exceeds 0.08.
		boolean moving = entity.func_213322_ci().field_72450_a * entity.func_213322_ci().field_72450_a + entity.func_213322_ci().field_72449_c * entity.func_213322_ci().field_72449_c > 0.002 || limbSwingAmount > 0.08F;
		// A phase step of 0.07 per tick gives one breath about every 90 ticks.
		float breathPhase = ageInTicks * 0.07F;
		float breath = (float) Math.sin(breathPhase) * 0.045F;
		body.field_78795_f += breath * 0.65F;
		// Bobs the body up to 0.35 units either side of its y of -23, a quarter cycle out of step
		// with the pitch change above.
		body.field_78797_d += (float) Math.cos(breathPhase) * 0.35F;
		field_78116_c.field_78795_f += breath * 0.3F;
		// The +PI phase makes the arms sway opposite each other, one cycle about every 78.5 ticks.
		right_arm.field_78795_f += (float) Math.cos(ageInTicks * 0.08F) * 0.03F;
		left_arm.field_78795_f += (float) Math.cos(ageInTicks * 0.08F + Math.PI) * 0.03F;
		right_arm.field_78808_h += (float) Math.sin(ageInTicks * 0.08F) * 0.025F;
		left_arm.field_78808_h += (float) Math.sin(ageInTicks * 0.08F + Math.PI) * 0.025F;
		
		if (moving)
		{
			// Multiplier on limbSwing that sets how fast the gait cycles.
			float walkSpeed = 0.62F;
			float walk = limbSwing * walkSpeed;
			// Legs are assigned, not added, and run half a cycle apart, reaching 0.75 radians at
			// full swing amount.
			right_leg.field_78795_f = (float) Math.cos(walk) * 0.75F * limbSwingAmount;
			left_leg.field_78795_f = (float) Math.cos(walk + Math.PI) * 0.75F * limbSwingAmount;
			// Each arm swings opposite its own side's leg and is added on top of the idle sway.
			right_arm.field_78795_f += (float) Math.cos(walk + Math.PI) * 0.45F * limbSwingAmount;
			left_arm.field_78795_f += (float) Math.cos(walk) * 0.45F * limbSwingAmount;
			// Spreads the arms outward by 0.08 radians each while walking.
			right_arm.field_78808_h += 0.08F;
			left_arm.field_78808_h -= 0.08F;
			// abs(cos) peaks twice per stride, so the body dips up to 1 unit (positive y is
			// downward in model space) at each footfall.
			body.field_78797_d += (float) Math.abs(Math.cos(walk)) * 1.0F * limbSwingAmount;
			body.field_78795_f += (float) Math.cos(walk) * 0.06F * limbSwingAmount;
			// The PI/2 offset makes the head nod a quarter cycle behind the legs.
			field_78116_c.field_78795_f += (float) Math.cos(walk + Math.PI / 2) * 0.05F * limbSwingAmount;
		}
		
		if (entity.func_213453_ef())
		{
			// Lowers the body 3 units and pitches it forward while the legs and arms rotate back.
			body.field_78797_d += 3;
			body.field_78795_f += 0.22F;
			right_leg.field_78795_f -= 0.25F;
			left_leg.field_78795_f -= 0.25F;
			right_arm.field_78795_f -= 0.15F;
			left_arm.field_78795_f -= 0.15F;
			field_78116_c.field_78795_f += 0.1F;
		}
		
		if (entity instanceof LivingEntity)
		{
			LivingEntity living = (LivingEntity) entity;
			// Swing progress is 0 when not attacking and runs up to 1 over a swing.
			if (living.field_70733_aJ > 0)
			{
				float atk = living.field_70733_aJ;
				// sqrt(atk) front-loads the motion: at atk 0.25 the sine is 1 and the right arm is
				// raised 1.6 radians, then it returns to 0 at atk 1.
				float slam = (float) Math.sin(Math.sqrt(atk) * Math.PI);
				right_arm.field_78795_f -= slam * 1.6F;
				right_arm.field_78808_h += slam * 0.15F;
				// Body yaw is assigned over a full sine: +0.08 at atk 0.0625, 0 at 0.25, -0.08 at
				// 0.5625 and 0 at 1; the head turns half as much.
				body.field_78796_g = (float) Math.sin(Math.sqrt(atk) * Math.PI * 2.0) * 0.08F;
				field_78116_c.field_78796_g += body.field_78796_g * 0.5F;
			}
		}
	}

	/**
	 * Draws only the six roots; collar, cube_r parts and left_arm_rotation render through their
	 * parents.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha)
	{
		// The head is not a child of body, so body breathing and crouch pitch do not carry to it;
		// it gets its own share at the earlier head lines.
		field_78116_c.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * Overwrites all three angles at once; the constructor uses it to fix each child piece's tilt.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
	
	/**
	 * Pushes no matrix of its own, so the rotation and translation stay on the caller's stack; the
	 * arm is drawn with whatever angles the last animation pass left on it.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		if (side == HandSide.RIGHT)
		{
			// Rotates 10 degrees about Z before translating, so the offset runs along the tilted
			// axes; one stack unit equals 16 model units.
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10F));
			matrixStack.func_227861_a_(0.5D, 1.25D, 0.4D);
			// Passes the no-overlay constant instead of the overlay argument, so no damage tint is
			// applied here.
			right_arm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
		else
		{
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10F));
			matrixStack.func_227861_a_(-0.5D, 1.25D, 0.4D);
			left_arm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}
	
	/**
	 * Like the arm method, this changes the caller's matrix stack and does not restore it.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		if (side == HandSide.RIGHT)
		{
			// 3 stack units is 48 model units along y; the left leg gets only a 0.15 shift along z
			// and no y shift.
			matrixStack.func_227861_a_(0, 3, 0);
			right_leg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
		else
		{
			matrixStack.func_227861_a_(0, 0, 0.15D);
			left_leg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}
	
	/**
	 * Positions the hand for held items.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack)
	{
		// The parent placement runs first, so the offset below is applied on top of the parent's
		// arm transform.
		super.func_225599_a_(side, matrixStack);
		// Right hand moves -0.1 on x and left +0.1; both move 0.8 on y and -0.1 on z.
		matrixStack.func_227861_a_((side == HandSide.RIGHT) ? -0.1D : 0.1D, 0.8D, -0.1D);
	}
}
