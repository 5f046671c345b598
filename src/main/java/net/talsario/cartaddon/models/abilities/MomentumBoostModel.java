/*
 * Builds and animates a 32×32-textured overlay of flat arrow panels that hang off an invisible
 * body pivot, two per hand and two per leg plus one above and one below. Each frame the pose
 * callback first restores every pivot and angle to its constructor value and hides every arrow. It
 * then shows and pulses only the arrows that match the entity's state: crouching, the dominant
 * horizontal direction of travel relative to body yaw, being airborne, and an arm swing drawn as
 * either a hand or a leg thrust. Rendering draws only the body, and the visible children are drawn
 * through it.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;

/**
 * The model instance keeps its pivots, angles and visibility flags between frames. For that reason
 * the pose callback rebuilds the whole pose from scratch on every call instead of changing it step
 * by step.
 */
public class MomentumBoostModel<T extends LivingEntity> extends EntityModel<T> {
	/**
	 * Root of the part tree: it has no boxes, and each arrow and leg pivot is attached beneath it.
	 * Moving or turning it in the backward and sideways animations therefore carries every arrow
	 * with it.
	 */
	private final ModelRenderer body;
	private final ModelRenderer ForwardRightHandAttackAro;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer BackwardRightHandAro;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer ForwardLeftHandAro;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer BackwardLeftHandAro;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer UpAro;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer DownAro;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer rightLeg;
	private final ModelRenderer RightLegForwardAro;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer RightLegBackwardAro;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer leftLeg;
	private final ModelRenderer LeftLegForwardAro;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer LeftLegBackwardAro;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	/**
	 * Chooses which arrow the swing animation thrusts. It stays false, meaning the right-hand
	 * arrow, until the setter is called, and it then keeps its value across frames until it is set
	 * again.
	 */
	private boolean useLegAttack;

	/**
	 * Every pivot and angle set here must match the values in resetPose exactly. If one side is
	 * edited without the other, the first frame's pose differs from the rest pose, and the
	 * animations then start from the wrong place.
	 */
	public MomentumBoostModel() {
		// Texture atlas size in pixels. The offsets given to the box calls below, such as (17, 11)
		// and (0, 17), are read against this 32×32 sheet.
		field_78090_t = 32;
		field_78089_u = 32;

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 0.0F, 0.0F);


