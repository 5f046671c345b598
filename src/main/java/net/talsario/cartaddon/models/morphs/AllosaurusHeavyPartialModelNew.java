/*
 * Builds and animates a partial dinosaur morph body. The constructor assembles head, body, arm,
 * leg and tail part trees on a 128 by 128 texture, then stores the head, body, arm and leg roots
 * in the inherited biped slots. func_225597_a_ sets per-frame angles and pivots through those
 * slots and on the tail. func_225598_a_ draws each root, and each root draws its own children.
 * renderFirstPersonLeg draws one leg on its own. The slot writes in the animation method reach
 * these parts only because of the assignments at the end of the constructor.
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
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * The root parts are headScales, bodyScales, both arm parts, LeftLeg, RightLeg and tail. Every
 * other field is attached under one of them with func_78792_a, so its pivot and angles are
 * relative to that parent and it is drawn only through that parent.
 */
public class AllosaurusHeavyPartialModelNew<T extends LivingEntity> extends MorphModel<T> {

	/**
	 * Of these fields, only LeftLeg, RightLeg and tail are changed after construction; the others
	 * keep the pose set in the constructor.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer HeadLayer_r1;
	private final ModelRenderer HeadLayer_r2;
	private final ModelRenderer crest_r1;
	private final ModelRenderer crest_r2;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer claw_r1;
	private final ModelRenderer toetip_r1;
	private final ModelRenderer claw_r2;
	private final ModelRenderer claw_r3;
	private final ModelRenderer toetip_r2;
	private final ModelRenderer toe_r1;
	private final ModelRenderer toe_r2;
	private final ModelRenderer toe_r3;
	private final ModelRenderer LeftLegLayer_r1;
	private final ModelRenderer LeftLegLayer_r2;
	private final ModelRenderer RightLeg;
	private final ModelRenderer claw_r4;
	private final ModelRenderer toetip_r3;
	private final ModelRenderer claw_r5;
	private final ModelRenderer claw_r6;
	private final ModelRenderer toetip_r4;
	private final ModelRenderer toe_r4;
	private final ModelRenderer toe_r5;
	private final ModelRenderer toe_r6;
	private final ModelRenderer RightLegLayer_r1;
	private final ModelRenderer RightLegLayer_r2;
	private final ModelRenderer tail;
	private final ModelRenderer tail1_r1;
	private final ModelRenderer tail2_r1;
	private final ModelRenderer tail2_r2;

	/**
	 * Public roots that the constructor also stores in the inherited head, body and arm slots, so
	 * the base class and this class address the same objects.
	 */
	public final ModelRenderer headScales;
	public final ModelRenderer bodyScales;
	public final ModelRenderer rightArmScales;
	public final ModelRenderer leftArmScales;

