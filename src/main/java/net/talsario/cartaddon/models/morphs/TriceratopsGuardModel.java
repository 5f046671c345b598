/*
 * Builds and animates a four-legged triceratops body model for a morph, laid out along the X axis
 * with the head toward +X and the tail toward -X. The constructor creates a tree of boxes: body,
 * head, four legs and tail are top-level parts, and every other part hangs under one of them. Each
 * frame, func_225597_a_ swings the legs, sways the tail while sprinting and tilts the head during
 * an attack swing. func_225598_a_ then draws the six top-level parts, and each part draws its own
 * children. func_225599_a_ places a held item relative to the head.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;


/**
 * Rotation angles are in radians throughout, and model space puts +Y downward, so a pivot at Y 24
 * sits at ground level.
 */
public class TriceratopsGuardModel<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Parts named with _r1 or cube_rN only carry a fixed rotation for their own box, so they are
	 * never changed after construction.
	 */
	private final ModelRenderer body;
	private final ModelRenderer lowerBody_r1;
	private final ModelRenderer upperBody_r1;
	private final ModelRenderer head;
	private final ModelRenderer beak_r1;
	private final ModelRenderer neck_thingy_r1;
	private final ModelRenderer neck_r1;
	private final ModelRenderer head2_r1;
	private final ModelRenderer head1_r1;
	private final ModelRenderer horns;
	private final ModelRenderer horn2_r1;
	private final ModelRenderer horn1_r1;
	private final ModelRenderer horns2;
	private final ModelRenderer left_horns;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer right_horns;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer LeftFrontLeg;
	private final ModelRenderer leftFrontleg2_r1;
	private final ModelRenderer leftFrontleg_r1;
	private final ModelRenderer RightFrontLeg;
	private final ModelRenderer rightFrontLeg2_r1;
	private final ModelRenderer rightFrontLeg1_r1;
	private final ModelRenderer RightBackLeg;
	private final ModelRenderer rightBackLeg2_r1;
	private final ModelRenderer rightBackLeg1_r1;
	private final ModelRenderer LeftBackLeg;
	private final ModelRenderer leftBackLeg2_r1;
	private final ModelRenderer leftBackLeg1_r1;
	private final ModelRenderer tail;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;

	/**
	 * Every child is attached to its parent right after its pivot is set, so its pivot offset is
	 * measured in the parent's frame, not in model space.
	 */
	public TriceratopsGuardModel() {

		super(1.0f);
		// Texture width and height are both 128, and every texture offset below must fit inside
		// that sheet.
		field_78090_t = 128;
		field_78089_u = 128;

		body = new ModelRenderer(this);
		// The body's own pivot is at ground level, which is why its boxes use negative Y offsets
		// to stand above the feet.
		body.func_78793_a(0.0F, 24.0F, 0.0F);


		lowerBody_r1 = new ModelRenderer(this);
		lowerBody_r1.func_78793_a(-5.8575F, -11.9442F, 0.0F);
		body.func_78792_a(lowerBody_r1);
		// A Z rotation of 0.0436 rad is about 2.5 degrees, which tilts the lower body box slightly
		// along the long axis.
		setRotationAngle(lowerBody_r1, 0.0F, 0.0F, 0.0436F);
		// The box spans Y from -4.5 to 4.5 around the child pivot at Y -11.94, so it occupies
		// about Y 7.4 to 16.4 in model space.
		lowerBody_r1.func_78784_a(43, 0).func_228303_a_(-5.5F, -4.5F, -5.5F, 11.0F, 9.0F, 11.0F, 0.0F, false);

		upperBody_r1 = new ModelRenderer(this);
		upperBody_r1.func_78793_a(3.1559F, -12.385F, 0.0F);
		body.func_78792_a(upperBody_r1);
		setRotationAngle(upperBody_r1, 0.0F, 0.0F, -0.0873F);
		upperBody_r1.func_78784_a(0, 35).func_228303_a_(-5.5F, -5.0F, -6.5F, 11.0F, 10.0F, 13.0F, 0.0F, false);

		// The head is a top-level part rather than a child of the body, so body rotation does not
		// carry it along unless the code copies that rotation across, as the attack branch does.
		head = new ModelRenderer(this);
		head.func_78793_a(8.0F, 10.0F, 0.0F);


		beak_r1 = new ModelRenderer(this);
		beak_r1.func_78793_a(11.6143F, 1.1271F, 0.0F);
		head.func_78792_a(beak_r1);
		setRotationAngle(beak_r1, 0.0F, 0.0F, 1.2392F);
		// The last float before the mirror flag grows the box by that amount on each side. The
		// 0.05 here and the 0.01 or 0.02 elsewhere push faces just past boxes they overlap.
		beak_r1.func_78784_a(23, 84).func_228303_a_(0.0F, -2.0F, -2.5F, 4.0F, 4.0F, 5.0F, 0.05F, false);

		neck_thingy_r1 = new ModelRenderer(this);
		neck_thingy_r1.func_78793_a(3.8244F, -5.297F, 0.0F);
		head.func_78792_a(neck_thingy_r1);
		setRotationAngle(neck_thingy_r1, 0.0F, 0.0F, -0.1745F);
		neck_thingy_r1.func_78784_a(0, 0).func_228303_a_(-1.0F, -7.5F, -9.5F, 2.0F, 15.0F, 19.0F, 0.01F, false);

		neck_r1 = new ModelRenderer(this);
		neck_r1.func_78793_a(-5.0F, -1.9F, -0.5F);
		head.func_78792_a(neck_r1);
		setRotationAngle(neck_r1, 0.0F, 0.0F, -0.4363F);
		neck_r1.func_78784_a(49, 52).func_228303_a_(2.0F, 0.0F, -3.0F, 8.0F, 8.0F, 7.0F, 0.01F, false);

		head2_r1 = new ModelRenderer(this);
		head2_r1.func_78793_a(7.9143F, 0.6271F, 0.0F);
		head.func_78792_a(head2_r1);
		setRotationAngle(head2_r1, 0.0F, 0.0F, 0.48F);
		head2_r1.func_78784_a(49, 38).func_228303_a_(-5.0F, -3.0F, -3.5F, 10.0F, 6.0F, 7.0F, 0.02F, false);

		head1_r1 = new ModelRenderer(this);
		head1_r1.func_78793_a(5.0387F, -3.6554F, 0.0F);
		head.func_78792_a(head1_r1);
		setRotationAngle(head1_r1, 0.0F, 0.0F, 0.5236F);
		head1_r1.func_78784_a(84, 21).func_228303_a_(-2.5F, -1.0F, -3.5F, 5.0F, 2.0F, 7.0F, 0.0F, false);

		horns = new ModelRenderer(this);
		// The horns group is offset by -8 in X, so its children at about X 22 end up near X 14 in
		// the head's frame, close to the beak.
		horns.func_78793_a(-8.0F, 1.1F, 0.0F);
		head.func_78792_a(horns);


		horn2_r1 = new ModelRenderer(this);
		horn2_r1.func_78793_a(22.3124F, -4.0707F, 0.0F);
		horns.func_78792_a(horn2_r1);
		setRotationAngle(horn2_r1, 0.0F, 0.0F, 0.3491F);
		horn2_r1.func_78784_a(88, 7).func_228303_a_(-1.0F, -1.5F, -1.0F, 2.0F, 3.0F, 2.0F, 0.01F, false);

		horn1_r1 = new ModelRenderer(this);
		horn1_r1.func_78793_a(21.3463F, -2.0735F, 0.0F);
		horns.func_78792_a(horn1_r1);
		setRotationAngle(horn1_r1, 0.0F, 0.0F, 0.6109F);
		horn1_r1.func_78784_a(85, 91).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		horns2 = new ModelRenderer(this);
		horns2.func_78793_a(9.0F, 3.1F, 0.0F);
		head.func_78792_a(horns2);
		// A quarter turn about Y (-1.5708 rad) turns this group's frame, so its children's Z
		// offsets of 3.25 point along the head's X axis instead.
		setRotationAngle(horns2, 0.0F, -1.5708F, 0.0F);


		left_horns = new ModelRenderer(this);
		left_horns.func_78793_a(2.5F, -6.1F, 3.25F);
		horns2.func_78792_a(left_horns);
		// The right frill horns below copy these values with the X pivot and the Y and Z angles
		// negated, giving a mirror image across the head's centre plane.
		setRotationAngle(left_horns, 1.2206F, 0.1377F, 0.3596F);


		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.3669F, -8.6375F, -0.0984F);
		left_horns.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.1431F, -0.121F, 0.2143F);
		cube_r1.func_78784_a(43, 31).func_228303_a_(-0.6059F, -2.2259F, -1.0264F, 1.2F, 2.3F, 1.3F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(1.3669F, -8.6375F, -0.1984F);
		left_horns.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.3281F, -0.121F, 0.2143F);
		cube_r2.func_78784_a(43, 21).func_228303_a_(-0.6941F, -0.4765F, -0.9424F, 1.4F, 3.2F, 1.5F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.5021F, -4.8889F, 0.3323F);
		left_horns.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.6052F, -0.169F, 0.1792F);
		cube_r3.func_78784_a(19, 94).func_228303_a_(-0.7901F, -1.5472F, -0.013F, 1.6F, 3.6F, 1.7F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.5021F, -4.6889F, 0.4324F);
		left_horns.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.252F, -0.1976F, 0.19F);
		cube_r4.func_78784_a(88, 13).func_228303_a_(-0.8901F, -0.0383F, 0.6333F, 1.8F, 2.9F, 2.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0021F, -1.1134F, -1.3271F);
		left_horns.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.6565F, -0.1249F, 0.308F);
		cube_r5.func_78784_a(31, 59).func_228303_a_(-1.0521F, -2.5944F, 0.679F, 2.1F, 3.0F, 2.1F, 0.0F, false);

		right_horns = new ModelRenderer(this);
		right_horns.func_78793_a(-1.9F, -6.1F, 3.25F);
		horns2.func_78792_a(right_horns);
		setRotationAngle(right_horns, 1.2206F, -0.1377F, -0.3596F);


		// Each of cube_r6 to cube_r10 mirrors cube_r1 to cube_r5 in the same order, with X
		// positions and Y/Z angles negated and box X origins adjusted to match.
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(-1.3669F, -8.6375F, -0.0984F);
		right_horns.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.1431F, 0.121F, -0.2143F);
		cube_r6.func_78784_a(23, 72).func_228303_a_(-0.5941F, -2.2259F, -1.0264F, 1.2F, 2.3F, 1.3F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-1.3669F, -8.6375F, -0.1984F);
		right_horns.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.3281F, 0.121F, -0.2143F);
		cube_r7.func_78784_a(43, 26).func_228303_a_(-0.7059F, -0.4765F, -0.9424F, 1.4F, 3.2F, 1.5F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(-0.5021F, -4.8889F, 0.3323F);
		right_horns.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.6052F, 0.169F, -0.1792F);
		cube_r8.func_78784_a(28, 94).func_228303_a_(-0.8099F, -1.5472F, -0.013F, 1.6F, 3.6F, 1.7F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-0.5021F, -4.6889F, 0.4324F);
		right_horns.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.252F, 0.1976F, -0.19F);
		cube_r9.func_78784_a(76, 91).func_228303_a_(-0.9099F, -0.0383F, 0.6333F, 1.8F, 2.9F, 2.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-0.0021F, -1.1134F, -1.3271F);
		right_horns.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.6565F, 0.1249F, -0.308F);
		cube_r10.func_78784_a(40, 59).func_228303_a_(-1.0479F, -2.5944F, 0.679F, 2.1F, 3.0F, 2.1F, 0.0F, false);

		LeftFrontLeg = new ModelRenderer(this);
		LeftFrontLeg.func_78793_a(4.5F, 10.0F, 5.5F);
		// A Y rotation of pi (3.1416) turns the left front leg half around, so boxes defined like
		// the right leg's face the opposite side. Its children also set the mirror flag to true to
		// flip their texture.
		setRotationAngle(LeftFrontLeg, 0.0F, 3.1416F, 0.0F);
		// The foot box starts 12 below the pivot at Y 10 and is 2 tall, so it covers Y 22 to 24
		// and rests on the ground line.
		LeftFrontLeg.func_78784_a(80, 61).func_228303_a_(-3.5F, 12.0F, -2.0F, 5.0F, 2.0F, 4.0F, 0.01F, false);

		leftFrontleg2_r1 = new ModelRenderer(this);
		leftFrontleg2_r1.func_78793_a(-0.1651F, 10.3909F, 0.0F);
		LeftFrontLeg.func_78792_a(leftFrontleg2_r1);
		setRotationAngle(leftFrontleg2_r1, 0.0F, 0.0F, 0.1309F);
		leftFrontleg2_r1.func_78784_a(59, 84).func_228303_a_(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, true);

		leftFrontleg_r1 = new ModelRenderer(this);
		leftFrontleg_r1.func_78793_a(-0.5F, 5.0F, -0.5F);
		LeftFrontLeg.func_78792_a(leftFrontleg_r1);
		setRotationAngle(leftFrontleg_r1, 0.0F, 0.0F, -0.0873F);
		leftFrontleg_r1.func_78784_a(77, 68).func_228303_a_(-2.5F, -6.0F, -2.0F, 6.0F, 10.0F, 5.0F, 0.0F, true);

		// Front legs pivot at X 4.5 and back legs at X -6.5. Right legs sit at Z -5.5 and left
		// legs at Z 5.5.
		RightFrontLeg = new ModelRenderer(this);
		RightFrontLeg.func_78793_a(4.5F, 10.0F, -5.5F);
		RightFrontLeg.func_78784_a(76, 84).func_228303_a_(-1.5F, 12.0F, -2.0F, 5.0F, 2.0F, 4.0F, 0.01F, false);

		rightFrontLeg2_r1 = new ModelRenderer(this);
		rightFrontLeg2_r1.func_78793_a(0.2084F, 10.0257F, 0.0F);
		RightFrontLeg.func_78792_a(rightFrontLeg2_r1);
		setRotationAngle(rightFrontLeg2_r1, 0.0F, 0.0F, -0.1309F);
		rightFrontLeg2_r1.func_78784_a(42, 84).func_228303_a_(-2.0F, -3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.0F, false);

		rightFrontLeg1_r1 = new ModelRenderer(this);
		rightFrontLeg1_r1.func_78793_a(1.6F, 6.0F, 1.5F);
		RightFrontLeg.func_78792_a(rightFrontLeg1_r1);
		setRotationAngle(rightFrontLeg1_r1, 0.0F, 0.0F, 0.0873F);
		rightFrontLeg1_r1.func_78784_a(54, 68).func_228303_a_(-4.5F, -7.0F, -4.0F, 6.0F, 10.0F, 5.0F, 0.0F, false);

		RightBackLeg = new ModelRenderer(this);
		// Back legs pivot one unit lower than front legs (Y 11), and their foot boxes start at 11,
		// so they also end at Y 24.
		RightBackLeg.func_78793_a(-6.5F, 11.0F, -5.5F);
		RightBackLeg.func_78784_a(0, 88).func_228303_a_(-1.5F, 11.0F, -2.0F, 5.0F, 2.0F, 4.0F, 0.01F, false);

		rightBackLeg2_r1 = new ModelRenderer(this);
		rightBackLeg2_r1.func_78793_a(0.1651F, 9.3909F, 0.0F);
		RightBackLeg.func_78792_a(rightBackLeg2_r1);
		setRotationAngle(rightBackLeg2_r1, 0.0F, 0.0F, -0.1309F);
		rightBackLeg2_r1.func_78784_a(84, 42).func_228303_a_(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		rightBackLeg1_r1 = new ModelRenderer(this);
		rightBackLeg1_r1.func_78793_a(0.5F, 4.0F, 1.5F);
		RightBackLeg.func_78792_a(rightBackLeg1_r1);
		setRotationAngle(rightBackLeg1_r1, 0.0F, 0.0F, 0.0873F);
		rightBackLeg1_r1.func_78784_a(0, 72).func_228303_a_(-3.5F, -6.0F, -4.0F, 6.0F, 10.0F, 5.0F, 0.0F, false);

		LeftBackLeg = new ModelRenderer(this);
		LeftBackLeg.func_78793_a(-6.5F, 11.0F, 5.5F);
		LeftBackLeg.func_78784_a(88, 0).func_228303_a_(-1.5F, 11.0F, -2.0F, 5.0F, 2.0F, 4.0F, 0.01F, false);

		leftBackLeg2_r1 = new ModelRenderer(this);
		leftBackLeg2_r1.func_78793_a(0.1651F, 9.3909F, 0.0F);
		LeftBackLeg.func_78792_a(leftBackLeg2_r1);
		setRotationAngle(leftBackLeg2_r1, 0.0F, 0.0F, -0.1309F);
		leftBackLeg2_r1.func_78784_a(59, 84).func_228303_a_(-2.0F, -2.5F, -2.0F, 4.0F, 5.0F, 4.0F, 0.0F, false);

		leftBackLeg1_r1 = new ModelRenderer(this);
		leftBackLeg1_r1.func_78793_a(0.5F, 4.0F, -0.5F);
		LeftBackLeg.func_78792_a(leftBackLeg1_r1);
		setRotationAngle(leftBackLeg1_r1, 0.0F, 0.0F, 0.0873F);
		leftBackLeg1_r1.func_78784_a(77, 68).func_228303_a_(-3.5F, -6.0F, -2.0F, 6.0F, 10.0F, 5.0F, 0.0F, false);

		// The tail is another top-level part that is not parented to the body, so it moves only
		// through its own rotation.
		tail = new ModelRenderer(this);
		tail.func_78793_a(-10.8276F, 10.5712F, 0.0F);


		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-18.1724F, 3.3288F, 0.0F);
		tail.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, -0.48F);
		// An inflate of 1.0 makes this 9 by 4 by 4 box draw as 11 by 6 by 6, the thickest growth
		// used in the model.
		cube_r11.func_78784_a(80, 52).func_228303_a_(-8.0F, 0.0F, -2.0F, 9.0F, 4.0F, 4.0F, 1.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-9.1724F, 0.7288F, 0.0F);
		tail.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, -0.2618F);
		cube_r12.func_78784_a(0, 59).func_228303_a_(-8.0F, -1.0F, -3.0F, 9.0F, 6.0F, 6.0F, 0.5F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-0.1724F, -0.6712F, 0.0F);
		tail.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, -0.1309F);
		cube_r13.func_78784_a(49, 21).func_228303_a_(-8.0F, -2.0F, -4.0F, 9.0F, 8.0F, 8.0F, 0.0F, false);

		// These assignments fill the parent's head, body, arm and leg slots, with the front legs
		// in the arm slots and the back legs in the leg slots. Inherited code that reads those
		// slots therefore acts on these parts.
		super.field_78115_e = body;
		super.field_78116_c = head;
		super.field_178723_h = RightFrontLeg;
		super.field_178724_i = LeftFrontLeg;
		super.field_178721_j = RightBackLeg;
		super.field_178722_k = LeftBackLeg;
	}

	/**
	 * Runs each frame before rendering and writes rotations straight into the parts, using the
	 * entity's walk phase, age and attack-swing progress.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Each leg's Z rotation is cos(limbSwing * k) * 0.5 * limbSwingAmount, with slightly
		// different k per leg, so the legs drift out of phase. At limbSwing 0 and amount 1, all
		// four legs sit at 0.5 rad. At amount 0, all four sit at 0.
		this.RightFrontLeg.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.77f) * 0.5f * limbSwingAmount;
		this.LeftFrontLeg.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.75f) * 0.5f * limbSwingAmount;
		this.RightBackLeg.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.78f) * 0.5f * limbSwingAmount;
		this.LeftBackLeg.field_78808_h = MathHelper.func_76134_b(limbSwing * 0.74f) * 0.5f * limbSwingAmount;
		// The tail's Y rotation is increased from its current value rather than set, so each
		// sprinting frame adds sin(ageInTicks * 0.01) / 20. At ageInTicks 100 that adds about
		// 0.042 rad.
		if (entity.func_70051_ag()) {
			// Sway the tail while sprinting
			tail.field_78796_g = (float) (tail.field_78796_g + Math.sin(ageInTicks * 0.01) / 20.0);
		}
		// Copies the entity's swing progress, from 0 to 1, into the model's attack-time field. A
		// value of 0 means no swing, so the head is left alone.
		this.field_217112_c = entity.field_70733_aJ;
		if (this.field_217112_c > 0) {
			// The body's Y rotation is added to the head's so the head turns with the body during
			// the swing.
			this.head.field_78796_g += this.body.field_78796_g;
			// This computes 1 - (1 - a)^4, an ease-out curve. At a = 0.5, (0.5)^4 = 0.0625, so
			// progress is 0.9375 and swing = sin(0.9375 * pi), about 0.195.
			float progress = 1.0F - this.field_217112_c;
			progress *= progress;
			progress *= progress;
			progress = 1.0F - progress;
			float swing = MathHelper.func_76126_a(progress * (float) Math.PI);
			// The tilt scales with sin(a * pi), which peaks at 1 halfway through the swing, and
			// pushes against the head's current pitch offset by 0.1, times 0.15.
			float tilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.1F) * 0.15F;
			this.head.field_78795_f = (float) (this.head.field_78795_f - (swing * 0.5D + (double) tilt));
			// At a = 0.5 the head rolls by -0.8 rad about Z. At a = 0 and a = 1 the roll added is
			// 0.
			this.head.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.8F;
		}
	}
	/**
	 * Overwrites all three angles at once, so a call made after another rotation setting replaces
	 * it completely.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;

	}
	/**
	 * Moves the matrix stack to where a held item should appear. The side argument does not change
	 * the result, so both hands get the same spot.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		// Applies the head's pivot and rotation first, so the rotations and offset below are in
		// the head's frame and follow its animation.
		head.func_228307_a_(matrixStack);
		// Rotates 115 degrees about Z and then 170 degrees about X. Changing the order of these
		// calls changes the final pose.
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(115));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(170));
		// The final small offset is in the rotated frame, so its direction depends on the two
		// rotations above.
		matrixStack.func_227861_a_(-0.01, 0.1, -0.1);
	}

	/**
	 * Draws only the six top-level parts, passing light, overlay and colour through unchanged.
	 * Children are drawn through their parents, and a new top-level part must be added here to
	 * appear.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float r, float g, float b, float alpha) {
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
		RightFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
		LeftFrontLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
		LeftBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
		RightBackLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
		tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, r, g, b, alpha);
	}

	/**
	 * Draws nothing, so this morph shows no first-person arm.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	/**
	 * Draws nothing, so this morph shows no first-person leg.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
