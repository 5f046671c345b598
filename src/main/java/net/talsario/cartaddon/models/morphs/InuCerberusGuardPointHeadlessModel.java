/*
 * Builds and poses a four-legged morph model on MorphModel: the constructor lays out six root
 * parts (body, four legs and bb_main) with their child parts, func_225597_a_ swings the legs from
 * the walk inputs each call, and func_225598_a_ draws the roots one after another. Every part is
 * created once and held in a final field. Within this class, only the four leg roots'
 * field_78795_f values change after construction; every other rotation is fixed by
 * setRotationAngle in the constructor. The body and legs are also handed to inherited MorphModel
 * fields. func_225599_a_ applies a fixed change to a given stack, and the two first-person hooks
 * draw nothing.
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
 * The leg roots are not registered on body, so their positions are given in the model's own space,
 * and a change to body's position or rotation does not carry them along.
 */
public class InuCerberusGuardPointHeadlessModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer body;
	/**
	 * No separate head part is declared; the three *_neck_r1 parts are the only ones at body's
	 * negative-z end.
	 */
	private final ModelRenderer left_neck_r1;
	private final ModelRenderer mid_neck_r1;
	private final ModelRenderer right_neck_r1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	/**
	 * left_front_leg and right_front_leg carry no cube of their own; all of their shape comes from
	 * their six cube_r children.
	 */
	private final ModelRenderer left_front_leg;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer right_front_leg;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer left_back_leg;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer right_back_leg;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	/**
	 * bb_main carries no cube of its own, only smoke_r1, and it is never animated.
	 */
	private final ModelRenderer bb_main;
	private final ModelRenderer smoke_r1;

	public InuCerberusGuardPointHeadlessModel() {
		super(1.0F);
		// Both values are set to 256; the func_78784_a pairs used below reach at most 132 and 223.
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, 10.6761F, -6.564F);
		body.func_78784_a(47, 48).func_228303_a_(-4.325F, -2.3711F, 8.289F, 9.0F, 9.0F, 10.0F, 0.0F, false);
		body.func_78784_a(0, 48).func_228303_a_(-7.025F, -6.3261F, -7.236F, 14.0F, 11.0F, 9.0F, 0.0F, false);

		// left_neck_r1 and right_neck_r1 mirror each other: x 3.4 against -3.4, second and third
		// rotation values negated (0.5118 and 0.1202 against -0.5118 and -0.1202), a start of
		// -1.0F against -3.0F, and false against true in the last argument.
		left_neck_r1 = new ModelRenderer(this);
		left_neck_r1.func_78793_a(3.4F, -1.1761F, -8.286F);
		body.func_78792_a(left_neck_r1);
		setRotationAngle(left_neck_r1, 0.0591F, 0.5118F, 0.1202F);
		left_neck_r1.func_78784_a(0, 88).func_228303_a_(-1.0F, -2.0F, 1.0F, 4.0F, 7.0F, 7.0F, -0.001F, false);

		// mid_neck_r1 only has its second rotation value set, to 1.5708, about π/2; the other two
		// stay 0.
		mid_neck_r1 = new ModelRenderer(this);
		mid_neck_r1.func_78793_a(-4.5F, -2.6761F, -6.936F);
		body.func_78792_a(mid_neck_r1);
		setRotationAngle(mid_neck_r1, 0.0F, 1.5708F, 0.0F);
		mid_neck_r1.func_78784_a(79, 87).func_228303_a_(-1.0F, -2.0F, 1.0F, 4.0F, 7.0F, 7.0F, -0.001F, false);

		right_neck_r1 = new ModelRenderer(this);
		right_neck_r1.func_78793_a(-3.4F, -1.1761F, -8.286F);
		body.func_78792_a(right_neck_r1);
		setRotationAngle(right_neck_r1, 0.0591F, -0.5118F, -0.1202F);
		right_neck_r1.func_78784_a(0, 88).func_228303_a_(-3.0F, -2.0F, 1.0F, 4.0F, 7.0F, 7.0F, -0.001F, true);

		// cube_r1 to cube_r4 form a chain on body whose z positions are 1.964, 16.844, 24.444 and
		// 31.944 as y rises from -1.0761 to 5.7439. Each is tilted by a negative first rotation
		// value only.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.075F, 5.7439F, 31.944F);
		body.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.2443F, 0.0F, 0.0F);
		cube_r1.func_78784_a(86, 39).func_228303_a_(-1.93F, -1.93F, -1.97F, 4.0F, 4.0F, 9.0F, -0.5F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.075F, 2.5439F, 24.444F);
		body.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.4014F, 0.0F, 0.0F);
		cube_r2.func_78784_a(82, 25).func_228303_a_(-1.93F, -1.93F, -1.97F, 4.0F, 4.0F, 9.0F, -0.2F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.075F, 1.8439F, 16.844F);
		body.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -0.2356F, 0.0F, 0.0F);
		cube_r3.func_78784_a(49, 25).func_228303_a_(-4.43F, -4.43F, 0.03F, 9.0F, 9.0F, 7.0F, -0.2F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.075F, -1.0761F, 1.964F);
		body.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.2618F, 0.0F, 0.0F);
		cube_r4.func_78784_a(0, 25).func_228303_a_(-6.25F, -4.25F, -2.3F, 12.0F, 10.0F, 12.0F, 0.0F, false);

		// left_front_leg is not registered on body; it is its own root and is drawn by its own
		// call in func_225598_a_.
		left_front_leg = new ModelRenderer(this);
		left_front_leg.func_78793_a(6.6321F, 10.4314F, -1.4668F);


		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.1129F, 8.7386F, 2.0312F);
		left_front_leg.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.6545F, 0.0F, 0.0F);
		cube_r5.func_78784_a(130, 8).func_228303_a_(-0.165F, -3.31F, 0.335F, 0.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(1.2629F, 13.4386F, -0.5388F);
		left_front_leg.func_78792_a(cube_r6);
		// The first rotation value of -1.5708 (about -π/2) recurs on cube_r13, cube_r17 and
		// cube_r23, the matching part on each of the other legs.
		setRotationAngle(cube_r6, -1.5708F, 0.0F, 0.0F);
		cube_r6.func_78784_a(81, 116).func_228303_a_(-2.8525F, -0.4225F, -1.7025F, 3.0F, 5.0F, 2.0F, -0.15F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.1129F, 8.8386F, 1.5312F);
		left_front_leg.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -0.6545F, 0.0F, 0.0F);
		cube_r7.func_78784_a(55, 114).func_228303_a_(-1.665F, -3.31F, -1.665F, 3.0F, 9.0F, 3.0F, -0.4F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.1129F, 4.2386F, 1.4162F);
		left_front_leg.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.4363F, 0.0F, 0.0F);
		cube_r8.func_78784_a(113, 50).func_228303_a_(-1.695F, -2.43F, -2.845F, 3.0F, 7.0F, 5.0F, -0.2F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(-6.3621F, -5.4114F, 0.6718F);
		left_front_leg.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.5672F, 0.0F, 0.0F);
		cube_r9.func_78784_a(4, 223).func_228303_a_(6.75F, -2.4F, 0.0F, 0.0F, 7.0F, 7.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-7.3621F, -1.4114F, -2.3282F);
		left_front_leg.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.2618F, 0.0F, 0.0F);
		cube_r10.func_78784_a(111, 0).func_228303_a_(5.75F, -2.4F, 0.0F, 3.0F, 7.0F, 6.0F, 0.0F, false);

		// right_front_leg mirrors left_front_leg: x 6.6321 becomes -6.6321, and each child's x
		// position is negated, for example cube_r10 at -7.3621 and cube_r12 at 7.3621. The
		// children are created in a different order, which changes nothing in the result.
		right_front_leg = new ModelRenderer(this);
		right_front_leg.func_78793_a(-6.6321F, 10.4314F, -1.4668F);


		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-0.1129F, 8.7386F, 2.0312F);
		right_front_leg.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.6545F, 0.0F, 0.0F);
		cube_r11.func_78784_a(130, 8).func_228303_a_(0.165F, -3.31F, 0.335F, 0.0F, 8.0F, 3.0F, 0.0F, true);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(7.3621F, -1.4114F, -2.3282F);
		right_front_leg.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.2618F, 0.0F, 0.0F);
		cube_r12.func_78784_a(111, 0).func_228303_a_(-8.75F, -2.4F, 0.0F, 3.0F, 7.0F, 6.0F, 0.0F, true);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-1.2629F, 13.4386F, -0.5388F);
		right_front_leg.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -1.5708F, 0.0F, 0.0F);
		cube_r13.func_78784_a(0, 128).func_228303_a_(-0.1475F, -0.4225F, -1.7025F, 3.0F, 5.0F, 2.0F, -0.15F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(-0.1129F, 8.8386F, 1.5312F);
		right_front_leg.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -0.6545F, 0.0F, 0.0F);
		cube_r14.func_78784_a(68, 116).func_228303_a_(-1.335F, -3.31F, -1.665F, 3.0F, 9.0F, 3.0F, -0.4F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-0.1129F, 4.2386F, 1.4162F);
		right_front_leg.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.4363F, 0.0F, 0.0F);
		cube_r15.func_78784_a(92, 113).func_228303_a_(-1.305F, -2.43F, -2.845F, 3.0F, 7.0F, 5.0F, -0.2F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(6.3621F, -5.4114F, 0.6718F);
		right_front_leg.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, -0.5672F, 0.0F, 0.0F);
		cube_r16.func_78784_a(4, 223).func_228303_a_(-6.75F, -2.4F, 0.0F, 0.0F, 7.0F, 7.0F, 0.0F, false);

		// Unlike the front legs, each back leg has a cube of its own as well as five children.
		// Here the left one passes true as the last argument and the right one false, the reverse
		// of the neck pair.
		left_back_leg = new ModelRenderer(this);
		left_back_leg.func_78793_a(5.5212F, 11.806F, 11.554F);
		left_back_leg.func_78784_a(0, 103).func_228303_a_(-1.4712F, -2.246F, -2.699F, 3.0F, 7.0F, 6.0F, 0.0F, true);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0.9538F, 12.0639F, 0.2404F);
		left_back_leg.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -1.5708F, 0.0F, 0.0F);
		cube_r17.func_78784_a(64, 129).func_228303_a_(-2.4475F, -0.4225F, -1.7025F, 3.0F, 5.0F, 2.0F, -0.15F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(6.1288F, 6.184F, 2.246F);
		left_back_leg.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, -0.6196F, 0.0F, 0.0F);
		cube_r18.func_78784_a(132, 36).func_228303_a_(-6.16F, -0.16F, 0.91F, 0.0F, 6.0F, 3.0F, 0.0F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(6.1288F, 5.984F, 2.246F);
		left_back_leg.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.6196F, 0.0F, 0.0F);
		cube_r19.func_78784_a(0, 117).func_228303_a_(-7.66F, -0.16F, -1.09F, 3.0F, 7.0F, 3.0F, -0.4F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(6.1288F, 4.919F, -0.629F);
		left_back_leg.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.3927F, 0.0F, 0.0F);
		cube_r20.func_78784_a(109, 113).func_228303_a_(-7.63F, -1.43F, -1.12F, 3.0F, 6.0F, 5.0F, -0.2F, false);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(6.1288F, -2.846F, 2.601F);
		left_back_leg.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, -0.5236F, 0.0F, 0.0F);
		cube_r21.func_78784_a(4, 223).func_228303_a_(-6.1F, -2.4F, -2.3F, 0.0F, 7.0F, 7.0F, 0.0F, false);

		right_back_leg = new ModelRenderer(this);
		right_back_leg.func_78793_a(-5.5212F, 11.806F, 11.554F);
		right_back_leg.func_78784_a(0, 103).func_228303_a_(-1.5288F, -2.246F, -2.699F, 3.0F, 7.0F, 6.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-6.1288F, 6.184F, 2.246F);
		right_back_leg.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, -0.6196F, 0.0F, 0.0F);
		cube_r22.func_78784_a(132, 36).func_228303_a_(6.16F, -0.16F, 0.91F, 0.0F, 6.0F, 3.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-0.9538F, 12.0639F, 0.2404F);
		right_back_leg.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, -1.5708F, 0.0F, 0.0F);
		cube_r23.func_78784_a(130, 0).func_228303_a_(-0.5525F, -0.4225F, -1.7025F, 3.0F, 5.0F, 2.0F, -0.15F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-6.1288F, 5.984F, 2.246F);
		right_back_leg.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, -0.6196F, 0.0F, 0.0F);
		cube_r24.func_78784_a(117, 99).func_228303_a_(4.66F, -0.16F, -1.09F, 3.0F, 7.0F, 3.0F, -0.4F, false);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(-6.1288F, 4.919F, -0.629F);
		right_back_leg.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.3927F, 0.0F, 0.0F);
		cube_r25.func_78784_a(19, 114).func_228303_a_(4.63F, -1.43F, -1.12F, 3.0F, 6.0F, 5.0F, -0.2F, false);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(-6.1288F, -2.846F, 2.601F);
		right_back_leg.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, -0.5236F, 0.0F, 0.0F);
		cube_r26.func_78784_a(4, 223).func_228303_a_(6.1F, -2.4F, -2.3F, 0.0F, 7.0F, 7.0F, 0.0F, false);

		// bb_main sits at y 24.0, and smoke_r1's y of -20.6094 is given inside it. smoke_r1 is the
		// only child of bb_main and the only part with a first rotation value above 1.0 (1.1781).
		bb_main = new ModelRenderer(this);
		bb_main.func_78793_a(0.0F, 24.0F, 0.0F);


		smoke_r1 = new ModelRenderer(this);
		smoke_r1.func_78793_a(0.195F, -20.6094F, 1.0436F);
		bb_main.func_78792_a(smoke_r1);
		setRotationAngle(smoke_r1, 1.1781F, 0.0F, 0.0F);
		smoke_r1.func_78784_a(0, 0).func_228303_a_(-15.53F, -4.81F, -12.285F, 31.0F, 0.0F, 24.0F, 0.0F, false);

		// These five assignments hand the parts to inherited MorphModel fields, so base-class code
		// that reads those fields acts on these parts. bb_main and the neck parts are not handed
		// over.
		super.field_78115_e = body;
		super.field_178723_h = right_front_leg;
		super.field_178724_i = left_front_leg;
		super.field_178721_j = right_back_leg;
		super.field_178722_k = left_back_leg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Both front legs get the same value, so they swing together rather than alternating. The
		// size of each value is scaled by 0.5F * limbSwingAmount, so a limbSwingAmount of 0 sets
		// every leg to 0.
		this.right_front_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
		this.left_front_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F) * 0.5F * limbSwingAmount;
		// The back pair uses the same expression with π added to the argument, and that is the
		// only difference from the front pair. Because these lines overwrite field_78795_f on each
		// call, the legs' other two rotation values keep whatever they held, as setRotationAngle
		// is never called on the roots.
		this.right_back_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F + (float) Math.PI) * 0.5F * limbSwingAmount;
		this.left_back_leg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.9F + (float) Math.PI) * 0.5F * limbSwingAmount;

		if (entity.func_70051_ag()) {
		}
	}

	/**
	 * Draws the six roots in a fixed order, passing each one the same stack, buffer, light,
	 * overlay and colour. The neck and cube_r parts are never drawn directly here, only through
	 * the root they were registered on, so a new part must be registered on one of these roots or
	 * added to this list to appear.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_front_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_front_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		left_back_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		right_back_leg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		bb_main.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three rotation fields in one call. It is called only from the constructor,
	 * and only for child parts, never for the six roots.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * handSide is not read, so both sides get the same two turns and one shift. The three calls
	 * change the given stack in sequence, and since such changes compose, reordering them would
	 * change the result.
	 */
	@Override
	public void func_225599_a_(HandSide handSide, MatrixStack matrixStack) {
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260));
		matrixStack.func_227861_a_(.25, -.3F, .1);
	}

	/**
	 * Both first-person hooks have empty bodies, so this model adds no geometry when either one is
	 * called.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide handSide) {}
	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide handSide) {}
}
