/*
 * Builds a multi-part MorphModel out of ModelRenderer boxes, poses it each frame from the entity's
 * look angles, limb swing and attack progress, and draws it. The constructor creates seven root
 * parts, hangs fixed-angle child boxes from six of them (Tail has no box of its own), and stores
 * the roots in inherited fields. func_225597_a_ first resets those roots to their built positions,
 * then layers head look, a walk cycle, an optional body shift, tail sway and an attack swing that
 * moves either the right leg or the right arm, chosen by isBlackLeg. func_225598_a_ and the
 * first-person methods read whatever pose func_225597_a_ last wrote, so that call must come first
 * for the current frame.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

public class SpinosaurusHeavyPointModel<T extends LivingEntity> extends MorphModel<T> implements IHasArm
{
	/**
	 * Body, Head, LeftLeg, RightLeg, LeftArm, RightArm and Tail are roots; every other part is
	 * attached to one of them with func_78792_a and is drawn with it.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer sail_r1;
	private final ModelRenderer sail_r2;
	private final ModelRenderer sail_r3;
	private final ModelRenderer traps_r1;
	private final ModelRenderer traps_r2;
	private final ModelRenderer neck_r1;
	private final ModelRenderer torso_r1;
	private final ModelRenderer Head;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer crest_r1;
	private final ModelRenderer skull_r1;
	private final ModelRenderer crest_r2;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer leg1_r1;
	private final ModelRenderer leg3_r1;
	private final ModelRenderer leg2_r1;
	private final ModelRenderer RightLeg;
	private final ModelRenderer leg1_r2;
	private final ModelRenderer leg3_r2;
	private final ModelRenderer leg2_r2;
	private final ModelRenderer LeftArm;
	private final ModelRenderer wrist_r1;
	private final ModelRenderer forearm_r1;
	private final ModelRenderer bicep_r1;
	private final ModelRenderer shoulder_r1;
	private final ModelRenderer RightArm;
	private final ModelRenderer wrist_r2;
	private final ModelRenderer forearm_r2;
	private final ModelRenderer bicep_r2;
	private final ModelRenderer shoulder_r2;
	private final ModelRenderer Tail;
	private final ModelRenderer sail_r4;
	private final ModelRenderer tail3_r1;
	private final ModelRenderer tail3_r2;
	private final ModelRenderer sail_r5;

	public SpinosaurusHeavyPointModel()
	{
		super(1.0F);
		field_78090_t = 128;
        field_78089_u = 128;

        field_78090_t = 256;
        field_78089_u = 256;

		// Body and Head get the same func_78793_a values, so both roots turn about one shared
		// point.
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -20.5157F, -8.4219F);
		Body.func_78784_a(42, 48).func_228303_a_(-8.0F, 22.5157F, 3.4219F, 16.0F, 3.0F, 9.0F, 0.01F, false);
		Body.func_78784_a(58, 0).func_228303_a_(-7.0F, 15.5157F, 4.4219F, 14.0F, 7.0F, 7.0F, 0.0F, false);

		// Each child gets func_78793_a values in its parent's frame and a fixed tilt from
		// setRotationAngle; func_225597_a_ never writes child fields, so these tilts stay as built
		// and only follow the parent's motion.
		sail_r1 = new ModelRenderer(this);
		sail_r1.func_78793_a(0.0F, 3.5157F, -20.5781F);
		Body.func_78792_a(sail_r1);
		setRotationAngle(sail_r1, -0.2182F, 0.0F, 0.0F);
		sail_r1.func_78784_a(96, 72).func_228303_a_(-1.0F, 2.0F, 27.0F, 2.0F, 4.0F, 11.0F, 0.0F, false);

		sail_r2 = new ModelRenderer(this);
		sail_r2.func_78793_a(0.0F, 18.5157F, -17.5781F);
		Body.func_78792_a(sail_r2);
		setRotationAngle(sail_r2, 0.3927F, 0.0F, 0.0F);
		sail_r2.func_78784_a(40, 112).func_228303_a_(-1.0F, -9.0F, 28.0F, 2.0F, 5.0F, 7.0F, 0.0F, false);

		sail_r3 = new ModelRenderer(this);
		sail_r3.func_78793_a(0.0F, 10.5157F, -21.5781F);
		Body.func_78792_a(sail_r3);
		setRotationAngle(sail_r3, 0.1309F, 0.0F, 0.0F);
		sail_r3.func_78784_a(88, 14).func_228303_a_(-1.0F, -4.0F, 28.0F, 2.0F, 11.0F, 11.0F, 0.0F, false);

		traps_r1 = new ModelRenderer(this);
		traps_r1.func_78793_a(-6.0F, 5.5157F, 8.4219F);
		Body.func_78792_a(traps_r1);
		setRotationAngle(traps_r1, -0.0807F, -0.0334F, -0.3914F);
		traps_r1.func_78784_a(88, 36).func_228303_a_(-3.0F, -4.0F, -7.0F, 7.0F, 4.0F, 8.0F, 0.0F, false);

		// Mirror of traps_r1: the first func_78793_a value and the y and z rotations are negated.
		traps_r2 = new ModelRenderer(this);
		traps_r2.func_78793_a(6.0F, 5.5157F, 8.4219F);
		Body.func_78792_a(traps_r2);
		setRotationAngle(traps_r2, -0.0807F, 0.0334F, 0.3914F);
		traps_r2.func_78784_a(78, 60).func_228303_a_(-4.0F, -4.0F, -7.0F, 7.0F, 4.0F, 8.0F, 0.0F, false);

		neck_r1 = new ModelRenderer(this);
		neck_r1.func_78793_a(0.0F, 0.5157F, 6.4219F);
		Body.func_78792_a(neck_r1);
		setRotationAngle(neck_r1, -0.3054F, 0.0F, 0.0F);
		neck_r1.func_78784_a(40, 60).func_228303_a_(-4.0F, -1.0F, -7.0F, 8.0F, 6.0F, 11.0F, 0.0F, false);

		torso_r1 = new ModelRenderer(this);
		torso_r1.func_78793_a(0.0F, 16.5157F, 8.4219F);
		Body.func_78792_a(torso_r1);
		setRotationAngle(torso_r1, 0.1309F, 0.0F, 0.0F);
		torso_r1.func_78784_a(0, 0).func_228303_a_(-9.0F, -14.0F, -7.0F, 18.0F, 14.0F, 11.0F, 0.0F, false);

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -20.5157F, -8.4219F);
		Head.func_78784_a(78, 72).func_228303_a_(-1.0F, -1.4843F, -6.5781F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, 4.5157F, -1.5781F);
		Head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0873F, 0.0F, 0.0F);
		cube_r1.func_78784_a(100, 0).func_228303_a_(-3.0F, -6.0F, -3.0F, 6.0F, 5.0F, 6.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, 4.5157F, -6.5781F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.3054F, 0.0F, 0.0F);
		cube_r2.func_78784_a(118, 36).func_228303_a_(-2.0F, -3.0F, 0.0F, 4.0F, 3.0F, 3.0F, 0.0F, false);

		crest_r1 = new ModelRenderer(this);
		crest_r1.func_78793_a(-2.0F, -0.4843F, -2.5781F);
		Head.func_78792_a(crest_r1);
		setRotationAngle(crest_r1, 1.0364F, -0.4192F, -0.834F);
		crest_r1.func_78784_a(116, 48).func_228303_a_(-1.5F, -4.0F, -3.0F, 2.0F, 2.0F, 5.0F, 0.0F, false);

		skull_r1 = new ModelRenderer(this);
		skull_r1.func_78793_a(-3.0F, -2.9843F, 0.4219F);
		Head.func_78792_a(skull_r1);
		setRotationAngle(skull_r1, 0.124F, -0.1231F, 0.7777F);
		skull_r1.func_78784_a(86, 72).func_228303_a_(2.25F, -2.0F, -8.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		crest_r2 = new ModelRenderer(this);
		crest_r2.func_78793_a(2.0F, -0.4843F, -2.5781F);
		Head.func_78792_a(crest_r2);
		setRotationAngle(crest_r2, 1.0364F, 0.4192F, 0.834F);
		crest_r2.func_78784_a(114, 112).func_228303_a_(-0.5F, -4.0F, -3.0F, 2.0F, 2.0F, 5.0F, 0.0F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(4.625F, 5.2799F, 0.0202F);
		LeftLeg.func_78784_a(19, 112).func_228303_a_(-2.625F, 16.7201F, -5.0202F, 5.0F, 2.0F, 5.0F, 0.0F, false);

		leg1_r1 = new ModelRenderer(this);
		leg1_r1.func_78793_a(0.375F, 8.7201F, -0.0202F);
		LeftLeg.func_78792_a(leg1_r1);
		setRotationAngle(leg1_r1, -0.1745F, 0.0F, 0.0F);
		leg1_r1.func_78784_a(0, 93).func_228303_a_(-3.0F, -10.0F, -5.0F, 6.0F, 11.0F, 6.0F, 0.0F, false);

		leg3_r1 = new ModelRenderer(this);
		leg3_r1.func_78793_a(0.375F, 9.7201F, -2.0202F);
		LeftLeg.func_78792_a(leg3_r1);
		setRotationAngle(leg3_r1, 0.0436F, 0.0F, 0.0F);
		leg3_r1.func_78784_a(58, 14).func_228303_a_(-3.0F, -3.0F, -2.0F, 5.0F, 4.0F, 7.0F, -0.01F, false);

		leg2_r1 = new ModelRenderer(this);
		leg2_r1.func_78793_a(0.375F, 10.7201F, 0.9798F);
		LeftLeg.func_78792_a(leg2_r1);
		setRotationAngle(leg2_r1, -1.9635F, 0.0F, 0.0F);
		leg2_r1.func_78784_a(74, 98).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-4.625F, 5.2799F, 0.0202F);
		RightLeg.func_78784_a(94, 112).func_228303_a_(-2.375F, 16.7201F, -5.0202F, 5.0F, 2.0F, 5.0F, 0.0F, false);

		// Unlike leg1_r1, this child sits at 9.625 with its box starting at -13, so the two
		// offsets together place it beside the right leg root.
		leg1_r2 = new ModelRenderer(this);
		leg1_r2.func_78793_a(9.625F, 8.7201F, -0.0202F);
		RightLeg.func_78792_a(leg1_r2);
		setRotationAngle(leg1_r2, -0.1745F, 0.0F, 0.0F);
		leg1_r2.func_78784_a(24, 94).func_228303_a_(-13.0F, -10.0F, -5.0F, 6.0F, 11.0F, 6.0F, 0.0F, false);

		leg3_r2 = new ModelRenderer(this);
		leg3_r2.func_78793_a(0.625F, 9.7201F, -2.0202F);
		RightLeg.func_78792_a(leg3_r2);
		setRotationAngle(leg3_r2, 0.0436F, 0.0F, 0.0F);
		leg3_r2.func_78784_a(92, 48).func_228303_a_(-3.0F, -3.0F, -2.0F, 5.0F, 4.0F, 7.0F, -0.01F, false);

		leg2_r2 = new ModelRenderer(this);
		leg2_r2.func_78793_a(0.625F, 10.7201F, 0.9798F);
		RightLeg.func_78792_a(leg2_r2);
		setRotationAngle(leg2_r2, -1.9635F, 0.0F, 0.0F);
		leg2_r2.func_78784_a(96, 101).func_228303_a_(-2.0F, -2.0F, -1.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(10.2F, -12.9446F, -5.7336F);
		LeftArm.func_78784_a(114, 20).func_228303_a_(0.8F, 20.9446F, -1.2664F, 3.0F, 4.0F, 4.0F, -0.02F, false);

		wrist_r1 = new ModelRenderer(this);
		wrist_r1.func_78793_a(2.8F, 19.9446F, 2.7336F);
		LeftArm.func_78792_a(wrist_r1);
		setRotationAngle(wrist_r1, -0.2618F, 0.0F, 0.0F);
		wrist_r1.func_78784_a(58, 112).func_228303_a_(-2.0F, -2.0F, -3.0F, 4.0F, 5.0F, 4.0F, -0.01F, false);

		forearm_r1 = new ModelRenderer(this);
		forearm_r1.func_78793_a(1.8F, 13.9446F, 2.7336F);
		LeftArm.func_78792_a(forearm_r1);
		setRotationAngle(forearm_r1, -0.2182F, 0.0F, 0.0F);
		forearm_r1.func_78784_a(108, 59).func_228303_a_(-1.0F, -4.0F, -2.0F, 5.0F, 8.0F, 5.0F, 0.0F, false);

		bicep_r1 = new ModelRenderer(this);
		bicep_r1.func_78793_a(1.8F, 5.9446F, 2.7336F);
		LeftArm.func_78792_a(bicep_r1);
		setRotationAngle(bicep_r1, 0.2182F, 0.0F, 0.0F);
		bicep_r1.func_78784_a(96, 87).func_228303_a_(-2.0F, -2.0F, -3.0F, 7.0F, 8.0F, 6.0F, 0.0F, false);

		shoulder_r1 = new ModelRenderer(this);
		shoulder_r1.func_78793_a(-0.2F, 1.9446F, 3.7336F);
		LeftArm.func_78792_a(shoulder_r1);
		setRotationAngle(shoulder_r1, 0.2182F, 0.0F, 0.0F);
		shoulder_r1.func_78784_a(0, 76).func_228303_a_(-1.0F, -7.0F, -6.0F, 9.0F, 9.0F, 8.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-10.2F, -12.9446F, -5.7336F);
		RightArm.func_78784_a(114, 28).func_228303_a_(-3.8F, 20.9446F, -1.2664F, 3.0F, 4.0F, 4.0F, -0.02F, false);

		wrist_r2 = new ModelRenderer(this);
		wrist_r2.func_78793_a(-2.8F, 19.9446F, 2.7336F);
		RightArm.func_78792_a(wrist_r2);
		setRotationAngle(wrist_r2, -0.2618F, 0.0F, 0.0F);
		wrist_r2.func_78784_a(114, 11).func_228303_a_(-2.0F, -2.0F, -3.0F, 4.0F, 5.0F, 4.0F, -0.01F, false);

		forearm_r2 = new ModelRenderer(this);
		forearm_r2.func_78793_a(-1.8F, 13.9446F, 2.7336F);
		RightArm.func_78792_a(forearm_r2);
		setRotationAngle(forearm_r2, -0.2182F, 0.0F, 0.0F);
		forearm_r2.func_78784_a(74, 109).func_228303_a_(-4.0F, -4.0F, -2.0F, 5.0F, 8.0F, 5.0F, 0.0F, false);

		bicep_r2 = new ModelRenderer(this);
		bicep_r2.func_78793_a(-1.8F, 5.9446F, 2.7336F);
		RightArm.func_78792_a(bicep_r2);
		setRotationAngle(bicep_r2, 0.2182F, 0.0F, 0.0F);
		bicep_r2.func_78784_a(48, 98).func_228303_a_(-5.0F, -2.0F, -3.0F, 7.0F, 8.0F, 6.0F, 0.0F, false);

		shoulder_r2 = new ModelRenderer(this);
		shoulder_r2.func_78793_a(0.2F, 1.9446F, 3.7336F);
		RightArm.func_78792_a(shoulder_r2);
		setRotationAngle(shoulder_r2, 0.2182F, 0.0F, 0.0F);
		shoulder_r2.func_78784_a(34, 77).func_228303_a_(-8.0F, -7.0F, -6.0F, 9.0F, 9.0F, 8.0F, 0.0F, false);

		// Tail carries only children; the 0.0873 y rotation set here lasts only until the first
		// func_225597_a_ call, whose tail branches all overwrite it.
		Tail = new ModelRenderer(this);
		Tail.func_78793_a(0.0F, 3.7316F, 2.361F);
		setRotationAngle(Tail, 0.0F, 0.0873F, 0.0F);

		sail_r4 = new ModelRenderer(this);
		sail_r4.func_78793_a(0.0F, -13.7316F, -35.361F);
		Tail.func_78792_a(sail_r4);
		setRotationAngle(sail_r4, -0.3054F, 0.0F, 0.0F);
		sail_r4.func_78784_a(68, 77).func_228303_a_(-1.0F, 0.0F, 53.0F, 2.0F, 9.0F, 12.0F, -0.01F, false);
		sail_r4.func_78784_a(0, 110).func_228303_a_(-1.0F, 2.0F, 65.0F, 2.0F, 7.0F, 7.0F, 0.0F, false);

		tail3_r1 = new ModelRenderer(this);
		tail3_r1.func_78793_a(0.0F, 1.2684F, -7.361F);
		Tail.func_78792_a(tail3_r1);
		setRotationAngle(tail3_r1, -0.3054F, 0.0F, 0.0F);
		tail3_r1.func_78784_a(0, 55).func_228303_a_(-2.0F, -3.0F, 21.0F, 4.0F, 5.0F, 16.0F, 0.0F, false);

		tail3_r2 = new ModelRenderer(this);
		tail3_r2.func_78793_a(0.0F, -1.7316F, -5.361F);
		Tail.func_78792_a(tail3_r2);
		setRotationAngle(tail3_r2, -0.48F, 0.0F, 0.0F);
		tail3_r2.func_78784_a(42, 25).func_228303_a_(-3.0F, -4.0F, 4.0F, 6.0F, 6.0F, 17.0F, 0.0F, false);

		sail_r5 = new ModelRenderer(this);
		sail_r5.func_78793_a(0.0F, -21.7316F, -32.361F);
		Tail.func_78792_a(sail_r5);
		setRotationAngle(sail_r5, -0.48F, 0.0F, 0.0F);
		sail_r5.func_78784_a(0, 25).func_228303_a_(-1.0F, -2.0F, 35.0F, 2.0F, 11.0F, 19.0F, 0.0F, false);

		// These inherited fields point at the same objects as the named roots; posing and the
		// first-person methods work through them, so a replaced root must be reassigned here too.
		this.field_78116_c = this.Head;
		this.field_78115_e = this.Body;
		this.field_178724_i = this.LeftArm;
		this.field_178723_h = this.RightArm;
		this.field_178722_k = this.LeftLeg;
		this.field_178721_j = this.RightLeg;
	}

	/**
	 * Only roots are drawn here; each one draws its attached children, so every box appears once.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha)
	{
		Tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Every root value this method offsets with += or -= is reset at the top first, so the offsets
	 * apply once per frame instead of growing without end.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch)
	{
		// When func_184599_cB() is above 4, the head skips look pitch and is held at a fixed x
		// rotation.
		final boolean lowerHead = entity.func_184599_cB() > 4;
		final boolean swim = entity.func_213314_bj();

		// Start each pose from the built placement so the offsets below do not build up.
		field_78116_c.func_78793_a(0.0F, -20.5157F, -8.4219F);
		field_78115_e.func_78793_a(0.0F, -20.5157F, -8.4219F);
		field_78115_e.field_78795_f = 0.0F;
		field_78115_e.field_78796_g = 0.0F;
		field_178723_h.func_78793_a(-10.2F, -12.9446F, -5.7336F);
		field_178724_i.func_78793_a(10.2F, -12.9446F, -5.7336F);
		field_178721_j.func_78793_a(-4.625F, 5.2799F, 0.0202F);
		field_178722_k.func_78793_a(4.625F, 5.2799F, 0.0202F);
		field_178723_h.field_78796_g = 0.0F;
		field_178723_h.field_78808_h = 0.0F;
		field_178724_i.field_78796_g = 0.0F;
		field_178721_j.field_78796_g = 0.0F;
		field_178722_k.field_78796_g = 0.0F;

		// Converts degrees to radians; for example, netHeadYaw 90 gives about 1.5708 as the head's
		// y rotation.
		field_78116_c.field_78796_g = netHeadYaw * ((float) Math.PI / 180F);
		if (lowerHead)
		{
			// -0.7853982 radians is -π/4.
			field_78116_c.field_78795_f = -0.7853982F;
		}
		else
		{
			// When field_205061_a is positive, the new pitch comes from func_205060_a with the
			// current pitch, a target and field_205061_a as arguments; the target is -π/4 when
			// swim is true, otherwise the look pitch.
			if (field_205061_a > 0.0F)
			{
				if (swim)
				{
					field_78116_c.field_78795_f = func_205060_a(field_78116_c.field_78795_f, -0.7853982F, field_205061_a);
				}
				else
					field_78116_c.field_78795_f = func_205060_a(field_78116_c.field_78795_f, headPitch * ((float) Math.PI / 180F), field_205061_a);
			}
			else
			{
				// Only this branch caps pitch: headPitch 45 gives 0.785, which is cut to 0.6,
				// while negative values are left as they are.
				field_78116_c.field_78795_f = headPitch * ((float) Math.PI / 180F);
				if (field_78116_c.field_78795_f > 0.6)
				{
					field_78116_c.field_78795_f = 0.6F;
				}
			}
		}
		float arm2Mod = 1.0F;

		// The right arm and left leg add π to the phase, so each is opposite its partner; with
		// limbSwing 0 and limbSwingAmount 1, the right arm gets -0.4, the left arm 0.4, the right
		// leg 0.7 and the left leg -0.7.
		field_178723_h.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / arm2Mod;
		field_178724_i.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / arm2Mod;
		field_178721_j.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / arm2Mod;
		field_178722_k.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / arm2Mod;

		// When func_190926_b() on the value from func_184614_ca() is false, the right arm's x
		// rotation gets a further -0.15 on top of its walk value.
		if (!entity.func_184614_ca().func_190926_b())
		{
			field_178723_h.field_78795_f += -0.15F;
		}

		// Body, arms and head positions shift relative to the reset values, while the legs'
		// field_78798_e is set outright to 1.0 rather than offset.
		if (entity.func_213453_ef())
		{
			field_78115_e.field_78795_f = 0.2F;
			field_78115_e.field_78798_e -= 2.0F;
			field_78115_e.field_78797_d += 4.0F;
			field_178723_h.field_78795_f -= 0.3F;
			field_178723_h.field_78798_e -= 3.5F;
			field_178723_h.field_78797_d += 1.5F;
			field_178724_i.field_78795_f -= 0.3F;
			field_178724_i.field_78798_e -= 3.5F;
			field_178724_i.field_78797_d += 1.5F;
			field_178721_j.field_78798_e = 1.0F;
			field_178721_j.field_78797_d -= 1.0F;
			field_178722_k.field_78798_e = 1.0F;
			field_178722_k.field_78797_d -= 1.0F;
			field_78116_c.field_78798_e = -14.0F;
			field_78116_c.field_78797_d += 6.0F;
		}

		// Three tail modes: when func_70051_ag() is true, sway with amplitude 0.2 times
		// limbSwingAmount; when the func_189985_c() value is at least 0.01, amplitude 0.05;
		// otherwise an idle sway sin(ageInTicks*0.06)/5 that stays within ±0.2.
		if (entity.func_70051_ag())
			this.Tail.field_78796_g = 0.1F + MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
		else if (entity.func_213322_ci().func_189985_c() >= 0.01)
			this.Tail.field_78796_g = 0.1F + MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
		else
			this.Tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06D) / 5.0D);

		// Copied from the entity each frame; the swing block below runs only while it is above
		// zero.
		field_217112_c = entity.field_70733_aJ;

		// The stats capability picks which limb the swing animates.
		boolean blackLeg = EntityStatsCapability.get(entity).isBlackLeg();

		if (field_217112_c > 0.0F)
		{
			// Black leg users attack with the right leg instead of the right arm
			if (blackLeg)
			{
				// Body yaw follows sin(√s·2π)·0.2 for swing s; at s 0.5 this is sin(4.443)·0.2,
				// about -0.193.
				field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(field_217112_c)
						* ((float) Math.PI * 2F)) * 0.2F;
				// Both legs turn with the body; the right leg gets the body yaw again, doubled, at
				// the end of this branch, three times in all.
				this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g;
				this.field_178722_k.field_78796_g += this.field_78115_e.field_78796_g;
				// easedSwing = 1-(1-s)^4, which rises quickly and then flattens: s 0.5 gives
				// 1-0.0625 = 0.9375, and sin(0.9375π) is about 0.195.
				float easedSwing = 1.0F - field_217112_c;
				easedSwing *= easedSwing;
				easedSwing *= easedSwing;
				easedSwing = 1.0F - easedSwing;
				float easedSin = MathHelper.func_76126_a(easedSwing * (float) Math.PI);
				// Peaks at s 0.5 and grows as head pitch falls below 0.7; at pitch 0 it is
				// 1·0.7·0.75 = 0.525.
				float headFactor = MathHelper.func_76126_a(field_217112_c * (float) Math.PI) * -(field_78116_c.field_78795_f - 0.7F) * 0.75F;
				// The right leg's x rotation is set by subtracting easedSin·1.5 plus headFactor
				// from the right arm's current x rotation; the arms are not moved in this branch.
				this.field_178721_j.field_78795_f = (float) (this.field_178723_h.field_78795_f - (easedSin * 1.5D + headFactor));
				this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
			} else
			{
				// Same body yaw curve as the leg branch; the arm values below are all derived from
				// it.
				field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(field_217112_c)
						* ((float) Math.PI * 2F)) * 0.2F;
				// With body yaw 0 these give 0 and -10; at s 0.5, where yaw is about -0.193, they
				// give about -2.30 and -9.81.
				field_178723_h.field_78798_e = MathHelper.func_76126_a(field_78115_e.field_78796_g) * 12.0F;
				field_178723_h.field_78800_c = -MathHelper.func_76134_b(field_78115_e.field_78796_g) * 10.0F;
				field_178723_h.field_78796_g += field_78115_e.field_78796_g;
				// The left arm pivot moves opposite to the body yaw, with a smaller 5.0 reach.
				field_178724_i.field_78798_e = -MathHelper.func_76126_a(field_78115_e.field_78796_g) * 5.0F;
				// The left arm takes the body yaw into both its y and x rotation.
				field_178724_i.field_78796_g += field_78115_e.field_78796_g;
				field_178724_i.field_78795_f += field_78115_e.field_78796_g;
				// Same quartic easing and headFactor as the leg branch, but the arm uses a 1.2
				// multiplier instead of 1.5.
				float easedSwing = 1.0F - field_217112_c;
				easedSwing *= easedSwing;
				easedSwing *= easedSwing;
				easedSwing = 1.0F - easedSwing;
				float easedSin = MathHelper.func_76126_a(easedSwing * (float) Math.PI);
				float headFactor = MathHelper.func_76126_a(field_217112_c * (float) Math.PI) * -(field_78116_c.field_78795_f - 0.7F) * 0.75F;
				// Worked case s 0.5, head pitch 0: 0.195·1.2 + 0.525 ≈ 0.759 is taken off the
				// walk-cycle x rotation.
				field_178723_h.field_78795_f = (float) (field_178723_h.field_78795_f - (easedSin * 1.2D + headFactor));
				field_178723_h.field_78796_g += field_78115_e.field_78796_g * 2.0F;
				// Adds a z tilt that peaks at -0.4 when s is 0.5; the reset at the top of this
				// method keeps it from adding up across frames.
				field_178723_h.field_78808_h += MathHelper.func_76126_a(field_217112_c * (float) Math.PI) * -0.4F;
			}
		}
	}

	/**
	 * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h, the three fields this
	 * class treats as rotations.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * The rotation and translation go onto the caller's stack with no push or pop, so they remain
	 * after return; the overlay argument is not read, and OverlayTexture.field_229196_a_ is passed
	 * instead.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		if (side == HandSide.RIGHT)
		{
			// Right and left use opposite angles, -10 and 10, about the same axis, followed by the
			// same translation.
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10));
			matrixStack.func_227861_a_(0, 0.2, 0.4);
			field_178723_h.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		} else
		{
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10));
			matrixStack.func_227861_a_(0, 0.2, 0.4);
			field_178724_i.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}

	/**
	 * Both sides apply the same translation of (0, 2, 0.15) to the caller's stack and differ only
	 * in which leg root is drawn; unlike the arm method, the overlay argument is passed through.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay,
			float red, float green, float blue, float alpha, HandSide side)
	{
		if (side == HandSide.RIGHT)
		{
			matrixStack.func_227861_a_(0, 2, 0.15);
			field_178721_j.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else
		{
			matrixStack.func_227861_a_(0, 2, 0.15);
			field_178722_k.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}

	/**
	 * Runs the inherited placement first, then shifts the stack 0.3 toward the requested side
	 * (-0.3 for RIGHT), 1.7 on y and -0.3 on z.
	 */
	@Override
	public void func_225599_a_(HandSide sideIn, MatrixStack matrixStackIn)
	{
		super.func_225599_a_(sideIn, matrixStackIn);
		matrixStackIn.func_227861_a_((sideIn == HandSide.RIGHT ? -0.3 : 0.3), 1.7, -0.3);
	}
}