		// Forward arrow beside the right hand, 10 units to the side and 3 units forward in Z. Its
		// Z pivot is what animateForward and animateHandAttack change.
		this.ForwardRightHandAttackAro = new ModelRenderer(this);
		this.ForwardRightHandAttackAro.func_78793_a(-10.0F, 6.875F, 3.0F);
		this.body.func_78792_a(this.ForwardRightHandAttackAro);
		// Every box here has zero X width, so each arrow is a flat panel in the Y–Z plane. This
		// panel is the 9-long shaft, and the three 1-long boxes after it are trailing segments.
		this.ForwardRightHandAttackAro.func_78784_a(0, 0).func_228303_a_(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		this.ForwardRightHandAttackAro.func_78784_a(8, 8).func_228303_a_(0.0F, -2.0F, 1.5F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.ForwardRightHandAttackAro.func_78784_a(8, 8).func_228303_a_(0.0F, -2.0F, 2.95F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.ForwardRightHandAttackAro.func_78784_a(10, 8).func_228303_a_(0.0F, -2.0F, 3.85F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		// These two 4-tall panels near the front end of the shaft, at Z −8.925, form the flat part
		// of the arrowhead.
		this.ForwardRightHandAttackAro.func_78784_a(0, 17).func_228303_a_(0.0F, -3.75F, -8.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);
		this.ForwardRightHandAttackAro.func_78784_a(17, 11).func_228303_a_(0.0F, -2.15F, -8.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		// The two head pieces are child pivots placed at the shaft's front end. They are tilted by
		// +π/4 and −π/4 about X, so together they form a V-shaped tip.
		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(0.0F, -2.0F, -9.0F);
		this.ForwardRightHandAttackAro.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, 0.7854F, 0.0F, 0.0F);
		this.cube_r1.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(0.0F, 0.1F, -9.0F);
		this.ForwardRightHandAttackAro.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, -0.7854F, 0.0F, 0.0F);
		this.cube_r2.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		// The backward hand arrow uses the same shape as the forward one, with its boxes shifted
		// in Z. The half-turn about Y set next makes it point the other way.
		this.BackwardRightHandAro = new ModelRenderer(this);
		this.BackwardRightHandAro.func_78793_a(-10.0F, 5.9F, -0.4804F);
		this.body.func_78792_a(this.BackwardRightHandAro);
		// 3.1416 is π, so this arrow is turned 180° about Y. resetPose restores this same angle
		// and does not reset it to zero.
		this.setRotationAngle(this.BackwardRightHandAro, 0.0F, 3.1416F, 0.0F);
		this.BackwardRightHandAro.func_78784_a(0, 0).func_228303_a_(0.0F, -1.025F, -4.5196F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		this.BackwardRightHandAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 4.9804F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.BackwardRightHandAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 6.4304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.BackwardRightHandAro.func_78784_a(10, 8).func_228303_a_(0.0F, -1.025F, 7.3304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.BackwardRightHandAro.func_78784_a(0, 17).func_228303_a_(0.0F, -2.775F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);
		this.BackwardRightHandAro.func_78784_a(17, 11).func_228303_a_(0.0F, -1.175F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(0.0F, -1.025F, -5.5196F);
		this.BackwardRightHandAro.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, 0.7854F, 0.0F, 0.0F);
		this.cube_r3.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(0.0F, 1.075F, -5.5196F);
		this.BackwardRightHandAro.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, -0.7854F, 0.0F, 0.0F);
		this.cube_r4.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		// Mirrors the right-hand forward arrow at X = +10. It has the same boxes and head
		// children.
		this.ForwardLeftHandAro = new ModelRenderer(this);
		this.ForwardLeftHandAro.func_78793_a(10.0F, 6.875F, 3.0F);
		this.body.func_78792_a(this.ForwardLeftHandAro);
		this.ForwardLeftHandAro.func_78784_a(0, 0).func_228303_a_(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		this.ForwardLeftHandAro.func_78784_a(8, 8).func_228303_a_(0.0F, -2.0F, 1.5F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.ForwardLeftHandAro.func_78784_a(8, 8).func_228303_a_(0.0F, -2.0F, 2.95F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.ForwardLeftHandAro.func_78784_a(10, 8).func_228303_a_(0.0F, -2.0F, 3.85F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.ForwardLeftHandAro.func_78784_a(0, 17).func_228303_a_(0.0F, -3.75F, -8.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);
		this.ForwardLeftHandAro.func_78784_a(17, 11).func_228303_a_(0.0F, -2.15F, -8.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(0.0F, -2.0F, -9.0F);
		this.ForwardLeftHandAro.func_78792_a(this.cube_r5);
		this.setRotationAngle(this.cube_r5, 0.7854F, 0.0F, 0.0F);
		this.cube_r5.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(0.0F, 0.1F, -9.0F);
		this.ForwardLeftHandAro.func_78792_a(this.cube_r6);
		this.setRotationAngle(this.cube_r6, -0.7854F, 0.0F, 0.0F);
		this.cube_r6.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		// Mirrors the right-hand backward arrow at X = +10, with the same π yaw.
		this.BackwardLeftHandAro = new ModelRenderer(this);
		this.BackwardLeftHandAro.func_78793_a(10.0F, 5.9F, -0.4804F);
		this.body.func_78792_a(this.BackwardLeftHandAro);
		this.setRotationAngle(this.BackwardLeftHandAro, 0.0F, 3.1416F, 0.0F);
		this.BackwardLeftHandAro.func_78784_a(0, 0).func_228303_a_(0.0F, -1.025F, -4.5196F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		this.BackwardLeftHandAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 4.9804F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.BackwardLeftHandAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 6.4304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.BackwardLeftHandAro.func_78784_a(10, 8).func_228303_a_(0.0F, -1.025F, 7.3304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.BackwardLeftHandAro.func_78784_a(0, 17).func_228303_a_(0.0F, -2.775F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);
		this.BackwardLeftHandAro.func_78784_a(17, 11).func_228303_a_(0.0F, -1.175F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(0.0F, -1.025F, -5.5196F);
		this.BackwardLeftHandAro.func_78792_a(this.cube_r7);
		this.setRotationAngle(this.cube_r7, 0.7854F, 0.0F, 0.0F);
		this.cube_r7.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(0.0F, 1.075F, -5.5196F);
		this.BackwardLeftHandAro.func_78792_a(this.cube_r8);
		this.setRotationAngle(this.cube_r8, -0.7854F, 0.0F, 0.0F);
		this.cube_r8.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		// The upward arrow sits above and behind the body pivot. The quarter turns about Y and Z
		// set next stand the panel on end. animateJump moves its Y pivot.
		this.UpAro = new ModelRenderer(this);
		this.UpAro.func_78793_a(0.0F, -1.1F, 7.5196F);
		this.body.func_78792_a(this.UpAro);
		this.setRotationAngle(this.UpAro, 0.0F, -1.5708F, -1.5708F);
		this.UpAro.func_78784_a(0, 0).func_228303_a_(0.0F, -1.025F, -4.5196F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		this.UpAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 4.9804F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.UpAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 6.4304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.UpAro.func_78784_a(10, 8).func_228303_a_(0.0F, -1.025F, 7.3304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.UpAro.func_78784_a(0, 17).func_228303_a_(0.0F, -2.775F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);
		this.UpAro.func_78784_a(17, 11).func_228303_a_(0.0F, -1.175F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(0.0F, -1.025F, -5.5196F);
		this.UpAro.func_78792_a(this.cube_r9);
		this.setRotationAngle(this.cube_r9, 0.7854F, 0.0F, 0.0F);
		this.cube_r9.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(0.0F, 1.075F, -5.5196F);
		this.UpAro.func_78792_a(this.cube_r10);
		this.setRotationAngle(this.cube_r10, -0.7854F, 0.0F, 0.0F);
		this.cube_r10.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		// The downward arrow sits low and in front, at Y 11.9. It uses the same Y quarter turn as
		// UpAro but the opposite Z quarter turn, so it points the other way. animateCrouch moves
		// its Y pivot.
		this.DownAro = new ModelRenderer(this);
		this.DownAro.func_78793_a(0.0F, 11.9F, -8.4804F);
		this.body.func_78792_a(this.DownAro);
		this.setRotationAngle(this.DownAro, 0.0F, -1.5708F, 1.5708F);
		this.DownAro.func_78784_a(0, 0).func_228303_a_(0.0F, -1.025F, -4.5196F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		this.DownAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 4.9804F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.DownAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 6.4304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.DownAro.func_78784_a(10, 8).func_228303_a_(0.0F, -1.025F, 7.3304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.DownAro.func_78784_a(0, 17).func_228303_a_(0.0F, -2.775F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);
		this.DownAro.func_78784_a(17, 11).func_228303_a_(0.0F, -1.175F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(0.0F, -1.025F, -5.5196F);
		this.DownAro.func_78792_a(this.cube_r11);
		this.setRotationAngle(this.cube_r11, 0.7854F, 0.0F, 0.0F);
		this.cube_r11.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(0.0F, 1.075F, -5.5196F);
		this.DownAro.func_78792_a(this.cube_r12);
		this.setRotationAngle(this.cube_r12, -0.7854F, 0.0F, 0.0F);
		this.cube_r12.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		// Empty pivot 12 units down and 1.95 to the right, carrying only the two right-leg arrows.
		// resetPose zeroes its angles each frame, and no method here changes it otherwise.
		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-1.95F, 12.0F, 0.0F);
		this.body.func_78792_a(this.rightLeg);


		// The leg arrows copy the hand arrow shapes. Their pivots are given relative to the leg
		// pivot, so −4.05 here plus −1.95 for the leg puts them 6 units right of the body.
		this.RightLegForwardAro = new ModelRenderer(this);
		this.RightLegForwardAro.func_78793_a(-4.05F, 4.875F, 3.0F);
		this.rightLeg.func_78792_a(this.RightLegForwardAro);
		this.RightLegForwardAro.func_78784_a(0, 0).func_228303_a_(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		this.RightLegForwardAro.func_78784_a(8, 8).func_228303_a_(0.0F, -2.0F, 1.5F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.RightLegForwardAro.func_78784_a(8, 8).func_228303_a_(0.0F, -2.0F, 2.95F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.RightLegForwardAro.func_78784_a(10, 8).func_228303_a_(0.0F, -2.0F, 3.85F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.RightLegForwardAro.func_78784_a(0, 17).func_228303_a_(0.0F, -3.75F, -8.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);
		this.RightLegForwardAro.func_78784_a(17, 11).func_228303_a_(0.0F, -2.15F, -8.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(0.0F, -2.0F, -9.0F);
		this.RightLegForwardAro.func_78792_a(this.cube_r13);
		this.setRotationAngle(this.cube_r13, 0.7854F, 0.0F, 0.0F);
		this.cube_r13.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(0.0F, 0.1F, -9.0F);
		this.RightLegForwardAro.func_78792_a(this.cube_r14);
		this.setRotationAngle(this.cube_r14, -0.7854F, 0.0F, 0.0F);
		this.cube_r14.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		// The backward right-leg arrow is turned by π about Y, like the backward hand arrows.
		this.RightLegBackwardAro = new ModelRenderer(this);
		this.RightLegBackwardAro.func_78793_a(-4.05F, 3.9F, -0.4804F);
		this.rightLeg.func_78792_a(this.RightLegBackwardAro);
		this.setRotationAngle(this.RightLegBackwardAro, 0.0F, 3.1416F, 0.0F);
		this.RightLegBackwardAro.func_78784_a(0, 0).func_228303_a_(0.0F, -1.025F, -4.5196F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		this.RightLegBackwardAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 4.9804F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.RightLegBackwardAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 6.4304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.RightLegBackwardAro.func_78784_a(10, 8).func_228303_a_(0.0F, -1.025F, 7.3304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.RightLegBackwardAro.func_78784_a(0, 17).func_228303_a_(0.0F, -2.775F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);
		this.RightLegBackwardAro.func_78784_a(17, 11).func_228303_a_(0.0F, -1.175F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		this.cube_r15 = new ModelRenderer(this);
		this.cube_r15.func_78793_a(0.0F, -1.025F, -5.5196F);
		this.RightLegBackwardAro.func_78792_a(this.cube_r15);
		this.setRotationAngle(this.cube_r15, 0.7854F, 0.0F, 0.0F);
		this.cube_r15.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r16 = new ModelRenderer(this);
		this.cube_r16.func_78793_a(0.0F, 1.075F, -5.5196F);
		this.RightLegBackwardAro.func_78792_a(this.cube_r16);
		this.setRotationAngle(this.cube_r16, -0.7854F, 0.0F, 0.0F);
		this.cube_r16.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		// Left-leg pivot, mirroring rightLeg at X = +1.95.
		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(1.95F, 12.0F, 0.0F);
		this.body.func_78792_a(this.leftLeg);


		this.LeftLegForwardAro = new ModelRenderer(this);
		this.LeftLegForwardAro.func_78793_a(4.05F, 4.875F, 3.0F);
		this.leftLeg.func_78792_a(this.LeftLegForwardAro);
		this.LeftLegForwardAro.func_78784_a(0, 0).func_228303_a_(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		this.LeftLegForwardAro.func_78784_a(8, 8).func_228303_a_(0.0F, -2.0F, 1.5F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.LeftLegForwardAro.func_78784_a(8, 8).func_228303_a_(0.0F, -2.0F, 2.95F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.LeftLegForwardAro.func_78784_a(10, 8).func_228303_a_(0.0F, -2.0F, 3.85F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.LeftLegForwardAro.func_78784_a(0, 17).func_228303_a_(0.0F, -3.75F, -8.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);
		this.LeftLegForwardAro.func_78784_a(17, 11).func_228303_a_(0.0F, -2.15F, -8.925F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		this.cube_r17 = new ModelRenderer(this);
		this.cube_r17.func_78793_a(0.0F, -2.0F, -9.0F);
		this.LeftLegForwardAro.func_78792_a(this.cube_r17);
		this.setRotationAngle(this.cube_r17, 0.7854F, 0.0F, 0.0F);
		this.cube_r17.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r18 = new ModelRenderer(this);
		this.cube_r18.func_78793_a(0.0F, 0.1F, -9.0F);
		this.LeftLegForwardAro.func_78792_a(this.cube_r18);
		this.setRotationAngle(this.cube_r18, -0.7854F, 0.0F, 0.0F);
		this.cube_r18.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		this.LeftLegBackwardAro = new ModelRenderer(this);
		this.LeftLegBackwardAro.func_78793_a(4.05F, 3.9F, -0.4804F);
		this.leftLeg.func_78792_a(this.LeftLegBackwardAro);
		this.setRotationAngle(this.LeftLegBackwardAro, 0.0F, 3.1416F, 0.0F);
		this.LeftLegBackwardAro.func_78784_a(0, 0).func_228303_a_(0.0F, -1.025F, -4.5196F, 0.0F, 2.0F, 9.0F, 0.0F, false);
		this.LeftLegBackwardAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 4.9804F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.LeftLegBackwardAro.func_78784_a(8, 8).func_228303_a_(0.0F, -1.025F, 6.4304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.LeftLegBackwardAro.func_78784_a(10, 8).func_228303_a_(0.0F, -1.025F, 7.3304F, 0.0F, 2.0F, 1.0F, 0.0F, false);
		this.LeftLegBackwardAro.func_78784_a(0, 17).func_228303_a_(0.0F, -2.775F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);
		this.LeftLegBackwardAro.func_78784_a(17, 11).func_228303_a_(0.0F, -1.175F, -5.4446F, 0.0F, 4.0F, 1.0F, 0.0F, false);

		this.cube_r19 = new ModelRenderer(this);
		this.cube_r19.func_78793_a(0.0F, -1.025F, -5.5196F);
		this.LeftLegBackwardAro.func_78792_a(this.cube_r19);
		this.setRotationAngle(this.cube_r19, 0.7854F, 0.0F, 0.0F);
		this.cube_r19.func_78784_a(8, 11).func_228303_a_(0.0F, -0.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);

		this.cube_r20 = new ModelRenderer(this);
		this.cube_r20.func_78793_a(0.0F, 1.075F, -5.5196F);
		this.LeftLegBackwardAro.func_78792_a(this.cube_r20);
		this.setRotationAngle(this.cube_r20, -0.7854F, 0.0F, 0.0F);
		this.cube_r20.func_78784_a(0, 11).func_228303_a_(0.0F, -1.5F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, false);
	}

	/**
	 * Only stores the flag. It takes effect on the next pose call, where a swing in progress uses
	 * the leg thrust if true and the hand thrust if false.
	 */
	public void setUseLegAttack(boolean useLegAttack) {
		this.useLegAttack = useLegAttack;
	}

	/**
	 * Pose callback, run before each render of this model. The order matters: reset, then hide,
	 * then show and move only what the current state calls for. Without the reset, Z offsets and
	 * the ±90° body yaw from earlier frames would carry over.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
	                           float netHeadYaw, float headPitch) {
		// Reset comes first so that each animate method can set absolute values, for example UpAro
		// Y = −1.1 + 2·pulse, instead of adding to whatever the last frame left.
		resetPose();
		hideAllArrows();

		// Either of the two entity checks counts as crouching. When crouching, only the down arrow
		// and any swing are shown, and the horizontal and jump animations are skipped entirely.
		boolean crouching = entity.func_225608_bj_() || entity.func_213453_ef();
		boolean airborne = !entity.func_233570_aj_();
		// The entity's swing progress is treated as an attack only above 0.01. This keeps a
		// progress of exactly zero, meaning no swing, from drawing an attack arrow at rest.
		boolean attacking = entity.field_70733_aJ > 0.01F;

		// Movement and jump are decided before the attack. The attack runs last, so its Z value
		// for the forward right hand or right leg arrow replaces the forward pulse that
		// animateForward wrote on the same frame.
		if (crouching) {
			animateCrouch(ageInTicks);
		} else {
			animateHorizontalMovement(entity, limbSwingAmount, ageInTicks);
			if (airborne) {
				animateJump(ageInTicks);
			}
		}

		// A swing shows its arrow even while crouching or standing still, because this check is
		// separate from the branch above.
		if (attacking) {
			if (useLegAttack) {
				animateLegAttack(entity.field_70733_aJ);
			} else {
				animateHandAttack(entity.field_70733_aJ);
			}
		}
	}

	// Picks the arrow animation from the dominant movement direction relative to the body yaw.
	private void animateHorizontalMovement(T entity, float limbSwingAmount, float ageInTicks) {
		// Only the X and Z parts of motion are used. Vertical speed never affects the chosen
		// direction.
		Vector3d motion = entity.func_213322_ci();
		// Squared horizontal speed, so the 0.002 limit below corresponds to a speed of about 0.045
		// per tick, since the square root of 0.002 is about 0.0447.
		double horizontal = motion.field_72450_a * motion.field_72450_a + motion.field_72449_c * motion.field_72449_c;
		// Returns early only when both the speed and the limb swing are small. If the limb swing
		// exceeds 0.08 while motion is zero, both projections are 0, the tie goes to the first
		// branch, and the forward arrows are shown.
		if (horizontal < 0.002 && limbSwingAmount <= 0.08F) {
			return;
		}

		// Forward and right unit vectors come from body yaw in degrees. At yaw 0, forward is (0,
		// +1) in X–Z and right is (−1, 0). At yaw 90, forward is (−1, 0) and right is (0, −1).
		double yaw = Math.toRadians(entity.field_70761_aq);
		double forwardX = -Math.sin(yaw);
		double forwardZ = Math.cos(yaw);
		// Right is forward turned a quarter turn: (fx, fz) becomes (−fz, fx). Swapping the two
		// lines or their signs would exchange the left and right animations.
		double rightX = -forwardZ;
		double rightZ = forwardX;

		// Dot products split motion into body-relative parts. Example: yaw 0 and motion (−0.1, 0,
		// 0.02) give forward 0.02 and right 0.1, so the right branch is taken.
		double forwardAmount = motion.field_72450_a * forwardX + motion.field_72449_c * forwardZ;
		double rightAmount = motion.field_72450_a * rightX + motion.field_72449_c * rightZ;

		// The larger absolute projection wins, and ties go to forward or backward. A zero
		// projection counts as positive, so exact ties at zero pick forward, not backward.
		if (Math.abs(forwardAmount) >= Math.abs(rightAmount)) {
			if (forwardAmount >= 0.0D) {
				animateForward(ageInTicks);
			} else {
				animateBackward(ageInTicks);
			}
		} else if (rightAmount >= 0.0D) {
			animateRight(ageInTicks);
		} else {
			animateLeft(ageInTicks);
		}
	}

	/**
	 * Shows the four forward arrows and slides them along Z on a 40-tick triangle wave, so their Z
	 * runs from 3 at pulse 0 down to 1 at pulse 1. Example: at ageInTicks 10 the pulse is 0.5,
	 * giving Z = 2.
	 */
	private void animateForward(float ageInTicks) {
		float pulse = triangle(ageInTicks, 40);
		showForwardArrows();
		ForwardRightHandAttackAro.field_78798_e = 3.0F - (2.0F * pulse);
		ForwardLeftHandAro.field_78798_e = 3.0F - (2.0F * pulse);
		RightLegForwardAro.field_78798_e = 3.0F - (2.0F * pulse);
		LeftLegForwardAro.field_78798_e = 3.0F - (2.0F * pulse);
	}

	/**
	 * Shows the four backward arrows. Instead of moving each arrow, it moves the body pivot's Z
	 * from 0 to 2. This shifts every child with it, including an up arrow shown on the same frame.
	 */
	private void animateBackward(float ageInTicks) {
		float pulse = triangle(ageInTicks, 40);
		showBackwardArrows();
		this.body.field_78798_e = 2.0F * pulse;
	}

	/**
	 * Reuses the forward arrows and turns the whole body −90° about Y so they point sideways. This
	 * yaw replaces the 0 that resetPose set.
	 */
	private void animateLeft(float ageInTicks) {
		animateForward(ageInTicks);
		this.body.field_78796_g = (float) Math.toRadians(-90);
	}

	/**
	 * Same as animateLeft, but with a +90° body yaw, so the forward arrows point toward the
	 * entity's right.
	 */
	private void animateRight(float ageInTicks) {
		animateForward(ageInTicks);
		this.body.field_78796_g = (float) Math.toRadians(90);
	}

	/**
	 * Called only when not crouching and not on the ground, after any horizontal animation. It
	 * moves the up arrow's Y pivot from −1.1 up to 0.9 over the 40-tick wave.
	 */
	private void animateJump(float ageInTicks) {
		float pulse = triangle(ageInTicks, 40);
		UpAro.field_78806_j = true;
		UpAro.field_78797_d = -1.1F + (2.0F * pulse);
	}

	/**
	 * Moves the down arrow's Y pivot from 11.9 at pulse 0 to 9.9 at pulse 1.
	 */
	private void animateCrouch(float ageInTicks) {
		float pulse = triangle(ageInTicks, 40);
		DownAro.field_78806_j = true;
		DownAro.field_78797_d = 11.9F - (2.0F * pulse);
	}

	/**
	 * Thrusts only the forward right-hand arrow. This makes it visible even when no movement
	 * showed it.
	 */
	private void animateHandAttack(float attackAnim) {
		// sin(√p·π) rises to 1 and falls back to about 0 as swing progress p goes from 0 to 1.
		// Example: p = 0.25 gives √p = 0.5 and slam = 1, so Z = 3 − 4 = −1. p = 1 gives slam ≈ 0
		// and Z ≈ 3.
		float slam = (float) Math.sin(Math.sqrt(attackAnim) * Math.PI);
		ForwardRightHandAttackAro.field_78806_j = true;
		ForwardRightHandAttackAro.field_78798_e = 3.0F - (4.0F * slam);
	}

	/**
	 * Same thrust curve as the hand attack, applied to the forward right-leg arrow. The arrow is
	 * also tipped about X.
	 */
	private void animateLegAttack(float attackAnim) {
		float slam = (float) Math.sin(Math.sqrt(attackAnim) * Math.PI);
		RightLegForwardAro.field_78806_j = true;
		RightLegForwardAro.field_78798_e = 3.0F - (4.0F * slam);
		// The pitch reaches −25° at full slam and returns to 0 as slam falls. resetPose zeroes it
		// again on the next frame.
		RightLegForwardAro.field_78795_f = (float) Math.toRadians(-25) * slam;
	}

	/**
	 * Makes the arrows visible only; they are placed by the caller. Hiding a part also skips its
	 * head children during the body render.
	 */
	private void showForwardArrows() {
		ForwardRightHandAttackAro.field_78806_j = true;
		ForwardLeftHandAro.field_78806_j = true;
		RightLegForwardAro.field_78806_j = true;
		LeftLegForwardAro.field_78806_j = true;
	}

	private void showBackwardArrows() {
		BackwardRightHandAro.field_78806_j = true;
		BackwardLeftHandAro.field_78806_j = true;
		RightLegBackwardAro.field_78806_j = true;
		LeftLegBackwardAro.field_78806_j = true;
	}

	/**
	 * Hides all ten arrow roots. The body and the two leg pivots have no boxes of their own, so
	 * they stay enabled, and render still walks through them.
	 */
	private void hideAllArrows() {
		ForwardRightHandAttackAro.field_78806_j = false;
		BackwardRightHandAro.field_78806_j = false;
		ForwardLeftHandAro.field_78806_j = false;
		BackwardLeftHandAro.field_78806_j = false;
		UpAro.field_78806_j = false;
		DownAro.field_78806_j = false;
		RightLegForwardAro.field_78806_j = false;
		RightLegBackwardAro.field_78806_j = false;
		LeftLegForwardAro.field_78806_j = false;
		LeftLegBackwardAro.field_78806_j = false;
	}

	/**
	 * Restores every pivot and angle the animations may touch to its constructor value. The
	 * arrowhead children are left alone because no method here changes them after construction.
	 */
	private void resetPose() {
		this.body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.field_78795_f = 0.0F;
		this.body.field_78796_g = 0.0F;
		this.body.field_78808_h = 0.0F;

		// Both the pivot and all three angles are reset, even where the current animations only
		// change Z or the X angle. This keeps the pose correct if a later animation changes more
		// of them.
		this.ForwardRightHandAttackAro.func_78793_a(-10.0F, 6.875F, 3.0F);
		this.ForwardRightHandAttackAro.field_78795_f = 0.0F;
		this.ForwardRightHandAttackAro.field_78796_g = 0.0F;
		this.ForwardRightHandAttackAro.field_78808_h = 0.0F;

		this.BackwardRightHandAro.func_78793_a(-10.0F, 5.9F, -0.4804F);
		this.BackwardRightHandAro.field_78795_f = 0.0F;
		this.BackwardRightHandAro.field_78796_g = 3.1416F;
		this.BackwardRightHandAro.field_78808_h = 0.0F;

		this.ForwardLeftHandAro.func_78793_a(10.0F, 6.875F, 3.0F);
		this.ForwardLeftHandAro.field_78795_f = 0.0F;
		this.ForwardLeftHandAro.field_78796_g = 0.0F;
		this.ForwardLeftHandAro.field_78808_h = 0.0F;

		this.BackwardLeftHandAro.func_78793_a(10.0F, 5.9F, -0.4804F);
		this.BackwardLeftHandAro.field_78795_f = 0.0F;
		this.BackwardLeftHandAro.field_78796_g = 3.1416F;
		this.BackwardLeftHandAro.field_78808_h = 0.0F;

		this.UpAro.func_78793_a(0.0F, -1.1F, 7.5196F);
		this.UpAro.field_78795_f = 0.0F;
		this.UpAro.field_78796_g = -1.5708F;
		this.UpAro.field_78808_h = -1.5708F;

		this.DownAro.func_78793_a(0.0F, 11.9F, -8.4804F);
		this.DownAro.field_78795_f = 0.0F;
		this.DownAro.field_78796_g = -1.5708F;
		this.DownAro.field_78808_h = 1.5708F;

		this.rightLeg.func_78793_a(-1.95F, 12.0F, 0.0F);
		this.rightLeg.field_78795_f = 0.0F;
		this.rightLeg.field_78796_g = 0.0F;
		this.rightLeg.field_78808_h = 0.0F;

		this.RightLegForwardAro.func_78793_a(-4.05F, 4.875F, 3.0F);
		this.RightLegForwardAro.field_78795_f = 0.0F;
		this.RightLegForwardAro.field_78796_g = 0.0F;
		this.RightLegForwardAro.field_78808_h = 0.0F;

		this.RightLegBackwardAro.func_78793_a(-4.05F, 3.9F, -0.4804F);
		this.RightLegBackwardAro.field_78795_f = 0.0F;
		this.RightLegBackwardAro.field_78796_g = 3.1416F;
		this.RightLegBackwardAro.field_78808_h = 0.0F;

		this.leftLeg.func_78793_a(1.95F, 12.0F, 0.0F);
		this.leftLeg.field_78795_f = 0.0F;
		this.leftLeg.field_78796_g = 0.0F;
		this.leftLeg.field_78808_h = 0.0F;

		this.LeftLegForwardAro.func_78793_a(4.05F, 4.875F, 3.0F);
		this.LeftLegForwardAro.field_78795_f = 0.0F;
		this.LeftLegForwardAro.field_78796_g = 0.0F;
		this.LeftLegForwardAro.field_78808_h = 0.0F;

		this.LeftLegBackwardAro.func_78793_a(4.05F, 3.9F, -0.4804F);
		this.LeftLegBackwardAro.field_78795_f = 0.0F;
		this.LeftLegBackwardAro.field_78796_g = 3.1416F;
		this.LeftLegBackwardAro.field_78808_h = 0.0F;
	}

	// Triangle wave in [0, 1] with the given period.
	private static float triangle(float time, float length) {
		// Java's % keeps the dividend's sign, so negative times give a negative remainder. The
		// correction below moves it into [0, length). Example: −10 % 40 = −10, plus 40 gives 30.
		float progress = time % length;
		if (progress < 0.0F) {
			progress += length;
		}
		// Normalised phase in [0, 1). At 30 of 40 the phase is 0.75.
		progress /= length;
		// Peaks at 1 at half period and is 0 at phase 0. Phase 0.75 gives 1 − |1.5 − 1| = 0.5, and
		// phase 0.25 also gives 0.5.
		return 1.0F - Math.abs(progress * 2.0F - 1.0F);
	}

	/**
	 * Render callback: draws only the root. Child parts are drawn through it with the same light,
	 * overlay and colour values, and hidden arrows are skipped together with their heads.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
	                           float red, float green, float blue, float alpha) {
		// Matrix pushes and pops for each child happen inside this call, so the caller's matrix
		// stack is left as it was passed in.
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Sets all three Euler angles, in radians, at once. The constructor uses it for the ±π/4
	 * heads, the π turns of the backward arrows and the ±π/2 turns of the vertical arrows.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
