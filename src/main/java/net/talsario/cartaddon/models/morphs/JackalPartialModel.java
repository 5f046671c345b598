/*
 * Builds and animates a jackal-like humanoid morph on top of MorphModel. The constructor assembles
 * head, ears, body, a two-segment tail, arms and legs from boxes, then hands the main parts to the
 * inherited fields. Each frame, func_225597_a_ first resets every part to its constructor pose,
 * then layers walk, tail, idle, crouch and attack offsets on top; the reset must come first
 * because many of those steps use +=. func_225598_a_ draws the six top-level parts under a shared
 * 1.1 scale, and func_225599_a_ and renderFirstPersonLeg adjust the given matrix stack for one
 * side.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class JackalPartialModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm {

	/**
	 * Parts are kept in fields because func_225597_a_ rewrites their angles every frame; Tail,
	 * tail2 and the two ear parts are only ever passed to func_78792_a on Body, Tail and Head,
	 * never drawn on their own.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer Ears_r1;
	private final ModelRenderer Ears_r2;
	private final ModelRenderer Body;
	private final ModelRenderer Tail;
	private final ModelRenderer tail2;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	public JackalPartialModel() {
		super(1.0F);

		this.field_78090_t = 64;
		this.field_78089_u = 64;

		// Head
		this.Head = new ModelRenderer(this);
		this.Head.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78784_a(0, 0)
				.func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		this.Head.func_78784_a(0, 16)
				.func_228303_a_(-4.0F, -7.8F, -4.0F, 8.0F, 5.0F, 8.0F, 0.3F, false);
		this.Head.func_78784_a(48, 10)
				.func_228303_a_(-1.0F, -4.7079F, -7.4107F, 2.0F, 1.0F, 1.0F, 0.1F, false);
		this.Head.func_78784_a(32, 16)
				.func_228303_a_(-1.5F, -4.6079F, -7.3107F, 3.0F, 2.0F, 4.0F, 0.1F, false);
		this.Head.func_78784_a(24, 29)
				.func_228303_a_(-4.0F, -2.2F, -1.0F, 8.0F, 2.0F, 5.0F, 0.3F, false);

		// Ears_r1 and Ears_r2 mirror each other: pivots at x = 3.3 and -3.3, and Z angles of
		// +0.2618 and -0.2618, about 15 degrees each since 0.2618 ≈ π/12.
		this.Ears_r1 = new ModelRenderer(this);
		this.Ears_r1.func_78793_a(3.3F, -9.0F, 0.1F);
		this.Head.func_78792_a(this.Ears_r1);
		this.setRotationAngle(this.Ears_r1, 0.0F, 0.0F, 0.2618F);
		this.Ears_r1.func_78784_a(32, 22)
				.func_228303_a_(-1.0F, -3.5F, -0.5F, 3.0F, 5.0F, 1.0F, 0.1F, false);

		this.Ears_r2 = new ModelRenderer(this);
		this.Ears_r2.func_78793_a(-3.3F, -9.0F, 0.1F);
		this.Head.func_78792_a(this.Ears_r2);
		this.setRotationAngle(this.Ears_r2, 0.0F, 0.0F, -0.2618F);
		this.Ears_r2.func_78784_a(48, 0)
				.func_228303_a_(-2.0F, -3.5F, -0.5F, 3.0F, 5.0F, 1.0F, 0.1F, false);

		// Body
		this.Body = new ModelRenderer(this);
		this.Body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body.func_78784_a(0, 29)
				.func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);

		this.Tail = new ModelRenderer(this);
		this.Tail.func_78793_a(0.0F, 9.5564F, 1.8981F);
		this.Body.func_78792_a(this.Tail);
		// The base X angle 1.5708 (π/2) is repeated in func_225597_a_'s reset and added to there,
		// so a change here must be copied there as well.
		this.setRotationAngle(this.Tail, 1.5708F, 0.0F, 0.0F);
		this.Tail.func_78784_a(16, 45)
				.func_228303_a_(-1.0F, 0.0436F, -1.4981F, 2.0F, 7.0F, 2.0F, 0.0F, false);

		// tail2 is attached to Tail rather than Body, so its angles in func_225597_a_ act on top
		// of Tail's; its pivot y of 6.9734 sits near the end of Tail's 7-high box.
		this.tail2 = new ModelRenderer(this);
		this.tail2.func_78793_a(0.0F, 6.9734F, 0.0101F);
		this.Tail.func_78792_a(this.tail2);
		this.tail2.func_78784_a(46, 16)
				.func_228303_a_(-1.0F, 0.0436F, -1.4981F, 2.0F, 7.0F, 2.0F, 0.0F, false);

		// Arms
		this.RightArm = new ModelRenderer(this);
		// Pivot (-5, 2, 0) is set again each frame in func_225597_a_, and LeftArm mirrors it at x
		// = 5; both places must change together.
		this.RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.RightArm.func_78784_a(32, 0)
				.func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.RightArm.func_78784_a(46, 27)
				.func_228303_a_(-3.0F, 9.2F, -2.0F, 2.0F, 1.0F, 1.0F, -0.02F, false);
		this.RightArm.func_78784_a(50, 29)
				.func_228303_a_(-3.0F, 9.2F, -1.0F, 2.0F, 1.0F, 1.0F, -0.02F, false);
		this.RightArm.func_78784_a(50, 31)
				.func_228303_a_(-3.0F, 9.2F, 0.0F, 2.0F, 1.0F, 1.0F, -0.02F, false);
		this.RightArm.func_78784_a(40, 25)
				.func_228303_a_(0.0F, 9.2F, 0.0F, 1.0F, 1.0F, 2.0F, -0.02F, false);
		this.RightArm.func_78784_a(48, 8)
				.func_228303_a_(-3.0F, 9.2F, 1.0F, 2.0F, 1.0F, 1.0F, -0.02F, false);

		this.LeftArm = new ModelRenderer(this);
		this.LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		this.LeftArm.func_78784_a(24, 36)
				.func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.LeftArm.func_78784_a(48, 6)
				.func_228303_a_(1.0F, 9.2F, 1.0F, 2.0F, 1.0F, 1.0F, -0.02F, false);
		this.LeftArm.func_78784_a(40, 22)
				.func_228303_a_(-1.0F, 9.2F, 0.0F, 1.0F, 1.0F, 2.0F, -0.02F, false);
		this.LeftArm.func_78784_a(46, 25)
				.func_228303_a_(1.0F, 9.2F, -2.0F, 2.0F, 1.0F, 1.0F, -0.02F, false);
		this.LeftArm.func_78784_a(48, 12)
				.func_228303_a_(1.0F, 9.2F, -1.0F, 2.0F, 1.0F, 1.0F, -0.02F, false);
		this.LeftArm.func_78784_a(48, 14)
				.func_228303_a_(1.0F, 9.2F, 0.0F, 2.0F, 1.0F, 1.0F, -0.02F, false);

		// Legs
		this.RightLeg = new ModelRenderer(this);
		this.RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.RightLeg.func_78784_a(40, 36)
				.func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		this.LeftLeg = new ModelRenderer(this);
		this.LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		this.LeftLeg.func_78784_a(0, 45)
				.func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		// Referências usadas pelo renderer
		this.field_78116_c = this.Head;
		this.field_78115_e = this.Body;
		this.field_178723_h = this.RightArm;
		this.field_178724_i = this.LeftArm;
		this.field_178721_j = this.RightLeg;
		this.field_178722_k = this.LeftLeg;

		// field_178720_f gets a ModelRenderer with no boxes added to it.
		this.field_178720_f = new ModelRenderer(this);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		matrixStack.func_227860_a_();

		// The 1.1 scale and -0.18 offset are applied once, before any part, so all six calls below
		// share them; the tail and ear parts get no call of their own here.
		float scale = 1.1F;
		matrixStack.func_227862_a_(scale, scale, scale);
		matrixStack.func_227861_a_(0.0D, -0.18F, 0.0D);

		this.Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		matrixStack.func_227865_b_();
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every part is put back to its constructor pose first because later steps add to angles
		// and to field_78797_d with +=; without this reset those offsets would build up from frame
		// to frame. The pivot values here must match the constructor's.
		this.Body.field_78795_f = 0.0F;
		this.Body.field_78796_g = 0.0F;
		this.Body.field_78808_h = 0.0F;
		this.Body.func_78793_a(0.0F, 0.0F, 0.0F);

		this.Head.field_78795_f = 0.0F;
		this.Head.field_78796_g = 0.0F;
		this.Head.field_78808_h = 0.0F;
		this.Head.func_78793_a(0.0F, 0.0F, 0.0F);

		this.RightArm.field_78795_f = 0.0F;
		this.RightArm.field_78796_g = 0.0F;
		this.RightArm.field_78808_h = 0.0F;
		this.RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);

		this.LeftArm.field_78795_f = 0.0F;
		this.LeftArm.field_78796_g = 0.0F;
		this.LeftArm.field_78808_h = 0.0F;
		this.LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);

		this.RightLeg.field_78795_f = 0.0F;
		this.RightLeg.field_78796_g = 0.0F;
		this.RightLeg.field_78808_h = 0.0F;
		this.RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);

		this.LeftLeg.field_78795_f = 0.0F;
		this.LeftLeg.field_78796_g = 0.0F;
		this.LeftLeg.field_78808_h = 0.0F;
		this.LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);

		// Tail's position is reset too, because the crouch branch overwrites it.
		this.Tail.field_78795_f = 1.5708F;
		this.Tail.field_78796_g = 0.0F;
		this.Tail.field_78808_h = 0.0F;
		this.Tail.func_78793_a(0.0F, 9.5564F, 1.8981F);

		this.tail2.field_78795_f = 0.0F;
		this.tail2.field_78796_g = 0.0F;
		this.tail2.field_78808_h = 0.0F;

		// Only the ears' X angle is reset, since the idle branch is the only later code that
		// changes them.
		this.Ears_r1.field_78795_f = 0.0F;
		this.Ears_r2.field_78795_f = 0.0F;

		// deg is π/180, so a netHeadYaw of 90 becomes 1.5708 radians and the head turns 1.5708 *
		// 0.7 ≈ 1.10.
		float deg = ((float) Math.PI / 180F);
		float headYawRad = netHeadYaw * deg;
		float headPitchRad = headPitch * deg;

		this.Head.field_78796_g = headYawRad * 0.7F;
		// Pitch is scaled by 0.7 and passed to func_76131_a with -0.8 and 0.8; a headPitch of 90
		// gives 1.10 before that call.
		this.Head.field_78795_f = MathHelper.func_76131_a(headPitchRad * 0.7F, -0.8F, 0.8F);

		// moveSq sums the squares of two components of the vector from func_213322_ci; the 0.0025
		// threshold is 0.05 squared, so a magnitude of 0.06 (0.0036) counts as moving and 0.04
		// (0.0016) does not.
		float moveSq = (float) (entity.func_213322_ci().field_72450_a * entity.func_213322_ci().field_72450_a
				+ entity.func_213322_ci().field_72449_c * entity.func_213322_ci().field_72449_c);
		float moveBlend = MathHelper.func_76131_a(limbSwingAmount * 1.25F, 0.0F, 1.0F);

		boolean moving = moveSq > 0.0025F; // bem baixo para pegar walk/lentinho
		// idle needs both checks: no motion above the threshold and limbSwingAmount under 0.05.
		boolean idle = !moving && limbSwingAmount < 0.05F;

		// When func_70051_ag is true, both the rate and the leg amplitude rise: 0.9 and 1.05
		// instead of 0.75 and 0.85.
		float walkSpeed = entity.func_70051_ag() ? 0.9F : 0.75F;
		float walkDegree = entity.func_70051_ag() ? 1.05F : 0.85F;
		float legBase = 0.15F;

		// The legs share legBase 0.15 and differ only by π added to the argument; with
		// limbSwingAmount 0.5 and walkDegree 0.85 the swing term is func_76134_b(...) times 0.425,
		// and at limbSwingAmount 0 both legs rest at 0.15.
		this.RightLeg.field_78795_f = legBase + MathHelper.func_76134_b(limbSwing * walkSpeed) * walkDegree * limbSwingAmount;
		this.LeftLeg.field_78795_f = legBase + MathHelper.func_76134_b(limbSwing * walkSpeed + (float) Math.PI) * walkDegree * limbSwingAmount;

		float armSwing = 0.55F;
		float armLift = 0.1F;
		// The arms pair with the legs the other way round (π on the right arm, none on the left),
		// scaled by 0.55 and shifted by -0.1.
		this.RightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * walkSpeed + (float) Math.PI) * armSwing * limbSwingAmount - armLift;
		this.LeftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * walkSpeed) * armSwing * limbSwingAmount - armLift;

		float bob = MathHelper.func_76126_a(limbSwing * walkSpeed) * 0.35F * limbSwingAmount;
		// These += steps start from the value the reset above just set.
		this.Body.field_78797_d += bob * 0.8F;
		this.Head.field_78797_d += bob * 0.5F;

		// Cauda
		float tailMoveYaw;
		// Tail yaw amplitude is 0.40 when func_70051_ag is true, even if moving is false, 0.22
		// when merely moving, and otherwise a fixed 0.10 sway driven by ageInTicks.
		if (entity.func_70051_ag()) {
			tailMoveYaw = MathHelper.func_76134_b(limbSwing * walkSpeed) * 0.40F * limbSwingAmount;
		} else if (moving) {
			tailMoveYaw = MathHelper.func_76134_b(limbSwing * walkSpeed) * 0.22F * limbSwingAmount;
		} else {
			// balanço leve em idle
			tailMoveYaw = MathHelper.func_76134_b(ageInTicks * 0.15F) * 0.10F;
		}
		float tailIdleX = 0.06F + MathHelper.func_76134_b(ageInTicks * 0.10F) * 0.04F;

		this.Tail.field_78796_g = tailMoveYaw;
		// tailIdleX is added on top of the 1.5708 base rather than replacing it.
		this.Tail.field_78795_f = 1.5708F + tailIdleX;

		// Parte 2 acompanha
		this.tail2.field_78796_g = -tailMoveYaw * 0.55F;
		// tail2's yaw runs opposite to Tail's at 0.55 of its size, so a tailMoveYaw of 0.2 gives
		// -0.11.
		this.tail2.field_78795_f = MathHelper.func_76134_b(ageInTicks * 0.13F) * 0.08F;

		// The idle extras are added after the walk values, which are small here since
		// limbSwingAmount is under 0.05.
		if (idle) {
			float idleT = ageInTicks * 0.10F;
			float breath = MathHelper.func_76126_a(idleT) * 0.05F;

			this.Body.field_78795_f += breath * 0.6F;
			this.Body.field_78797_d += MathHelper.func_76134_b(idleT) * 0.25F;

			this.Head.field_78795_f += breath * 0.35F;
			this.Head.field_78797_d += MathHelper.func_76134_b(idleT) * 0.18F;

			float armSway = MathHelper.func_76126_a(idleT) * 0.08F;
			this.RightArm.field_78808_h += armSway;
			this.LeftArm.field_78808_h -= armSway;

			float earTwitch = MathHelper.func_76126_a(ageInTicks * 0.25F) * 0.08F;
			// Both ears get the same twitch; this is the only place their X angle moves away from
			// 0.
			this.Ears_r1.field_78795_f = earTwitch;
			this.Ears_r2.field_78795_f = earTwitch;
		}

		// Crouch adds to Body and Head but assigns the leg and tail positions outright, which is
		// why the reset has to restore those positions next frame.
		if (entity.func_213453_ef() || entity.func_226271_bk_()) {
			this.Body.field_78795_f += 0.25F;
			this.Body.field_78797_d += 1.6F;
			this.Body.field_78798_e += 0.9F;

			this.Head.field_78797_d += 1.4F;
			this.Head.field_78798_e += 0.6F;

			this.RightArm.field_78795_f -= 0.25F;
			this.LeftArm.field_78795_f -= 0.25F;

			this.RightLeg.field_78798_e = 2.0F;
			this.RightLeg.field_78797_d = 9.5F;
			this.LeftLeg.field_78798_e = 2.0F;
			this.LeftLeg.field_78797_d = 9.5F;

			this.Tail.field_78798_e = 3.9F;
			this.Tail.field_78797_d = 11.0F;
		}

		// field_217112_c is copied from the entity each frame, and at 0 the block is skipped. With
		// t = 0.5, swing uses 0.5π and swing2 uses (1 - 0.25)π = 0.75π.
		this.field_217112_c = entity.field_70733_aJ;
		if (this.field_217112_c > 0.0F) {
			float t = this.field_217112_c;
			float swing = MathHelper.func_76126_a(t * (float) Math.PI);
			float swing2 = MathHelper.func_76126_a((1.0F - (1.0F - t) * (1.0F - t)) * (float) Math.PI);

			// Body yaw has to be set before the lines below, which read it; since the reset left
			// it at 0, the head then gains swing * 0.18 * 0.55 = swing * 0.099.
			this.Body.field_78796_g += swing * 0.18F;

			this.Head.field_78796_g += this.Body.field_78796_g * 0.55F;
			this.Head.field_78795_f -= swing2 * 0.25F;

			// The right arm lifts by 1.35 times swing2, against 0.55 for the left.
			this.RightArm.field_78795_f -= swing2 * 1.35F;
			this.RightArm.field_78796_g += this.Body.field_78796_g * 0.85F;

			this.LeftArm.field_78795_f -= swing2 * 0.55F;
			this.LeftArm.field_78796_g += this.Body.field_78796_g * 0.35F;
		}
	}

	/**
	 * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h, the same fields
	 * func_225597_a_ sets directly.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		super.func_225599_a_(side, matrixStack);

		// After the superclass transform, this moves 0.4 along y and rotates around
		// field_229183_f_ by -20 for HandSide.RIGHT and by 20 for any other side.
		matrixStack.func_227861_a_(0.0D, 0.4D, 0.0D);
		matrixStack.func_227863_a_(net.minecraft.util.math.vector.Vector3f.field_229183_f_
				.func_229187_a_(side == HandSide.RIGHT ? -20F : 20F));
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side) {

		// Both branches apply the same offset and 1.5 scale to the given stack; they differ only
		// in the sign of the 60 rotation and in which leg is drawn.
		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0.0D, -0.8D, 0.3D);
			matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
			matrixStack.func_227863_a_(net.minecraft.util.math.vector.Vector3f.field_229181_d_.func_229187_a_(-60F));
			this.field_178721_j.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(0.0D, -0.8D, 0.3D);
			matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
			matrixStack.func_227863_a_(net.minecraft.util.math.vector.Vector3f.field_229181_d_.func_229187_a_(60F));
			this.field_178722_k.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}
}
