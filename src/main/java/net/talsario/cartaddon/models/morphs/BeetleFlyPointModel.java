/*
 * Builds and poses a body made of six leg parts, two wing parts, a head and a torso, for use as a
 * MorphModel. The constructor lays out ten root parts with their child boxes and passes the head,
 * the torso and the front and back legs to superclass fields. func_225597_a_ then rewrites leg and
 * wing angles on every call from the entity's state and the motion arguments, and func_225598_a_
 * draws the roots. The angle fields written by setRotationAngle are the shared state: the pose
 * method overwrites them and then reads the front right leg's y angle back for the attack swing,
 * so its steps must stay in order.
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
 * Also implements IHasArm, whose func_225599_a_ builds its transform from the head part because
 * the model has no separate arm parts.
 */
public class BeetleFlyPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

	/**
	 * The ten roots are head, the six legs, the two wings and torso. Each cube_r field is a child
	 * added to the root declared just before it, so cube_r1 to cube_r9 belong to head and cube_r32
	 * to cube_r36 belong to torso.
	 */
	private final ModelRenderer head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer left_leg_front;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer right_leg_front;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer left_leg_middle;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer right_leg_middle;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer left_leg_back;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer right_leg_back;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer left_wing;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer right_wing;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer torso;
	private final ModelRenderer cube_r32;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer cube_r36;

	/**
	 * Every child follows the same steps: create it, give it three coordinates with func_78793_a,
	 * add it to its root with func_78792_a, set its x, y and z angles through setRotationAngle,
	 * then add one or two boxes after a func_78784_a offset.
	 */
	public BeetleFlyPointModel() {
		super(1.0f);
		field_78090_t = 128;
		field_78089_u = 128;

		// All roots except the two wings get the same (0, 24, 0) coordinates. They differ in the
		// children they hold and in the angles the pose method later gives them.
		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-0.3F, -15.4311F, -15.1521F);
		head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -1.7051F, -0.1119F, -0.6906F);
		cube_r1.func_78784_a(18, 109).func_228303_a_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 3.0F, 0.19F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.3F, -15.4311F, -15.1521F);
		head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -1.7051F, 0.1119F, 0.6906F);
		cube_r2.func_78784_a(9, 109).func_228303_a_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 3.0F, 0.19F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -12.9311F, -15.6021F);
		head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -1.7453F, 0.0F, 0.0F);
		cube_r3.func_78784_a(106, 108).func_228303_a_(-0.5F, -0.5F, -3.0F, 1.0F, 1.0F, 4.0F, 0.2F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, -9.7311F, -15.8021F);
		head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -1.5708F, 0.0F, 0.0F);
		cube_r4.func_78784_a(0, 109).func_228303_a_(-0.5F, -0.5F, -2.0F, 1.0F, 1.0F, 3.0F, 0.2F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, -7.7311F, -15.4021F);
		head.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -1.2305F, 0.0F, 0.0F);
		cube_r5.func_78784_a(34, 109).func_228303_a_(-0.5F, -0.5F, -1.0F, 1.0F, 1.0F, 2.0F, 0.3F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-0.5F, -4.2F, -16.278F);
		head.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.9338F, 0.0F, 0.0F);
		cube_r6.func_78784_a(27, 109).func_228303_a_(0.0F, -3.0F, -1.0F, 1.0F, 1.0F, 2.0F, 0.4F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-0.5F, -2.6F, -14.778F);
		head.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.5411F, 0.0F, 0.0F);
		cube_r7.func_78784_a(47, 113).func_228303_a_(0.0F, -3.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.5F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-4.0F, 0.0F, -11.778F);
		head.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0436F, 0.0F, 0.0F);
		cube_r8.func_78784_a(42, 113).func_228303_a_(2.5F, -3.0F, -1.0F, 1.0F, 1.0F, 1.0F, 0.1F, false);
		cube_r8.func_78784_a(37, 113).func_228303_a_(4.5F, -3.0F, -1.0F, 1.0F, 1.0F, 1.0F, 0.1F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(2.5F, -1.0F, -10.578F);
		head.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0436F, 0.0F, 0.0F);
		cube_r9.func_78784_a(98, 91).func_228303_a_(-4.0F, -3.0F, -1.0F, 3.0F, 1.0F, 1.0F, 0.1F, false);
		cube_r9.func_78784_a(54, 108).func_228303_a_(-4.0F, -4.0F, -2.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		// Each left leg's children are copied in the matching right leg with the x coordinate, the
		// y angle and the z angle negated.
		left_leg_front = new ModelRenderer(this);
		left_leg_front.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(8.0914F, -2.7544F, -12.3671F);
		left_leg_front.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.1918F, -0.1309F, 0.0034F);
		cube_r10.func_78784_a(27, 81).func_228303_a_(1.0083F, -0.4708F, -0.6849F, 1.0F, 1.0F, 12.0F, 0.3F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(8.0914F, -2.9544F, -12.3671F);
		left_leg_front.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.1654F, 0.4256F, 0.1161F);
		cube_r11.func_78784_a(81, 94).func_228303_a_(1.3523F, -0.2799F, -11.7106F, 1.0F, 1.0F, 12.0F, 0.1F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(11.4F, -4.0F, -1.1F);
		left_leg_front.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.3473F, 0.0343F, 0.0425F);
		cube_r12.func_78784_a(108, 91).func_228303_a_(-6.0F, -2.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.3F, false);

		// Mirror of the left front leg. Its box starts at x -2.0083 with width 1, spanning -2.0083
		// to -1.0083, which reflects the left box's 1.0083 to 2.0083.
		right_leg_front = new ModelRenderer(this);
		right_leg_front.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-8.0914F, -2.7544F, -12.3671F);
		right_leg_front.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.1918F, 0.1309F, -0.0034F);
		cube_r13.func_78784_a(54, 94).func_228303_a_(-2.0083F, -0.4708F, -0.6849F, 1.0F, 1.0F, 12.0F, 0.3F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-8.0914F, -2.9544F, -12.3671F);
		right_leg_front.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.1654F, -0.4256F, -0.1161F);
		cube_r14.func_78784_a(0, 95).func_228303_a_(-2.3523F, -0.2799F, -11.7106F, 1.0F, 1.0F, 12.0F, 0.1F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-11.4F, -4.0F, -1.1F);
		right_leg_front.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.3473F, -0.0343F, -0.0425F);
		cube_r15.func_78784_a(108, 96).func_228303_a_(2.0F, -2.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.3F, false);

		left_leg_middle = new ModelRenderer(this);
		left_leg_middle.func_78793_a(0.0F, 24.0F, 0.0F);


		// cube_r16, cube_r17 and cube_r18 share one set of coordinates and differ only in their
		// angles and boxes.
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(11.0714F, -2.9389F, 12.1431F);
		left_leg_middle.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.1684F, 0.0136F, 0.1052F);
		cube_r16.func_78784_a(102, 40).func_228303_a_(2.8898F, -0.1584F, 3.1696F, 1.0F, 1.0F, 7.0F, 0.1F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(11.0714F, -2.9389F, 12.1431F);
		left_leg_middle.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -0.2521F, 0.5665F, -0.0293F);
		cube_r17.func_78784_a(27, 95).func_228303_a_(0.4461F, -0.3041F, -7.5318F, 1.0F, 1.0F, 12.0F, 0.3F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(11.0714F, -2.9389F, 12.1431F);
		left_leg_middle.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, -0.3847F, 0.4034F, 0.0238F);
		cube_r18.func_78784_a(67, 108).func_228303_a_(-3.0502F, 0.1354F, -8.3615F, 4.0F, 2.0F, 2.0F, 0.3F, false);

		right_leg_middle = new ModelRenderer(this);
		right_leg_middle.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-11.0714F, -2.9389F, 12.1431F);
		right_leg_middle.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.1684F, -0.0136F, -0.1052F);
		cube_r19.func_78784_a(106, 58).func_228303_a_(-3.8898F, -0.1584F, 3.1696F, 1.0F, 1.0F, 7.0F, 0.1F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-11.0714F, -2.9389F, 12.1431F);
		right_leg_middle.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, -0.2521F, -0.5665F, 0.0293F);
		cube_r20.func_78784_a(98, 77).func_228303_a_(-1.4461F, -0.3041F, -7.5318F, 1.0F, 1.0F, 12.0F, 0.3F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(-11.0714F, -2.9389F, 12.1431F);
		right_leg_middle.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, -0.3847F, -0.4034F, -0.0238F);
		cube_r21.func_78784_a(80, 108).func_228303_a_(-0.9498F, 0.1354F, -8.3615F, 4.0F, 2.0F, 2.0F, 0.3F, false);

		// The back legs reuse the middle legs' box offsets and sizes (cube_r22 matches cube_r17,
		// cube_r23 matches cube_r16, cube_r24 matches cube_r18). They are placed at z 21.1431 and
		// x ±9.0714 and given their own angles.
		left_leg_back = new ModelRenderer(this);
		left_leg_back.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(9.0714F, -2.9389F, 21.1431F);
		left_leg_back.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.2643F, 0.3049F, -0.0184F);
		cube_r22.func_78784_a(75, 40).func_228303_a_(0.4461F, -0.3041F, -7.5318F, 1.0F, 1.0F, 12.0F, 0.3F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(9.0714F, -2.9389F, 21.1431F);
		left_leg_back.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, -0.2161F, -0.244F, 0.1268F);
		cube_r23.func_78784_a(106, 49).func_228303_a_(2.8898F, -0.1584F, 3.1696F, 1.0F, 1.0F, 7.0F, 0.1F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(9.0714F, -2.9389F, 21.1431F);
		left_leg_back.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, -0.4103F, 0.1427F, 0.0329F);
		cube_r24.func_78784_a(93, 108).func_228303_a_(-3.0502F, 0.1354F, -8.3615F, 4.0F, 2.0F, 2.0F, 0.3F, false);

		right_leg_back = new ModelRenderer(this);
		right_leg_back.func_78793_a(0.0F, 24.0F, 0.0F);


		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-9.0714F, -2.9389F, 21.1431F);
		right_leg_back.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, -0.2643F, -0.3049F, 0.0184F);
		cube_r25.func_78784_a(0, 81).func_228303_a_(-1.4461F, -0.3041F, -7.5318F, 1.0F, 1.0F, 12.0F, 0.3F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(-9.0714F, -2.9389F, 21.1431F);
		right_leg_back.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, -0.2161F, 0.244F, -0.1268F);
		cube_r26.func_78784_a(106, 67).func_228303_a_(-3.8898F, -0.1584F, 3.1696F, 1.0F, 1.0F, 7.0F, 0.1F, false);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(-9.0714F, -2.9389F, 21.1431F);
		right_leg_back.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, -0.4103F, -0.1427F, -0.0329F);
		cube_r27.func_78784_a(108, 101).func_228303_a_(-0.9498F, 0.1354F, -8.3615F, 4.0F, 2.0F, 2.0F, 0.3F, false);

		// The wing roots sit at x -6 and +6, while their children sit at +10.872 and -10.872. The
		// left pair therefore sums to +4.872 and the right pair to -4.872, keeping the wings
		// symmetric.
		left_wing = new ModelRenderer(this);
		left_wing.func_78793_a(-6.0F, 25.5F, 6.2F);


		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(10.872F, -10.1554F, -4.0934F);
		left_wing.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 1.9649F, 1.3897F, 1.7483F);
		cube_r28.func_78784_a(0, 0).func_228303_a_(-9.0F, -2.0F, 1.0F, 10.0F, 0.0F, 27.0F, 0.1F, false);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(11.972F, -7.2554F, -5.0934F);
		left_wing.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.3374F, 0.4097F, -0.1082F);
		cube_r29.func_78784_a(75, 0).func_228303_a_(-5.0F, -5.0F, 2.0F, 6.0F, 3.0F, 16.0F, 0.1F, false);

		right_wing = new ModelRenderer(this);
		right_wing.func_78793_a(6.0F, 25.5F, 6.2F);


		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(-10.872F, -10.1554F, -4.0934F);
		right_wing.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 1.9649F, -1.3897F, -1.7483F);
		// The right wing's boxes pass true as the last argument. Their x start changes from -9 to
		// -1, so the 10-wide box spans -1 to 9 instead of -9 to 1.
		cube_r30.func_78784_a(0, 0).func_228303_a_(-1.0F, -2.0F, 1.0F, 10.0F, 0.0F, 27.0F, 0.1F, true);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(-11.972F, -7.2554F, -5.0934F);
		right_wing.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.3374F, -0.4097F, 0.1082F);
		cube_r31.func_78784_a(75, 0).func_228303_a_(-1.0F, -5.0F, 2.0F, 6.0F, 3.0F, 16.0F, 0.1F, true);

		torso = new ModelRenderer(this);
		torso.func_78793_a(0.0F, 24.0F, 0.0F);
		// Besides its children, the torso carries two boxes of its own. Both start at x -6 and y
		// -10.7 with width 12, and differ in z start (0 vs 3), depth (8 vs 16) and the last float
		// (-0.5 vs 0).
		torso.func_78784_a(57, 77).func_228303_a_(-6.0F, -10.7F, 0.0F, 12.0F, 8.0F, 8.0F, -0.5F, false);
		torso.func_78784_a(0, 56).func_228303_a_(-6.0F, -10.7F, 3.0F, 12.0F, 8.0F, 16.0F, 0.0F, false);

		// cube_r32/cube_r34 and cube_r33/cube_r35 are mirrored pairs at x ±1.5 with their z angles
		// negated.
		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(1.5F, -10.3557F, -10.025F);
		torso.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.9163F, 0.0F, 0.3054F);
		cube_r32.func_78784_a(27, 113).func_228303_a_(-0.5F, -1.7315F, -0.3653F, 1.0F, 2.0F, 1.0F, 0.1F, false);

		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(1.5F, -10.3557F, -10.025F);
		torso.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.4363F, 0.0F, 0.3054F);
		cube_r33.func_78784_a(32, 113).func_228303_a_(-0.5F, 0.2111F, -0.2817F, 1.0F, 2.0F, 1.0F, 0.2F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(-1.5F, -10.3557F, -10.025F);
		torso.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.9163F, 0.0F, -0.3054F);
		cube_r34.func_78784_a(46, 109).func_228303_a_(-0.5F, -1.7315F, -0.3653F, 1.0F, 2.0F, 1.0F, 0.1F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-1.5F, -10.3557F, -10.025F);
		torso.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.4363F, 0.0F, -0.3054F);
		cube_r35.func_78784_a(41, 109).func_228303_a_(-0.5F, 0.2111F, -0.2817F, 1.0F, 2.0F, 1.0F, 0.2F, false);

		cube_r36 = new ModelRenderer(this);
		cube_r36.func_78793_a(0.0F, -5.0F, -4.0F);
		torso.func_78792_a(cube_r36);
		setRotationAngle(cube_r36, 0.1309F, 0.0F, 0.0F);
		cube_r36.func_78784_a(57, 56).func_228303_a_(-6.0F, -5.0F, -6.0F, 12.0F, 8.0F, 12.0F, 0.0F, false);

		// Only these six roots go to superclass fields. The middle legs and the wings stay private
		// to this class and are posed and drawn only by its own methods.
		super.field_78115_e = torso;
		super.field_78116_c = head;
		super.field_178723_h = right_leg_front;
		super.field_178724_i = left_leg_front;
		super.field_178721_j = right_leg_back;
		super.field_178722_k = left_leg_back;
	}

	@Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Animate legs
        if (entity.func_233570_aj_()) {
            // The x angles are zeroed for every leg on each grounded call. Without this, the droop
            // values written by the other branch would stay in place after the entity lands.
            right_leg_front.field_78795_f = 0.0F;
            left_leg_front.field_78795_f = 0.0F;
            right_leg_middle.field_78795_f = 0.0F;
            left_leg_middle.field_78795_f = 0.0F;
            right_leg_back.field_78795_f = 0.0F;
            left_leg_back.field_78795_f = 0.0F;
            // For limbSwing 0 and limbSwingAmount 1, the right front leg gets cos(0)*0.5 = 0.5.
            // The left front leg, offset by π, gets cos(π)*0.5 = -0.5. When limbSwingAmount is 0,
            // all four legs rest at 0.
            right_leg_front.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
            left_leg_front.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.9F + (float)Math.PI) * 0.5F * limbSwingAmount;
            // The middle legs take the phase opposite to the front leg on the same side. The back
            // legs are not swung here and keep whatever y angle was last written to them.
            right_leg_middle.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.9F + (float)Math.PI) * 0.5F * limbSwingAmount;
            left_leg_middle.field_78796_g = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
        } else {
            // Pose the legs while in the air
			float droopAngle = 0.6F; // Only front legs angled down
			// The front legs get x 0.6 while the middle and back legs get -0.2, so only the front
			// pair tilts differently while in the air.
			right_leg_front.field_78795_f = droopAngle;
			left_leg_front.field_78795_f = droopAngle;
			droopAngle = -0.2F; // Neutral angle for middle legs
			right_leg_middle.field_78795_f = droopAngle;
			left_leg_middle.field_78795_f = droopAngle;
			droopAngle = -0.2F; // Neutral angle for back legs
			right_leg_back.field_78795_f = droopAngle;
			left_leg_back.field_78795_f = droopAngle;
            // The y angles are zeroed so the legs do not freeze at the point in their ground swing
            // where the entity left the ground.
            right_leg_front.field_78796_g = 0.0F;
            left_leg_front.field_78796_g = 0.0F;
			right_leg_middle.field_78796_g = 0.0F;
			left_leg_middle.field_78796_g = 0.0F;
			right_leg_back.field_78796_g = 0.0F;
			left_leg_back.field_78796_g = 0.0F;
        }

        // Animate wings flapping
        if (!entity.func_233570_aj_()) {
            // Animate wings flapping if in the air
            float flapSpeed = 20.0F;
            float flapAmplitude = 0.8F;
            // ageInTicks is multiplied by 20, so one full flap takes about 0.314 ticks. For
            // example, at ageInTicks 0.0785 the argument is about 1.57, the sine is about 1 and
            // flap is 0.8. The right wing gets the negated value so both wings move as mirror
            // images.
            float flap = MathHelper.func_76126_a(ageInTicks * flapSpeed) * flapAmplitude;
            left_wing.field_78808_h = flap;
            right_wing.field_78808_h = -flap;
        } else {
        	// Hold wings still while on the ground
            left_wing.field_78808_h = 0.2F;
            right_wing.field_78808_h = -0.2F;
        }

        // Animate attacking: swing the front right leg
        this.field_217112_c = entity.field_70733_aJ;
        // This z angle must be reset before the subtraction below. Otherwise each call would add
        // to the previous call's swing offset instead of starting from zero.
        right_leg_front.field_78808_h = 0.0F;
        if (this.field_217112_c > 0.0F) {
            // Eases the swing progress: swingEase = 1 - (1 - p)^4. For p = 0.5 this gives 1 -
            // 0.0625 = 0.9375, so swingLift = sin(0.9375π) ≈ 0.195.
            float swingEase = 1.0F - field_217112_c;
            swingEase = swingEase * swingEase;
            swingEase = swingEase * swingEase;
            swingEase = 1.0F - swingEase;
            float swingLift = MathHelper.func_76126_a(swingEase * 3.1415927F);
            // Depends on the leg's current field_78796_g. For p = 0.5 with that value at 0,
            // swingTilt = 1 * -(0 - 0.1) * 0.15 = 0.015.
            float swingTilt = MathHelper.func_76126_a(field_217112_c * 3.1415927F) * -(right_leg_front.field_78796_g - 0.1F) * 0.15F;
            // This subtracts from the y angle set earlier in this same call, which is why the leg
            // branch must run first. Continuing the p = 0.5 case, y becomes 0 - (0.195*1.5 +
            // 0.015) ≈ -0.3075.
            right_leg_front.field_78796_g -= swingLift * 1.5F + swingTilt;
            // Subtracting sin(pπ)*-0.4 adds 0.4*sin(pπ). For p = 0.5 the z angle goes from 0 to
            // 0.4, and at p = 0 or 1 it returns to 0.
            right_leg_front.field_78808_h -= MathHelper.func_76126_a(field_217112_c * 3.1415927F) * -0.4F;
        }
    }

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Only the ten roots are passed here. The cube_r parts are not drawn directly and appear
		// only through the root each was added to with func_78792_a. The same light, overlay and
		// colour arguments are passed to every root.
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg_front.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg_front.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg_middle.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg_middle.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg_back.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg_back.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_wing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_wing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		torso.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes the three angle fields in x, y, z order. The pose method later reads and writes these
	 * same fields on the root parts.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_225599_a_(HandSide hand, MatrixStack matrix) {
		// The hand argument is never read, so both sides get the same transform. It starts from
		// the head part's transform rather than from any arm.
		head.func_228307_a_(matrix);
		// The two rotations of 90 and 260 degrees and the final offset are applied to the matrix
		// in call order, so reordering them would change where the result lands.
		matrix.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F));
		matrix.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0F));
		matrix.func_227861_a_(0.0D, 0.20000000298023224D, 0.08D);
	}

	/**
	 * Has an empty body, so calling it draws nothing for either hand.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertexBuilder, int light, int overlay, float red, float green, float blue, float alpha, HandSide hand) {
	}

	/**
	 * Has an empty body, so calling it draws nothing for either hand.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertexBuilder, int light, int overlay, float red, float green, float blue, float alpha, HandSide hand) {
	}
}