	public AllosaurusHeavyPartialModelNew() {
		super(1.0F);
		// The texture offsets need a 128 by 128 sheet: the first tail segment starts at u=100 and
		// has width 6 and depth 8, so its strip spans 2*(8+6)=28 texels and ends exactly at 128.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		headScales = new ModelRenderer(this);
		headScales.func_78793_a(0.0F, 0.0F, 0.0F);
		// Several head boxes share a corner and size but differ in the inflate argument (0.01
		// versus 0.25), which pushes each face outward, so the layers sit at slightly different
		// distances instead of on one another.
		headScales.func_78784_a(33, 61).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.01F, false);
		headScales.func_78784_a(0, 0).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 4.0F, 8.0F, 0.25F, false);
		headScales.func_78784_a(3, 57).func_228303_a_(-3.0F, -9.0F, -3.0F, 6.0F, 1.0F, 6.0F, 0.25F, false);
		headScales.func_78784_a(34, 58).func_228303_a_(-4.0F, -3.5F, -1.0F, 8.0F, 4.0F, 5.0F, 0.25F, false);
		headScales.func_78784_a(0, 30).func_228303_a_(-2.0F, -4.5F, -9.4F, 4.0F, 3.0F, 7.0F, 0.0F, false);
		headScales.func_78784_a(46, 28).func_228303_a_(-1.0F, -6.0F, -5.32F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		headScales.func_78784_a(46, 19).func_228303_a_(-3.0F, -7.0F, -4.32F, 2.0F, 3.0F, 2.0F, 0.0F, false);
		headScales.func_78784_a(54, 19).func_228303_a_(1.0F, -7.0F, -4.32F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		// The pivot is given in the parent's coordinates and the child's box relative to that
		// pivot, so rotating cube_r1 turns its box around the head point (0, -5.8, -4.5).
		cube_r1.func_78793_a(0.0F, -5.8F, -4.5F);
		headScales.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.2469F, 0.2253F, 0.7298F);
		cube_r1.func_78784_a(46, 28).func_228303_a_(-1.0F, -1.0F, -1.36F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		HeadLayer_r1 = new ModelRenderer(this);
		HeadLayer_r1.func_78793_a(-1.0F, -2.9564F, -4.8981F);
		headScales.func_78792_a(HeadLayer_r1);
		setRotationAngle(HeadLayer_r1, 0.0873F, 0.0F, 0.0F);
		HeadLayer_r1.func_78784_a(0, 40).func_228303_a_(-1.5F, -1.0F, -3.0F, 5.0F, 2.0F, 2.0F, 0.25F, false);

		HeadLayer_r2 = new ModelRenderer(this);
		HeadLayer_r2.func_78793_a(0.0F, -3.0F, -4.4F);
		headScales.func_78792_a(HeadLayer_r2);
		setRotationAngle(HeadLayer_r2, 0.0873F, 0.0F, 0.0F);
		HeadLayer_r2.func_78784_a(38, 32).func_228303_a_(-3.0F, -1.0F, -1.0F, 6.0F, 2.0F, 4.0F, 0.25F, false);

		crest_r1 = new ModelRenderer(this);
		// crest_r1 and crest_r2 mirror each other: the x pivot, the Y angle and the Z angle are
		// negated, while the X angle stays 1.3181.
		crest_r1.func_78793_a(2.3188F, -6.8996F, -4.6468F);
		headScales.func_78792_a(crest_r1);
		setRotationAngle(crest_r1, 1.3181F, 0.4432F, 1.1213F);
		crest_r1.func_78784_a(13, 52).func_228303_a_(-1.0F, -0.5F, -2.0F, 2.0F, 1.0F, 4.0F, 0.0F, false);

		crest_r2 = new ModelRenderer(this);
		crest_r2.func_78793_a(-2.3188F, -6.8996F, -4.6468F);
		headScales.func_78792_a(crest_r2);
		setRotationAngle(crest_r2, 1.3181F, -0.4432F, -1.1213F);
		crest_r2.func_78784_a(14, 42).func_228303_a_(-1.0F, -0.5F, -2.0F, 2.0F, 1.0F, 4.0F, 0.0F, false);

		bodyScales = new ModelRenderer(this);
		bodyScales.func_78793_a(0.0F, 0.0F, 0.0F);
		bodyScales.func_78784_a(66, 21).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);

		rightArmScales = new ModelRenderer(this);
		rightArmScales.func_78793_a(-5.0F, 2.0F, 0.0F);
		rightArmScales.func_78784_a(71, 37).func_228303_a_(-3.0F, -3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);

		leftArmScales = new ModelRenderer(this);
		leftArmScales.func_78793_a(5.0F, 2.0F, 0.0F);
		leftArmScales.func_78784_a(70, 53).func_228303_a_(-1.0F, -3.0F, -2.0F, 4.0F, 6.0F, 4.0F, 0.25F, false);

		LeftLeg = new ModelRenderer(this);
		// The animation method writes this leg pivot (11.7922, 0.5347) back on every uncrouched
		// frame, and the Y angle (-0.2618) on every call, so a change here needs the matching edit
		// there.
		LeftLeg.func_78793_a(2.2826F, 11.7922F, 0.5347F);
		setRotationAngle(LeftLeg, 0.0F, -0.2618F, 0.0F);
		// The final true mirrors this box's texture; the right leg uses the same texture offset
		// with false, so one texture region serves both feet.
		LeftLeg.func_78784_a(27, 43).func_228303_a_(-0.9826F, 10.2078F, -6.5347F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		claw_r1 = new ModelRenderer(this);
		// All seven foot pieces of this leg share one pivot at the foot and differ only in angle
		// and box offset, which fans the toes and claws out around that point.
		claw_r1.func_78793_a(0.0174F, 9.7135F, -4.2847F);
		LeftLeg.func_78792_a(claw_r1);
		setRotationAngle(claw_r1, 0.5474F, 0.431F, -0.0254F);
		claw_r1.func_78784_a(8, 47).func_228303_a_(-2.3287F, -0.3022F, -3.4475F, 1.0F, 1.0F, 2.0F, 0.0F, true);

		toetip_r1 = new ModelRenderer(this);
		toetip_r1.func_78793_a(0.0174F, 9.7135F, -4.2847F);
		LeftLeg.func_78792_a(toetip_r1);
		setRotationAngle(toetip_r1, 0.0F, 0.3927F, 0.0F);
		toetip_r1.func_78784_a(26, 42).func_228303_a_(-2.7521F, 0.4942F, -1.9963F, 2.0F, 2.0F, 3.0F, 0.0F, true);

		claw_r2 = new ModelRenderer(this);
		claw_r2.func_78793_a(0.0174F, 9.7135F, -4.2847F);
		LeftLeg.func_78792_a(claw_r2);
		setRotationAngle(claw_r2, 0.6109F, 0.0F, 0.0F);
		claw_r2.func_78784_a(14, 47).func_228303_a_(-0.5F, -0.5666F, -3.7001F, 1.0F, 1.0F, 2.0F, 0.0F, true);

		claw_r3 = new ModelRenderer(this);
		claw_r3.func_78793_a(0.0174F, 9.7135F, -4.2847F);
		LeftLeg.func_78792_a(claw_r3);
		setRotationAngle(claw_r3, 0.5474F, -0.431F, 0.0254F);
		claw_r3.func_78784_a(14, 47).func_228303_a_(1.3288F, -0.3022F, -3.4475F, 1.0F, 1.0F, 2.0F, 0.0F, true);

		toetip_r2 = new ModelRenderer(this);
		toetip_r2.func_78793_a(0.0174F, 9.7135F, -4.2847F);
		LeftLeg.func_78792_a(toetip_r2);
		setRotationAngle(toetip_r2, 0.0F, -0.3927F, 0.0F);
		toetip_r2.func_78784_a(38, 38).func_228303_a_(0.7521F, 0.4942F, -1.9963F, 2.0F, 2.0F, 4.0F, 0.0F, true);

		toe_r1 = new ModelRenderer(this);
		toe_r1.func_78793_a(0.0174F, 9.7135F, -4.2847F);
		LeftLeg.func_78792_a(toe_r1);
		setRotationAngle(toe_r1, 0.8769F, 0.084F, 0.1005F);
		toe_r1.func_78784_a(0, 44).func_228303_a_(-1.405F, 0.035F, -1.7874F, 1.0F, 2.0F, 3.0F, 0.0F, true);

		toe_r2 = new ModelRenderer(this);
		toe_r2.func_78793_a(0.0174F, 9.7135F, -4.2847F);
		LeftLeg.func_78792_a(toe_r2);
		setRotationAngle(toe_r2, 0.8769F, -0.084F, -0.1005F);
		toe_r2.func_78784_a(0, 44).func_228303_a_(0.405F, 0.035F, -1.7874F, 1.0F, 2.0F, 3.0F, 0.0F, true);

		toe_r3 = new ModelRenderer(this);
		toe_r3.func_78793_a(0.0174F, 9.7135F, -4.2847F);
		LeftLeg.func_78792_a(toe_r3);
		setRotationAngle(toe_r3, 0.8727F, 0.0F, 0.0F);
		toe_r3.func_78784_a(0, 44).func_228303_a_(-0.5F, -0.015F, -1.6626F, 1.0F, 2.0F, 3.0F, 0.0F, true);

		LeftLegLayer_r1 = new ModelRenderer(this);
		// The two leg layers are tilted -2.0508 rad and -1.5708 rad (-90 degrees) about X, so
		// their 7-unit depth runs down the leg instead of forward.
		LeftLegLayer_r1.func_78793_a(0.6174F, 1.2078F, -0.5347F);
		LeftLeg.func_78792_a(LeftLegLayer_r1);
		setRotationAngle(LeftLegLayer_r1, -2.0508F, 0.0F, 0.0F);
		LeftLegLayer_r1.func_78784_a(24, 21).func_228303_a_(-2.6F, -2.0F, -2.0F, 4.0F, 4.0F, 7.0F, 0.25F, true);

		LeftLegLayer_r2 = new ModelRenderer(this);
		LeftLegLayer_r2.func_78793_a(1.4174F, 7.2078F, -1.5347F);
		LeftLeg.func_78792_a(LeftLegLayer_r2);
		setRotationAngle(LeftLegLayer_r2, -1.5708F, 0.0F, 0.0F);
		LeftLegLayer_r2.func_78784_a(32, 0).func_228303_a_(-2.9F, -2.0F, -2.0F, 3.0F, 4.0F, 7.0F, 0.25F, false);

		RightLeg = new ModelRenderer(this);
		// The right leg repeats the left leg with x coordinates and Y angles negated, keeping the
		// pair symmetric about x = 0.
		RightLeg.func_78793_a(-2.2826F, 11.7922F, 0.5347F);
		setRotationAngle(RightLeg, 0.0F, 0.2618F, 0.0F);
		RightLeg.func_78784_a(27, 43).func_228303_a_(-1.0174F, 10.2078F, -6.5347F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		claw_r4 = new ModelRenderer(this);
		claw_r4.func_78793_a(-0.0174F, 9.7135F, -4.2847F);
		RightLeg.func_78792_a(claw_r4);
		setRotationAngle(claw_r4, 0.5474F, -0.431F, 0.0254F);
		claw_r4.func_78784_a(8, 47).func_228303_a_(1.3287F, -0.3022F, -3.4475F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		toetip_r3 = new ModelRenderer(this);
		toetip_r3.func_78793_a(-0.0174F, 9.7135F, -4.2847F);
		RightLeg.func_78792_a(toetip_r3);
		setRotationAngle(toetip_r3, 0.0F, -0.3927F, 0.0F);
		toetip_r3.func_78784_a(26, 42).func_228303_a_(0.7521F, 0.4942F, -1.9963F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		claw_r5 = new ModelRenderer(this);
		claw_r5.func_78793_a(-0.0174F, 9.7135F, -4.2847F);
		RightLeg.func_78792_a(claw_r5);
		setRotationAngle(claw_r5, 0.6109F, 0.0F, 0.0F);
		claw_r5.func_78784_a(14, 47).func_228303_a_(-0.5F, -0.5666F, -3.7001F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		claw_r6 = new ModelRenderer(this);
		claw_r6.func_78793_a(-0.0174F, 9.7135F, -4.2847F);
		RightLeg.func_78792_a(claw_r6);
		setRotationAngle(claw_r6, 0.5474F, 0.431F, -0.0254F);
		claw_r6.func_78784_a(14, 47).func_228303_a_(-2.3288F, -0.3022F, -3.4475F, 1.0F, 1.0F, 2.0F, 0.0F, false);

		toetip_r4 = new ModelRenderer(this);
		toetip_r4.func_78793_a(-0.0174F, 9.7135F, -4.2847F);
		RightLeg.func_78792_a(toetip_r4);
		setRotationAngle(toetip_r4, 0.0F, 0.3927F, 0.0F);
		toetip_r4.func_78784_a(38, 38).func_228303_a_(-2.7521F, 0.4942F, -1.9963F, 2.0F, 2.0F, 4.0F, 0.0F, false);

		toe_r4 = new ModelRenderer(this);
		toe_r4.func_78793_a(-0.0174F, 9.7135F, -4.2847F);
		RightLeg.func_78792_a(toe_r4);
		setRotationAngle(toe_r4, 0.8769F, -0.084F, -0.1005F);
		toe_r4.func_78784_a(0, 44).func_228303_a_(0.405F, 0.035F, -1.7874F, 1.0F, 2.0F, 3.0F, 0.0F, false);

		toe_r5 = new ModelRenderer(this);
		toe_r5.func_78793_a(-0.0174F, 9.7135F, -4.2847F);
		RightLeg.func_78792_a(toe_r5);
		setRotationAngle(toe_r5, 0.8769F, 0.084F, 0.1005F);
		toe_r5.func_78784_a(0, 44).func_228303_a_(-1.405F, 0.035F, -1.7874F, 1.0F, 2.0F, 3.0F, 0.0F, false);

		toe_r6 = new ModelRenderer(this);
		toe_r6.func_78793_a(-0.0174F, 9.7135F, -4.2847F);
		RightLeg.func_78792_a(toe_r6);
		setRotationAngle(toe_r6, 0.8727F, 0.0F, 0.0F);
		toe_r6.func_78784_a(0, 44).func_228303_a_(-0.5F, -0.015F, -1.6626F, 1.0F, 2.0F, 3.0F, 0.0F, false);

		RightLegLayer_r1 = new ModelRenderer(this);
		RightLegLayer_r1.func_78793_a(-0.6174F, 1.2078F, -0.5347F);
		RightLeg.func_78792_a(RightLegLayer_r1);
		setRotationAngle(RightLegLayer_r1, -2.0508F, 0.0F, 0.0F);
		RightLegLayer_r1.func_78784_a(24, 21).func_228303_a_(-1.4F, -2.0F, -2.0F, 4.0F, 4.0F, 7.0F, 0.25F, false);

		RightLegLayer_r2 = new ModelRenderer(this);
		RightLegLayer_r2.func_78793_a(-1.4174F, 7.2078F, -1.5347F);
		RightLeg.func_78792_a(RightLegLayer_r2);
		setRotationAngle(RightLegLayer_r2, -1.5708F, 0.0F, 0.0F);
		RightLegLayer_r2.func_78784_a(32, 0).func_228303_a_(-0.1F, -2.0F, -2.0F, 3.0F, 4.0F, 7.0F, 0.25F, true);

		tail = new ModelRenderer(this);
		// tail has no box of its own; it is the pivot that the animation method swings and moves,
		// carrying its three segments with it.
		tail.func_78793_a(0.0F, -2.0F, 0.0F);
		

		tail1_r1 = new ModelRenderer(this);
		tail1_r1.func_78793_a(0.0F, 12.0F, 2.0F);
		tail.func_78792_a(tail1_r1);
		// All three segments get the same -0.1309 rad about X, so they stay aligned with one
		// another under the shared tail pivot.
		setRotationAngle(tail1_r1, -0.1309F, 0.0F, 0.0F);
		tail1_r1.func_78784_a(100, 0).func_228303_a_(-3.0F, -5.0F, -1.0F, 6.0F, 7.0F, 8.0F, 0.0F, false);

		tail2_r1 = new ModelRenderer(this);
		tail2_r1.func_78793_a(0.0F, 12.0F, 7.0F);
		tail.func_78792_a(tail2_r1);
		setRotationAngle(tail2_r1, -0.1309F, 0.0F, 0.0F);
		tail2_r1.func_78784_a(0, 88).func_228303_a_(-2.0F, -3.0F, 2.0F, 4.0F, 5.0F, 9.0F, 0.0F, false);

		tail2_r2 = new ModelRenderer(this);
		tail2_r2.func_78793_a(0.0F, 13.0F, 14.0F);
		tail.func_78792_a(tail2_r2);
		setRotationAngle(tail2_r2, -0.1309F, 0.0F, 0.0F);
		tail2_r2.func_78784_a(0, 68).func_228303_a_(-1.0F, -2.0F, 4.0F, 2.0F, 3.0F, 8.0F, 0.0F, false);

		// After these assignments field_178721_j is RightLeg and field_178722_k is LeftLeg, so
		// writes through either name in the animation method reach the same part.
		field_78115_e = this.bodyScales;
		field_78116_c = this.headScales;
		field_178723_h = this.rightArmScales;
		field_178724_i = this.leftArmScales;
		field_178721_j = this.RightLeg;
		field_178722_k = this.LeftLeg;
	}

	/**
	 * Recomputes tail sway, leg angles, pivots and the optional kick pose from the entity state on
	 * each call. It sets absolute values, except for the Y additions that follow the resets near
	 * the end.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// Leg swing frequency is 0.5, or 0.7 while func_70051_ag is true for the entity; in that
		// case the tail also sways more.
		float limbSpeed = 0.5F;

		if (entity.func_70051_ag()) {
			limbSpeed = 0.7F;
			// The tail Y angle centers on 0.1 and swings by at most 0.2 times limbSwingAmount;
			// with sin at 1 and an amount of 1 it reaches 0.3 rad.
			this.tail.field_78796_g = 0.1F + MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
		} else if (entity.func_213322_ci().func_189985_c() >= 0.01) {
			this.tail.field_78796_g = 0.1F + MathHelper.func_76126_a(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
		} else {
			// Idle sway uses ageInTicks instead of limb motion: sin(ageInTicks*0.06)/5 stays
			// within ±0.2 rad and repeats about every 2π/0.06 ≈ 105 ticks.
			this.tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5);
		}
		this.field_178721_j.field_78795_f = 0.0F + MathHelper.func_76134_b(limbSwing * limbSpeed) * 0.5F * limbSwingAmount;
		this.RightLeg.field_78795_f = 0.0F - MathHelper.func_76126_a(limbSwing * limbSpeed) * 0.5F * limbSwingAmount;
		// The left leg adds π to the phase, which flips the sign of its cosine and sine relative
		// to the right leg, so the legs swing in alternation.
		this.field_178722_k.field_78795_f = 0.0F + MathHelper.func_76134_b((limbSwing * limbSpeed) + (float) Math.PI) * 0.5F * limbSwingAmount;
		this.LeftLeg.field_78795_f = 0.0F - MathHelper.func_76126_a((limbSwing * limbSpeed) + (float) Math.PI) * 0.5F * limbSwingAmount;

		// The pivots are written in both branches because they persist on the parts between
		// frames. The else branch restores the constructor values (11.7922 and 0.5347 for the
		// legs, -2.0 for the tail), so leaving a crouch returns the standing pose.
		if(entity.func_226271_bk_()) {
			this.field_178721_j.field_78798_e = 2.0F;
			this.field_178721_j.field_78797_d = 9.5F;
			this.field_178722_k.field_78798_e = 2.0F;
			this.field_178722_k.field_78797_d = 9.5F;
			this.tail.field_78798_e = 3.9F;
			this.tail.field_78797_d = 3.0F;
		} else {
			this.field_178721_j.field_78798_e = 0.5347F;
			this.field_178721_j.field_78797_d = 11.7922F;
			this.field_178722_k.field_78798_e = 0.5347F;
			this.field_178722_k.field_78797_d = 11.7922F;
			this.tail.field_78798_e = 0.0F;
			this.tail.field_78797_d = -2.0F;
		}

		// field_217112_c is copied from the entity's field_70733_aJ and serves as the progress p
		// used below; at 0 the kick block is skipped.
		this.field_217112_c = entity.field_70733_aJ;
		this.field_78115_e.field_78796_g = 0.0F;
		// The Y angles are reset to the constructor's ±0.2618 before the += lines below; without
		// this reset the additions would pile up frame after frame.
		this.field_178721_j.field_78796_g = 0.2618F;
		this.field_178722_k.field_78796_g = -0.2618F;
        // The stats capability's isBlackLeg flag gates the kick pose; other entities keep the
        // plain walk pose even while swinging.
        boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
	      
        if (this.field_217112_c > 0.0F && isBlackLeg) {
	         // Body twist is sin(sqrt(p)*2π)*0.2. For example, p=0.0625 gives sqrt 0.25 and
	         // sin(π/2)=1, so the twist is 0.2 rad; p=0.25 gives sin(π)=0.
	         this.field_78115_e.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
	         this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g;
	         this.field_178722_k.field_78796_g += this.field_78115_e.field_78796_g;
	         // swingEase = 1-(1-p)^4 is an ease-out of p. For example, p=0.5 gives 1-0.0625 =
	         // 0.9375, so swingLift = sin(0.9375π) ≈ 0.195.
	         float swingEase = 1.0F - this.field_217112_c;
	         swingEase = swingEase * swingEase;
	         swingEase = swingEase * swingEase;
	         swingEase = 1.0F - swingEase;
	         float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
	         // swingTilt depends on the head's current X angle. For example, p=0.5 with the head X
	         // angle at 0 gives 1*0.7*0.75 = 0.525.
	         float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.field_78116_c.field_78795_f - 0.7F) * 0.75F;
	         // The right leg's X angle is the right arm slot's current X angle minus
	         // (1.5*swingLift + swingTilt). With p=0.5 and both head and arm X at 0, this gives
	         // -(0.2925+0.525) ≈ -0.82 rad.
	         this.field_178721_j.field_78795_f = (float)((double)this.field_178723_h.field_78795_f - ((double)swingLift * 1.5D + (double)swingTilt));
	         // The right leg now carries the body twist three times (once above and twice here).
	         // For example, at p=0.0625 its Y angle is 0.2618 + 3*0.2 = 0.8618 rad.
	         this.field_178721_j.field_78796_g += this.field_78115_e.field_78796_g * 2.0F;
	    }
	}

	/**
	 * Draws the seven roots with the same light, overlay and color; each child is drawn by its
	 * parent, so no child field is rendered directly.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.headScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.bodyScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArmScales.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);

		this.tail.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}

	/**
	 * Writes x, y and z into the part's three angle fields, replacing any earlier values.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Adjusts the stack used to place held items. After the inherited transform, it moves 0.4
	 * along Y and rotates about Vector3f.field_229183_f_ by -20 for the right side or 20 for the
	 * left.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_(0.0D, 0.4D, 0.0D);
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(side == HandSide.RIGHT ? -20.0F : 20.0F));
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	/**
	 * Draws only the leg for the given side, scaled 1.5 times and turned 60 degrees about
	 * Vector3f.field_229181_d_ (negative for the right). The translate, scale and rotate go onto
	 * the given stack with no push or pop here, so they remain on it after return.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0.0D, -0.8D, 0.3D);
			matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(-60.0F));
			this.field_178721_j.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
		else {
			matrixStack.func_227861_a_(0.0D, -0.8D, 0.3D);
			matrixStack.func_227862_a_(1.5F, 1.5F, 1.5F);
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(60.0F));
			this.field_178722_k.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}
}
