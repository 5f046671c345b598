/*
 * Builds a four-legged morph model for a LivingEntity and poses it each frame. The constructor
 * builds a tree of boxed parts under six roots. The pose method resets each root to its
 * constructor pose and then rebuilds it, and the render method draws the six roots. Posing runs in
 * a fixed order: reset, head look, diagonal leg gait, body bob and lean, idle sway, tail and ear
 * motion, a lay-down blend, then a swing overlay. The lay-down blend needs state that lasts across
 * frames, so it reads and writes two float keys in the entity's persistent NBT data.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Generic over the LivingEntity it poses. State that belongs to one entity lives in that entity's
 * persistent data, while the part objects here are overwritten on every pose call.
 */
public class JackalWalkPointModel <T extends LivingEntity> extends MorphModel<T> {
	
	/**
	 * Persistent-data key holding the ageInTicks of the last call in which the entity could not
	 * lie down; idle time is measured from it.
	 */
	private static final String KEY_LAST_MOVE_TICK = "cartaddon_jackal_last_move_tick";
	/**
	 * Persistent-data key holding the lay-down blend as of the previous pose call, from 0
	 * (standing) to 1 (lying).
	 */
	private static final String KEY_LAY_ALPHA = "cartaddon_jackal_lay_alpha";
	/**
	 * Idle ticks needed before the lay-down target switches to 1. With a last move stored at age
	 * 100, the target becomes 1 at age 160.
	 */
	private static final float LAY_DELAY_TICKS = 60.0F;

	/**
	 * The Tail x angle given to setRotationAngle in the constructor. tail2's pitch is taken from
	 * Tail's offset from this value, so tail2 stays straight at rest.
	 */
	private static final float TAIL_XROT0 = 1.25F;

	/**
	 * Body, Head and the four legs are the roots drawn by func_225598_a_, and every other part is
	 * attached beneath one of them in the constructor. Of those children, only Tail, tail2,
	 * cube_r7 and cube_r8 are re-posed per frame.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer cube_r1;
	private final ModelRenderer Tail;
	private final ModelRenderer cube_r2;
	private final ModelRenderer tail2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer Head;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer FrontLeftLeg;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer FrontRightLeg;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer BackLeftLeg;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer BackRightLeg;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;

	/**
	 * Builds the part tree and its rest pose. The pivot offsets given here to Body, Head and each
	 * leg are repeated as literals in the reset block of func_225597_a_. A change to one must be
	 * made in the other, or the part will jump on its first pose call.
	 */
	public JackalWalkPointModel() {
		super(1.0F);

		this.field_78090_t = 128;
		this.field_78089_u = 128;

		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0.0F, 8.8809F, 2.8471F);
		this.Body.func_78784_a(0, 0).func_228303_a_(-3.5F, -3.8809F, -11.8471F, 7.0F, 8.0F, 12.0F, 0.1F, false);

		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(0.5F, -0.3809F, -0.1471F);
		this.Body.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, -0.0436F, 0.0F, 0.0F);
		this.cube_r1.func_78784_a(0, 21).func_228303_a_(-4.0F, -3.5F, 0.0F, 7.0F, 7.0F, 12.0F, 0.0F, false);

		this.Tail = new ModelRenderer(this);
		this.Tail.func_78793_a(0.0F, -2.8244F, 11.351F);
		this.Body.func_78792_a(this.Tail);
		// Tail starts at TAIL_XROT0, the same base that the pose method resets to and measures
		// tail2's pitch from.
		this.setRotationAngle(this.Tail, TAIL_XROT0, 0.0F, 0.0F);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(0.0F, 3.5436F, 0.0019F);
		this.Tail.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, 0.0873F, 0.0F, 0.0F);
		this.cube_r2.func_78784_a(13, 56).func_228303_a_(-1.0F, -3.5F, 0.0F, 2.0F, 7.0F, 1.0F, 0.0F, false);

		// tail2 gets no setRotationAngle call, so its angles start at zero, which is also the
		// value the pose method resets it to.
		this.tail2 = new ModelRenderer(this);
		this.tail2.func_78793_a(0.0F, 6.9734F, 0.8101F);
		this.Tail.func_78792_a(this.tail2);

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(0.0F, 3.5436F, -0.1981F);
		this.tail2.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, 0.0873F, 0.0F, 0.0F);
		this.cube_r3.func_78784_a(69, 66).func_228303_a_(-1.0F, -3.5F, 0.0F, 2.0F, 7.0F, 1.0F, 0.0F, false);

		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, 6.5F, -5.7F);
		this.Head.func_78784_a(39, 15).func_228303_a_(-3.0F, -12.2F, -4.7F, 6.0F, 5.0F, 6.0F, 0.1F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(0.0F, -8.8F, -4.2F);
		this.Head.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, 0.2443F, 0.0F, 0.0F);
		this.cube_r4.func_78784_a(30, 66).func_228303_a_(-1.5F, 0.3921F, -4.3107F, 3.0F, 1.0F, 4.0F, 0.0F, false);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(0.5F, -8.6F, -4.3F);
		this.Head.func_78792_a(this.cube_r5);
		this.setRotationAngle(this.cube_r5, 0.2443F, 0.0F, 0.0F);
		this.cube_r5.func_78784_a(60, 37).func_228303_a_(-1.5F, -1.7079F, -4.3107F, 2.0F, 1.0F, 1.0F, 0.1F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(0.0F, -8.5F, -4.2F);
		this.Head.func_78792_a(this.cube_r6);
		this.setRotationAngle(this.cube_r6, 0.2443F, 0.0F, 0.0F);
		this.cube_r6.func_78784_a(15, 66).func_228303_a_(-1.5F, -1.7079F, -4.3107F, 3.0F, 2.0F, 4.0F, 0.1F, false);

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(2.3F, -13.5F, -1.2F);
		this.Head.func_78792_a(this.cube_r7);
		// cube_r7 and cube_r8 are a mirrored pair at x of plus and minus 2.3 with z tilts of plus
		// and minus 0.2618. The pose method sets only their x angle, so these z tilts stay.
		this.setRotationAngle(this.cube_r7, 0.0F, 0.0F, 0.2618F);
		this.cube_r7.func_78784_a(60, 66).func_228303_a_(-1.0F, -3.5F, -0.5F, 3.0F, 5.0F, 1.0F, 0.1F, false);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(-2.3F, -13.5F, -1.2F);
		this.Head.func_78792_a(this.cube_r8);
		this.setRotationAngle(this.cube_r8, 0.0F, 0.0F, -0.2618F);
		this.cube_r8.func_78784_a(51, 65).func_228303_a_(-2.0F, -3.5F, -0.5F, 3.0F, 5.0F, 1.0F, 0.1F, false);

		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(0.0F, -1.5F, 5.1F);
		this.Head.func_78792_a(this.cube_r9);
		this.setRotationAngle(this.cube_r9, 0.1047F, 0.0F, 0.0F);
		this.cube_r9.func_78784_a(39, 0).func_228303_a_(-3.0F, -7.0F, -9.0F, 6.0F, 8.0F, 6.0F, -0.2F, false);

		this.FrontLeftLeg = new ModelRenderer(this);
		this.FrontLeftLeg.func_78793_a(3.175F, 8.7546F, -5.1413F);
		this.FrontLeftLeg.func_78784_a(21, 42).func_228303_a_(-2.075F, -3.2546F, -1.8587F, 4.0F, 7.0F, 5.0F, 0.0F, false);
		this.FrontLeftLeg.func_78784_a(64, 20).func_228303_a_(-1.475F, 13.2454F, -1.4587F, 3.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(0.025F, 10.2454F, 1.7913F);
		this.FrontLeftLeg.func_78792_a(this.cube_r10);
		this.setRotationAngle(this.cube_r10, -0.2443F, 0.0F, 0.0F);
		this.cube_r10.func_78784_a(59, 42).func_228303_a_(-1.5F, -2.0073F, -1.2571F, 3.0F, 6.0F, 3.0F, -0.1F, false);

		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(0.025F, 10.2454F, 2.0913F);
		this.FrontLeftLeg.func_78792_a(this.cube_r11);
		this.setRotationAngle(this.cube_r11, 0.1745F, 0.0F, 0.0F);
		this.cube_r11.func_78784_a(51, 55).func_228303_a_(-1.5F, -7.0F, -1.05F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.FrontRightLeg = new ModelRenderer(this);
		this.FrontRightLeg.func_78793_a(-3.175F, 8.7546F, -5.1413F);
		this.FrontRightLeg.func_78784_a(40, 42).func_228303_a_(-1.925F, -3.2546F, -1.8587F, 4.0F, 7.0F, 5.0F, 0.0F, false);
		this.FrontRightLeg.func_78784_a(64, 52).func_228303_a_(-1.525F, 13.2454F, -1.4587F, 3.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(-0.025F, 10.2454F, 1.7913F);
		this.FrontRightLeg.func_78792_a(this.cube_r12);
		this.setRotationAngle(this.cube_r12, -0.2443F, 0.0F, 0.0F);
		this.cube_r12.func_78784_a(60, 27).func_228303_a_(-1.5F, -2.0073F, -1.2571F, 3.0F, 6.0F, 3.0F, -0.1F, false);

		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(-0.025F, 10.2454F, 2.0913F);
		this.FrontRightLeg.func_78792_a(this.cube_r13);
		this.setRotationAngle(this.cube_r13, 0.1745F, 0.0F, 0.0F);
		this.cube_r13.func_78784_a(0, 56).func_228303_a_(-1.5F, -7.0F, -1.05F, 3.0F, 6.0F, 3.0F, 0.0F, false);

		this.BackLeftLeg = new ModelRenderer(this);
		this.BackLeftLeg.func_78793_a(3.0F, 10.0F, 10.2F);
		this.BackLeftLeg.func_78784_a(64, 59).func_228303_a_(-1.5F, 12.0F, -0.2F, 3.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(0.5F, 11.1F, 3.1F);
		this.BackLeftLeg.func_78792_a(this.cube_r14);
		this.setRotationAngle(this.cube_r14, -0.1745F, 0.0F, 0.0F);
		this.cube_r14.func_78784_a(64, 0).func_228303_a_(-2.0F, -4.0F, -2.0F, 3.0F, 6.0F, 3.0F, -0.1F, false);

		this.cube_r15 = new ModelRenderer(this);
		this.cube_r15.func_78793_a(0.5F, 6.1F, 3.1F);
		this.BackLeftLeg.func_78792_a(this.cube_r15);
		this.setRotationAngle(this.cube_r15, 0.4363F, 0.0F, 0.0F);
		this.cube_r15.func_78784_a(21, 55).func_228303_a_(-2.0F, -4.0F, -3.0F, 3.0F, 6.0F, 4.0F, 0.0F, false);

		this.cube_r16 = new ModelRenderer(this);
		this.cube_r16.func_78793_a(0.0F, 0.1F, 0.1F);
		this.BackLeftLeg.func_78792_a(this.cube_r16);
		this.setRotationAngle(this.cube_r16, 0.0436F, 0.0F, 0.0F);
		this.cube_r16.func_78784_a(39, 27).func_228303_a_(-2.0F, -4.0F, -3.0F, 4.0F, 8.0F, 6.0F, 0.0F, false);

		this.BackRightLeg = new ModelRenderer(this);
		this.BackRightLeg.func_78793_a(-3.0F, 10.0F, 10.2F);
		this.BackRightLeg.func_78784_a(0, 66).func_228303_a_(-1.5F, 12.0F, -0.2F, 3.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r17 = new ModelRenderer(this);
		this.cube_r17.func_78793_a(-0.5F, 11.1F, 3.1F);
		this.BackRightLeg.func_78792_a(this.cube_r17);
		this.setRotationAngle(this.cube_r17, -0.1745F, 0.0F, 0.0F);
		this.cube_r17.func_78784_a(64, 10).func_228303_a_(-1.0F, -4.0F, -2.0F, 3.0F, 6.0F, 3.0F, -0.1F, false);

		this.cube_r18 = new ModelRenderer(this);
		this.cube_r18.func_78793_a(-0.5F, 6.1F, 3.1F);
		this.BackRightLeg.func_78792_a(this.cube_r18);
		this.setRotationAngle(this.cube_r18, 0.4363F, 0.0F, 0.0F);
		this.cube_r18.func_78784_a(36, 55).func_228303_a_(-1.0F, -4.0F, -3.0F, 3.0F, 6.0F, 4.0F, 0.0F, false);

		this.cube_r19 = new ModelRenderer(this);
		this.cube_r19.func_78793_a(0.0F, 0.1F, 0.1F);
		this.BackRightLeg.func_78792_a(this.cube_r19);
		this.setRotationAngle(this.cube_r19, 0.0436F, 0.0F, 0.0F);
		this.cube_r19.func_78784_a(0, 41).func_228303_a_(-2.0F, -4.0F, -3.0F, 4.0F, 8.0F, 6.0F, 0.0F, false);
	}

	/**
	 * Recomputes the whole pose from the entity's state on every call, with angles in radians.
	 * Many steps add to what earlier steps set, so the order matters. The lay-down blend runs late
	 * so it can pull the finished walking pose toward fixed lying values.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Resets each animated root to the constructor pose first. Later steps use += and -=, and
		// the parts are reused between calls, so without this the bob, lean and swing offsets
		// would pile up frame after frame.
		this.Body.field_78795_f = 0.0F;
		this.Body.field_78796_g = 0.0F;
		this.Body.field_78808_h = 0.0F;
		this.Body.func_78793_a(0.0F, 8.8809F, 2.8471F);

		this.Head.field_78795_f = 0.0F;
		this.Head.field_78796_g = 0.0F;
		this.Head.field_78808_h = 0.0F;
		this.Head.func_78793_a(0.0F, 6.5F, -5.7F);

		this.FrontLeftLeg.field_78795_f = 0.0F;
		this.FrontLeftLeg.field_78796_g = 0.0F;
		this.FrontLeftLeg.field_78808_h = 0.0F;
		this.FrontLeftLeg.func_78793_a(3.175F, 8.7546F, -5.1413F);

		this.FrontRightLeg.field_78795_f = 0.0F;
		this.FrontRightLeg.field_78796_g = 0.0F;
		this.FrontRightLeg.field_78808_h = 0.0F;
		this.FrontRightLeg.func_78793_a(-3.175F, 8.7546F, -5.1413F);

		this.BackLeftLeg.field_78795_f = 0.0F;
		this.BackLeftLeg.field_78796_g = 0.0F;
		this.BackLeftLeg.field_78808_h = 0.0F;
		this.BackLeftLeg.func_78793_a(3.0F, 10.0F, 10.2F);

		this.BackRightLeg.field_78795_f = 0.0F;
		this.BackRightLeg.field_78796_g = 0.0F;
		this.BackRightLeg.field_78808_h = 0.0F;
		this.BackRightLeg.func_78793_a(-3.0F, 10.0F, 10.2F);

		// Tail resets to TAIL_XROT0 rather than zero because tail2's pitch is derived from Tail's
		// offset from that base.
		this.Tail.field_78795_f = TAIL_XROT0;
		this.Tail.field_78796_g = 0.0F;
		this.Tail.field_78808_h = 0.0F;
		this.tail2.field_78795_f = 0.0F;
		this.tail2.field_78796_g = 0.0F;
		this.tail2.field_78808_h = 0.0F;

		// Counts as fall-flying only when func_184599_cB returns more than 4; at 4 or below, the
		// normal head-pitch path is used.
		boolean fallFlying = entity.func_184599_cB() > 4;
		boolean swimming = entity.func_213314_bj();

		// netHeadYaw arrives in degrees, is converted to radians and is clamped to plus or minus
		// 0.45. For example, 40 degrees is 0.698 rad and is clamped to 0.45.
		float yaw = MathHelper.func_76131_a(netHeadYaw * ((float) Math.PI / 180F), -0.45F, 0.45F);
		float pitch = headPitch * ((float) Math.PI / 180F);

		this.Head.field_78796_g = yaw;

		// Head pitch has three cases. Fall-flying pins it at -π/4. While field_205061_a is above
		// zero, func_205060_a moves it toward -π/4 when swimming, or toward the look pitch
		// otherwise, with field_205061_a as the weight. Otherwise the look pitch is clamped to
		// plus or minus 0.45, like the yaw.
		if (fallFlying) {
			this.Head.field_78795_f = -((float) Math.PI / 4F);
		} else if (this.field_205061_a > 0.0F) {
			if (swimming) {
				this.Head.field_78795_f = this.func_205060_a(this.Head.field_78795_f, -((float) Math.PI / 4F), this.field_205061_a);
			} else {
				this.Head.field_78795_f = this.func_205060_a(this.Head.field_78795_f, pitch, this.field_205061_a);
			}
		} else {
			this.Head.field_78795_f = MathHelper.func_76131_a(pitch, -0.45F, 0.45F);
		}

		// Squared horizontal speed from the x and z motion only; vertical motion is ignored. The
		// 0.0025 threshold equals a speed of 0.05, so drift below that counts as standing.
		float speedSq = (float) (entity.func_213322_ci().field_72450_a * entity.func_213322_ci().field_72450_a + entity.func_213322_ci().field_72449_c * entity.func_213322_ci().field_72449_c);
		boolean moving = speedSq > 0.0025F;

		// Scales limbSwingAmount by 1.35 and caps it at 1, so the full blend is reached at about
		// 0.74; an amount of 0.5 gives 0.675.
		float moveBlend = MathHelper.func_76131_a(limbSwingAmount * 1.35F, 0.0F, 1.0F);

		// Sprinting is all-or-nothing here. Walking gives gait speed 0.70 and degree 1.00;
		// sprinting gives 0.95 and 1.35.
		float sprintBlend = entity.func_70051_ag() ? 1.0F : 0.0F;

		float gaitSpeed = 0.70F + 0.25F * sprintBlend;
		float gaitDegree = 1.00F + 0.35F * sprintBlend;

		float t0 = limbSwing * gaitSpeed;
		// t1 is half a cycle (π) after t0, so s1 is the negation of s0. The front-left/back-right
		// pair swings opposite the front-right/back-left pair, and both scale with
		// limbSwingAmount, so the legs hang straight at rest.
		float t1 = t0 + (float) Math.PI;

		float s0 = MathHelper.func_76134_b(t0) * gaitDegree * limbSwingAmount;
		float s1 = MathHelper.func_76134_b(t1) * gaitDegree * limbSwingAmount;

		this.FrontLeftLeg.field_78795_f = s0;
		this.BackRightLeg.field_78795_f = s0;

		this.FrontRightLeg.field_78795_f = s1;
		this.BackLeftLeg.field_78795_f = s1;

		// bob uses the sine of the same phase t0, a quarter cycle off the leg swing. It is added
		// to the field_78797_d of Body at 0.90 (1.10 sprinting) and of Head at 0.55 (0.70
		// sprinting).
		float bob = MathHelper.func_76126_a(t0) * 0.35F * limbSwingAmount;
		this.Body.field_78797_d += bob * (0.90F + 0.20F * sprintBlend);
		this.Head.field_78797_d += bob * (0.55F + 0.15F * sprintBlend);

		// Applies only when the speed test passes. At full moveBlend the lean is 0.06 rad walking
		// or 0.16 sprinting, and the Head's x angle is reduced by 35% of it.
		float forwardLean = (moving ? 1.0F : 0.0F) * (0.06F + 0.10F * sprintBlend) * moveBlend;
		this.Body.field_78795_f += forwardLean;
		this.Head.field_78795_f -= forwardLean * 0.35F;

		// Slow sway on an ageInTicks clock. idleMask keeps 25% of it at full moveBlend (1 - 0.75),
		// while the vertical term two lines down fades fully to zero.
		float idleSwing = MathHelper.func_76126_a(ageInTicks * 0.10F) * 0.06F;
		float idleMask = 1.0F - (moveBlend * 0.75F);
		idleSwing *= idleMask;

		this.Body.field_78795_f += idleSwing * 0.35F;
		this.Body.field_78797_d += MathHelper.func_76134_b(ageInTicks * 0.10F) * 0.18F * (1.0F - moveBlend);

		float tailAmp;
		float tailSpeed;

		// The wag is faster and wider when moving: amplitude 0.30 (0.55 sprinting) at speed 0.65,
		// versus 0.14 at speed 0.22 when standing.
		if (moving) {
			tailAmp = 0.30F + 0.25F * sprintBlend;
			tailSpeed = 0.65F;
		} else {
			tailAmp = 0.14F;
			tailSpeed = 0.22F;
		}

		float tailWag = MathHelper.func_76134_b(ageInTicks * tailSpeed) * tailAmp;

		// Tail yaw uses from 70% up to 100% of the wag as moveBlend goes from 0 to 1.
		this.Tail.field_78796_g = tailWag * (0.70F + 0.30F * moveBlend);

		// Pitch oscillates around TAIL_XROT0. It follows the gait phase t0 while moving and a slow
		// ageInTicks clock while standing.
		float tailPitch = TAIL_XROT0;
		if (moving) {
			tailPitch += MathHelper.func_76134_b(t0) * 0.10F * limbSwingAmount;
		} else {
			tailPitch += MathHelper.func_76134_b(ageInTicks * 0.12F) * 0.05F;
		}
		this.Tail.field_78795_f = tailPitch;

		// tail2 takes 65% of Tail's yaw and 55% of Tail's pitch offset from TAIL_XROT0, plus its
		// own small sway. Near rest the offset term is close to zero, so tail2 stays close to
		// straight.
		this.tail2.field_78796_g = this.Tail.field_78796_g * 0.65F;
		this.tail2.field_78795_f = (this.Tail.field_78795_f - TAIL_XROT0) * 0.55F + MathHelper.func_76134_b(ageInTicks * 0.18F) * 0.06F;

		// The flick fades out completely at full moveBlend and writes only the x angle of the
		// pair.
		float earFlick = MathHelper.func_76126_a(ageInTicks * 0.22F) * 0.06F * (1.0F - moveBlend);
		this.cube_r7.field_78795_f = earFlick;
		this.cube_r8.field_78795_f = earFlick;

		// Lying down is allowed only when no horizontal speed passes the test, limbSwingAmount is
		// under 0.05, the entity is not fall-flying, field_205061_a is at most 0.01, and
		// func_203008_ap is false.
		boolean canLayNow = !moving && limbSwingAmount < 0.05F && !fallFlying && this.field_205061_a <= 0.01F && !entity.func_203008_ap();

		// The last-move tick and lay-down blend are kept in the entity's persistent data between frames.
		CompoundNBT data = entity.getPersistentData();

		// While lying down is not allowed, the stored tick is refreshed every call, so idle time
		// restarts from zero. When it is allowed, the tick is written only if missing, so the
		// first quiet call starts the count and later quiet calls leave it alone.
		if (!canLayNow) {
			data.func_74776_a(KEY_LAST_MOVE_TICK, ageInTicks);
		} else if (!data.func_74764_b(KEY_LAST_MOVE_TICK)) {
			data.func_74776_a(KEY_LAST_MOVE_TICK, ageInTicks);
		}

		float lastMoveTick = data.func_74760_g(KEY_LAST_MOVE_TICK);
		// Clamped at zero, so a stored tick later than the current ageInTicks gives no idle time
		// instead of a negative value.
		float idleTicks = Math.max(0.0F, ageInTicks - lastMoveTick);

		// The target is strictly 0 or 1; the smooth change comes from the blend below.
		float laying = (canLayNow && idleTicks >= LAY_DELAY_TICKS) ? 1.0F : 0.0F;

		float previousLaying = data.func_74764_b(KEY_LAY_ALPHA) ? data.func_74760_g(KEY_LAY_ALPHA) : 0.0F;
		// Moves 8% of the remaining gap toward the target on each pose call, so the speed depends
		// on how often the model is posed, not on game ticks. From 0 toward 1 the value runs 0.08,
		// 0.1536, 0.2213, and so on, and it decays toward 0 by the same factor.
		float blendLaying = MathHelper.func_219799_g(0.08F, previousLaying, laying);

		// Snapping the ends stops the approach from leaving tiny residues. The value reaches
		// exactly 0, which skips the lying branch, or exactly 1, which gives the exact lying pose.
		if (blendLaying < 0.001F) {
			blendLaying = 0.0F;
		}
		if (blendLaying > 0.999F) {
			blendLaying = 1.0F;
		}

		// Stored every call so that the next call continues from this value.
		data.func_74776_a(KEY_LAY_ALPHA, blendLaying);

		// Each lerp pulls the finished walking pose toward fixed lying values by blendLaying. At 1
		// the listed fields equal those values, except the tail yaw, which sways slowly. Head yaw,
		// tail2 and the ear pair are not touched here, so they keep their animation while lying.
		if (blendLaying > 0.0F) {
			this.Body.field_78797_d = MathHelper.func_219799_g(blendLaying, this.Body.field_78797_d, 12.2F);
			this.Body.field_78798_e = MathHelper.func_219799_g(blendLaying, this.Body.field_78798_e, 3.25F);
			this.Body.field_78795_f = MathHelper.func_219799_g(blendLaying, this.Body.field_78795_f, 0.12F);

			this.Head.field_78797_d = MathHelper.func_219799_g(blendLaying, this.Head.field_78797_d, 9.2F);
			this.Head.field_78798_e = MathHelper.func_219799_g(blendLaying, this.Head.field_78798_e, -4.7F);
			this.Head.field_78795_f = MathHelper.func_219799_g(blendLaying, this.Head.field_78795_f, 0.20F);

			this.FrontLeftLeg.field_78797_d = MathHelper.func_219799_g(blendLaying, this.FrontLeftLeg.field_78797_d, 11.4F);
			this.FrontRightLeg.field_78797_d = MathHelper.func_219799_g(blendLaying, this.FrontRightLeg.field_78797_d, 11.4F);
			this.BackLeftLeg.field_78797_d = MathHelper.func_219799_g(blendLaying, this.BackLeftLeg.field_78797_d, 12.8F);
			this.BackRightLeg.field_78797_d = MathHelper.func_219799_g(blendLaying, this.BackRightLeg.field_78797_d, 12.8F);

			this.FrontLeftLeg.field_78795_f = MathHelper.func_219799_g(blendLaying, this.FrontLeftLeg.field_78795_f, 1.15F);
			this.FrontRightLeg.field_78795_f = MathHelper.func_219799_g(blendLaying, this.FrontRightLeg.field_78795_f, 1.15F);
			this.BackLeftLeg.field_78795_f = MathHelper.func_219799_g(blendLaying, this.BackLeftLeg.field_78795_f, 1.35F);
			this.BackRightLeg.field_78795_f = MathHelper.func_219799_g(blendLaying, this.BackRightLeg.field_78795_f, 1.35F);

			this.Tail.field_78796_g = MathHelper.func_219799_g(blendLaying, this.Tail.field_78796_g, MathHelper.func_76126_a(ageInTicks * 0.08F) * 0.10F);
			this.Tail.field_78795_f = MathHelper.func_219799_g(blendLaying, this.Tail.field_78795_f, 1.35F);
		}

		// Applied after the lay-down blend, so the swing adds on top of a lying pose too.
		// field_217112_c is copied from the entity's field_70733_aJ on every call.
		this.field_217112_c = entity.field_70733_aJ;
		if (this.field_217112_c > 0.0F) {
			float swingT = this.field_217112_c;
			// swingAmp is zero at swingT 0 and at swingT 1, and it peaks at 1 when (1 - swingT)²
			// is 0.5, near swingT 0.29. At swingT 0.5 it is sin(0.75π), about 0.707.
			float swingAmp = MathHelper.func_76126_a((float) Math.PI * (1.0F - (1.0F - swingT) * (1.0F - swingT)));

			this.Body.field_78796_g += swingAmp * 0.20F;
			this.Head.field_78795_f -= swingAmp * 0.35F;
			// Reads Body's yaw after the swing was added, so the head turns by a further 55% of it
			// on top of its look yaw.
			this.Head.field_78796_g += this.Body.field_78796_g * 0.55F;

			this.FrontLeftLeg.field_78795_f += swingAmp * 0.15F;
			this.FrontRightLeg.field_78795_f += swingAmp * 0.15F;
		}
	}

	/**
	 * Draws only the six roots. Tail, tail2 and each cube_r part were attached under one of them
	 * in the constructor, so they are drawn through their parent with the same light, overlay and
	 * colour arguments.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.FrontLeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.FrontRightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.BackLeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.BackRightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes all three angle fields at once. The constructor uses it for fixed part angles, while
	 * the pose method's reset writes the same fields directly.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Starts from Head's current transform, then applies two fixed rotations of 90 and 260 degrees
	 * and a translation of 0.1, 0.6, 0.1. The side argument is never read, so both sides get the
	 * same transform, and it follows whatever head pose func_225597_a_ last set.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		this.Head.func_228307_a_(matrixStack);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260.0F));
		matrixStack.func_227861_a_(0.1, 0.6, 0.1);
	}
	
    /**
     * This method and the next one draw nothing for either HandSide.
     */
    public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
    }

    public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
    }
}
