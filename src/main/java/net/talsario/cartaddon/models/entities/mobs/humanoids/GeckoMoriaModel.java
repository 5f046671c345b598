/*
 * Builds a fixed tree of textured box parts for a biped creature model with long legs, horns, a
 * collar and two-jointed arms, then feeds that tree through the inherited biped animation and
 * drawing. The constructor creates every part once, attaches the child parts under six roots, and
 * points the inherited biped fields at those roots. On each animation call, the inherited pose
 * runs first and the override then overwrites the roots' placement values. Drawing walks only the
 * six roots. The part tree is shared state between the constructor, the animation override and the
 * draw override, so those roots must exist before either override runs.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * The type bound only fixes which entity class the inherited biped code receives; no method here
 * reads anything from the entity itself.
 */
public class GeckoMoriaModel<T extends CreatureEntity> extends BipedModel<T> {
	/**
	 * Head is a root, and every field from nose_r1 through horns_r4 is passed to Head's
	 * func_78792_a in the constructor, so those parts follow Head's placement and rotation.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer nose_r1;
	private final ModelRenderer nose_r2;
	private final ModelRenderer ear_r1;
	private final ModelRenderer ear_r2;
	private final ModelRenderer ear_r3;
	private final ModelRenderer ear_r4;
	private final ModelRenderer eyebrow_r1;
	private final ModelRenderer eyebrow_r2;
	private final ModelRenderer nose_r3;
	private final ModelRenderer hair_r1;
	private final ModelRenderer hair_r2;
	private final ModelRenderer hair_r3;
	private final ModelRenderer hair_r4;
	private final ModelRenderer hair_r5;
	private final ModelRenderer hair_r6;
	private final ModelRenderer hair_r7;
	private final ModelRenderer horns_r1;
	private final ModelRenderer horns_r2;
	private final ModelRenderer horns_r3;
	private final ModelRenderer horns_r4;
	/**
	 * Body is a root whose three collar children hang under it; the collar parts get no handling
	 * of their own after construction.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer collar_r1;
	private final ModelRenderer collar_r2;
	private final ModelRenderer collar_r3;
	/**
	 * The left arm is a three-level chain (LeftArm, then leftGroup, then leftArm2), so leftArm2's
	 * z value of 0.6545 passed to setRotationAngle stacks on leftGroup's 0.829 rather than
	 * replacing it.
	 */
	private final ModelRenderer LeftArm;
	private final ModelRenderer leftGroup;
	private final ModelRenderer leftArm2;
	/**
	 * The right chain copies the left one with x offsets and z rotations negated, so any change to
	 * one side needs the matching sign-flipped change on the other.
	 */
	private final ModelRenderer RightArm;
	private final ModelRenderer rightGroup;
	private final ModelRenderer rightArm2;
	/**
	 * Each leg is a root with one small rotated child, cube_r1 or cube_r2.
	 */
	private final ModelRenderer LeftLeg;
	private final ModelRenderer cube_r1;
	private final ModelRenderer RightLeg;
	private final ModelRenderer cube_r2;

	/**
	 * All parts are final and built only here, so the model's shape cannot change after
	 * construction; only the fields written in the two overrides vary per frame.
	 */
	public GeckoMoriaModel() {
		super(0.0f);
		field_78090_t = 256;
		field_78089_u = 256;
		
		// Each part below follows the same order: create it, pass its three placement values,
		// attach it to its parent, set its rotation, then add boxes. Attaching before the boxes
		// are added does not matter, because the boxes belong to the part object itself.
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, -14.7781F, 4.1476F);
		Head.func_78784_a(111, 144).func_228303_a_(-4.5F, -24.2219F, -4.4169F, 4.0F, 5.0F, 9.0F, 0.0F, false);
		Head.func_78784_a(136, 98).func_228303_a_(-0.5F, -26.2219F, -4.4169F, 5.0F, 7.0F, 9.0F, 0.0F, false);
		Head.func_78784_a(0, 197).func_228303_a_(-4.5F, -19.2219F, -4.4169F, 9.0F, 12.0F, 9.0F, 0.01F, false);
		Head.func_78784_a(175, 66).func_228303_a_(-2.0F, -17.2219F, -5.4169F, 4.0F, 3.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(175, 76).func_228303_a_(-2.0F, -19.1219F, -4.9169F, 4.0F, 2.0F, 1.0F, 0.0F, false);
		Head.func_78784_a(49, 100).func_228303_a_(-4.5F, -19.2219F, -4.4169F, 9.0F, 19.0F, 9.0F, 0.0F, false);

		// nose_r1 and nose_r2 are a mirrored pair: both sit at y -11.5719 and z -5.0169, with x at
		// +1.0 and -1.0 and a z rotation of -1.4617 and +1.4617.
		nose_r1 = new ModelRenderer(this);
		nose_r1.func_78793_a(1.0F, -11.5719F, -5.0169F);
		Head.func_78792_a(nose_r1);
		setRotationAngle(nose_r1, -0.2094F, 0.0F, -1.4617F);
		nose_r1.func_78784_a(87, 176).func_228303_a_(-0.5F, -2.5F, -0.5F, 1.0F, 2.0F, 1.0F, -0.15F, false);

		nose_r2 = new ModelRenderer(this);
		nose_r2.func_78793_a(-1.0F, -11.5719F, -5.0169F);
		Head.func_78792_a(nose_r2);
		setRotationAngle(nose_r2, -0.2094F, 0.0F, 1.4617F);
		nose_r2.func_78784_a(82, 176).func_228303_a_(-0.5F, -2.5F, -0.5F, 1.0F, 2.0F, 1.0F, -0.15F, false);

		// The ears come as two mirrored pairs, ear_r1 with ear_r4 and ear_r2 with ear_r3. Each
		// pair has equal y and z values, opposite x values (±4.7, ±6.3954) and z rotations of
		// ∓0.3054.
		ear_r1 = new ModelRenderer(this);
		ear_r1.func_78793_a(-4.7F, -13.2219F, 0.6831F);
		Head.func_78792_a(ear_r1);
		setRotationAngle(ear_r1, -0.3491F, 0.0F, -0.3054F);
		ear_r1.func_78784_a(173, 30).func_228303_a_(-0.5F, -3.0F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);

		ear_r2 = new ModelRenderer(this);
		ear_r2.func_78793_a(-6.3954F, -18.5991F, 2.7352F);
		Head.func_78792_a(ear_r2);
		setRotationAngle(ear_r2, -0.3491F, 0.0F, -0.3054F);
		ear_r2.func_78784_a(18, 176).func_228303_a_(-0.5F, 1.0F, -1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		ear_r3 = new ModelRenderer(this);
		ear_r3.func_78793_a(6.3954F, -18.5991F, 2.7352F);
		Head.func_78792_a(ear_r3);
		setRotationAngle(ear_r3, -0.3491F, 0.0F, 0.3054F);
		ear_r3.func_78784_a(27, 155).func_228303_a_(-0.5F, 1.0F, -1.0F, 1.0F, 2.0F, 1.0F, 0.0F, false);

		ear_r4 = new ModelRenderer(this);
		ear_r4.func_78793_a(4.7F, -13.2219F, 0.6831F);
		Head.func_78792_a(ear_r4);
		setRotationAngle(ear_r4, -0.3491F, 0.0F, 0.3054F);
		ear_r4.func_78784_a(52, 159).func_228303_a_(-0.5F, -3.0F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);

		// The eyebrows mirror at x ±1.6 with z rotations ±0.3927. Their boxes start at -1.5 with
		// width 3, so each box is centred on its own part's placement.
		eyebrow_r1 = new ModelRenderer(this);
		eyebrow_r1.func_78793_a(-1.6F, -14.3219F, -4.9169F);
		Head.func_78792_a(eyebrow_r1);
		setRotationAngle(eyebrow_r1, 0.0F, 0.0F, 0.3927F);
		eyebrow_r1.func_78784_a(92, 38).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.02F, false);

		eyebrow_r2 = new ModelRenderer(this);
		eyebrow_r2.func_78793_a(1.6F, -14.3219F, -4.9169F);
		Head.func_78792_a(eyebrow_r2);
		setRotationAngle(eyebrow_r2, 0.0F, 0.0F, -0.3927F);
		eyebrow_r2.func_78784_a(83, 38).func_228303_a_(-1.5F, -0.5F, -0.5F, 3.0F, 1.0F, 1.0F, 0.02F, false);

		nose_r3 = new ModelRenderer(this);
		nose_r3.func_78793_a(0.0F, -12.7219F, -4.7169F);
		Head.func_78792_a(nose_r3);
		setRotationAngle(nose_r3, -0.0916F, 0.0F, 0.0F);
		nose_r3.func_78784_a(27, 150).func_228303_a_(-0.5F, -1.5F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		// Unlike the ears and horns, the seven hair parts have no mirrored twins. Their x values
		// run from -4.2069 to 0.5 and only their z rotations differ, so one can be edited without
		// a matching change elsewhere.
		hair_r1 = new ModelRenderer(this);
		hair_r1.func_78793_a(0.1592F, -32.3819F, -2.9169F);
		Head.func_78792_a(hair_r1);
		setRotationAngle(hair_r1, 0.0F, 0.0F, -0.2094F);
		hair_r1.func_78784_a(163, 143).func_228303_a_(-1.0F, -5.0F, 0.0F, 5.0F, 5.0F, 6.0F, -0.6F, false);

		hair_r2 = new ModelRenderer(this);
		hair_r2.func_78793_a(-0.0606F, -29.4876F, -2.4169F);
		Head.func_78792_a(hair_r2);
		setRotationAngle(hair_r2, 0.0F, 0.0F, 0.0524F);
		hair_r2.func_78784_a(62, 157).func_228303_a_(-1.0F, -5.0F, -1.0F, 5.0F, 5.0F, 7.0F, -0.4F, false);

		hair_r3 = new ModelRenderer(this);
		hair_r3.func_78793_a(0.5F, -25.2219F, -1.9169F);
		Head.func_78792_a(hair_r3);
		setRotationAngle(hair_r3, 0.0F, 0.0F, -0.1222F);
		hair_r3.func_78784_a(0, 150).func_228303_a_(-1.0F, -5.0F, -2.0F, 5.0F, 5.0F, 8.0F, -0.2F, false);

		hair_r4 = new ModelRenderer(this);
		hair_r4.func_78793_a(-2.993F, -37.1345F, -0.4169F);
		Head.func_78792_a(hair_r4);
		setRotationAngle(hair_r4, 0.0F, 0.0F, 0.5411F);
		hair_r4.func_78784_a(0, 164).func_228303_a_(-2.0F, -4.5F, -2.5F, 5.0F, 5.0F, 6.0F, -0.6F, false);

		hair_r5 = new ModelRenderer(this);
		hair_r5.func_78793_a(-4.2069F, -32.5782F, 0.0831F);
		Head.func_78792_a(hair_r5);
		setRotationAngle(hair_r5, 0.0F, 0.0F, 0.2356F);
		hair_r5.func_78784_a(156, 129).func_228303_a_(-2.0F, -5.5F, -3.5F, 5.0F, 6.0F, 7.0F, -0.4F, false);

		hair_r6 = new ModelRenderer(this);
		hair_r6.func_78793_a(-3.5956F, -27.9129F, 0.0831F);
		Head.func_78792_a(hair_r6);
		setRotationAngle(hair_r6, 0.0F, 0.0F, -0.1134F);
		hair_r6.func_78784_a(150, 66).func_228303_a_(-2.0F, -5.5F, -3.5F, 5.0F, 6.0F, 7.0F, -0.3F, false);

		hair_r7 = new ModelRenderer(this);
		hair_r7.func_78793_a(-2.6F, -23.8219F, 0.5831F);
		Head.func_78792_a(hair_r7);
		setRotationAngle(hair_r7, 0.0F, 0.0F, -0.2182F);
		hair_r7.func_78784_a(150, 52).func_228303_a_(-2.0F, -4.5F, -4.5F, 5.0F, 5.0F, 8.0F, -0.2F, false);

		// The horns mirror in two pairs, horns_r1 with horns_r4 and horns_r2 with horns_r3. Within
		// each pair, x and the second rotation value (±0.7418) flip sign, while the first rotation
		// value (-1.2741 or -0.2269) stays the same.
		horns_r1 = new ModelRenderer(this);
		horns_r1.func_78793_a(-3.7F, -17.3967F, -5.04F);
		Head.func_78792_a(horns_r1);
		setRotationAngle(horns_r1, -1.2741F, 0.7418F, 0.0F);
		horns_r1.func_78784_a(99, 172).func_228303_a_(-1.0F, -0.5501F, -3.9487F, 2.0F, 2.0F, 4.0F, -0.05F, false);

		horns_r2 = new ModelRenderer(this);
		horns_r2.func_78793_a(-3.8F, -17.7219F, -5.1169F);
		Head.func_78792_a(horns_r2);
		setRotationAngle(horns_r2, -0.2269F, 0.7418F, 0.0F);
		horns_r2.func_78784_a(125, 170).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		horns_r3 = new ModelRenderer(this);
		horns_r3.func_78793_a(3.8F, -17.7219F, -5.1169F);
		Head.func_78792_a(horns_r3);
		setRotationAngle(horns_r3, -0.2269F, -0.7418F, 0.0F);
		horns_r3.func_78784_a(138, 52).func_228303_a_(-1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		horns_r4 = new ModelRenderer(this);
		horns_r4.func_78793_a(3.7F, -17.3967F, -5.04F);
		Head.func_78792_a(horns_r4);
		setRotationAngle(horns_r4, -1.2741F, -0.7418F, 0.0F);
		horns_r4.func_78784_a(36, 172).func_228303_a_(-1.0F, -0.5501F, -3.9487F, 2.0F, 2.0F, 4.0F, -0.05F, false);

		// Body gets the same three placement values as Head (0, -14.7781, 4.1476), so their boxes
		// share one frame of reference. Both are also set to -18 together in func_225597_a_.
		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, -14.7781F, 4.1476F);
		Body.func_78784_a(87, 59).func_228303_a_(-8.0F, -1.2219F, -8.9169F, 16.0F, 8.0F, 15.0F, 0.0F, false);
		Body.func_78784_a(101, 32).func_228303_a_(5.0F, -1.6219F, -8.9169F, 3.0F, 8.0F, 15.0F, 0.25F, false);
		Body.func_78784_a(169, 80).func_228303_a_(-4.5F, -1.6219F, 5.0831F, 9.0F, 8.0F, 1.0F, 0.25F, false);
		Body.func_78784_a(86, 118).func_228303_a_(-8.0F, -1.6219F, -8.9169F, 3.0F, 8.0F, 15.0F, 0.25F, false);
		Body.func_78784_a(87, 83).func_228303_a_(6.0F, 6.8781F, -12.9169F, 5.0F, 15.0F, 19.0F, 0.25F, false);
		Body.func_78784_a(138, 144).func_228303_a_(-5.5F, 6.8781F, 5.0831F, 11.0F, 15.0F, 1.0F, 0.25F, false);
		Body.func_78784_a(0, 100).func_228303_a_(-11.0F, 6.8781F, -12.9169F, 5.0F, 15.0F, 19.0F, 0.25F, false);
		Body.func_78784_a(0, 0).func_228303_a_(-11.0F, 6.7781F, -12.9169F, 22.0F, 21.0F, 19.0F, 0.0F, false);
		Body.func_78784_a(0, 59).func_228303_a_(-11.0F, 16.2781F, -12.9169F, 22.0F, 3.0F, 19.0F, 0.1F, false);
		Body.func_78784_a(33, 135).func_228303_a_(-3.0F, 15.2781F, -13.0169F, 6.0F, 5.0F, 1.0F, 0.1F, false);
		Body.func_78784_a(175, 71).func_228303_a_(-2.0F, 16.2781F, -13.0169F, 4.0F, 3.0F, 1.0F, 0.1F, false);
		Body.func_78784_a(138, 40).func_228303_a_(-5.0F, -1.3219F, -10.7169F, 10.0F, 5.0F, 6.0F, 0.25F, false);
		Body.func_78784_a(123, 118).func_228303_a_(-7.0F, 1.7781F, -13.6169F, 14.0F, 5.0F, 5.0F, 0.5F, false);
		Body.func_78784_a(83, 18).func_228303_a_(-8.0F, 7.7781F, -15.1169F, 16.0F, 6.0F, 7.0F, 0.5F, false);

		// collar_r1 and collar_r2 mirror across x. The left box spans -6.4571 to -6.4571+26 =
		// 19.5429, while the right box starts at -19.5429 and ends at 6.4571, the same span
		// negated. collar_r3 is wider at 33 and sits behind at z 9.0366.
		collar_r1 = new ModelRenderer(this);
		collar_r1.func_78793_a(-9.1429F, -5.9219F, -3.0905F);
		Body.func_78792_a(collar_r1);
		setRotationAngle(collar_r1, 0.0F, -1.5708F, 0.7854F);
		collar_r1.func_78784_a(83, 0).func_228303_a_(-6.4571F, 0.0F, -6.5536F, 26.0F, 0.0F, 17.0F, 0.01F, false);

		collar_r2 = new ModelRenderer(this);
		collar_r2.func_78793_a(9.1429F, -5.9219F, -3.0905F);
		Body.func_78792_a(collar_r2);
		setRotationAngle(collar_r2, 0.0F, 1.5708F, -0.7854F);
		collar_r2.func_78784_a(0, 82).func_228303_a_(-19.5429F, 0.0F, -6.5536F, 26.0F, 0.0F, 17.0F, 0.01F, false);

		collar_r3 = new ModelRenderer(this);
		collar_r3.func_78793_a(-4.9571F, -5.9219F, 9.0366F);
		Body.func_78792_a(collar_r3);
		setRotationAngle(collar_r3, 0.7854F, 0.0F, 0.0F);
		collar_r3.func_78784_a(0, 41).func_228303_a_(-11.5429F, 0.0F, -6.5536F, 33.0F, 0.0F, 17.0F, 0.01F, false);

		// LeftArm adds no boxes of its own. It only carries the placement that func_225597_a_
		// later overwrites and adjusts, and all visible arm geometry lives on leftGroup and
		// leftArm2 beneath it.
		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(6.8033F, -15.8856F, 4.2307F);


		// leftGroup is placed at 0,0,0, so its 0.829 z rotation turns its boxes about LeftArm's
		// own placement point.
		leftGroup = new ModelRenderer(this);
		leftGroup.func_78793_a(0.0F, 0.0F, 0.0F);
		LeftArm.func_78792_a(leftGroup);
		setRotationAngle(leftGroup, 0.0F, 0.0F, 0.829F);
		leftGroup.func_78784_a(69, 170).func_228303_a_(4.7F, -0.9F, -2.0F, 1.0F, 5.0F, 5.0F, 0.25F, false);
		leftGroup.func_78784_a(171, 40).func_228303_a_(7.4F, -1.0F, -2.0F, 1.0F, 5.0F, 5.0F, 0.25F, false);
		leftGroup.func_78784_a(130, 18).func_228303_a_(0.1967F, -0.9143F, -2.0F, 12.0F, 5.0F, 5.0F, 0.0F, false);

		// leftArm2 is placed at x 12.6967, which is 0.5 past the far end of leftGroup's 12-wide
		// box that starts at 0.1967.
		leftArm2 = new ModelRenderer(this);
		leftArm2.func_78793_a(12.6967F, -0.4143F, 3.5F);
		leftGroup.func_78792_a(leftArm2);
		setRotationAngle(leftArm2, 0.0F, 0.0F, 0.6545F);
		leftArm2.func_78784_a(49, 129).func_228303_a_(-0.5F, -1.5F, -6.5F, 9.0F, 7.0F, 7.0F, 0.0F, false);
		leftArm2.func_78784_a(123, 129).func_228303_a_(11.5F, -1.5F, -6.5F, 9.0F, 7.0F, 7.0F, 0.0F, false);
		leftArm2.func_78784_a(82, 142).func_228303_a_(4.5F, -1.5F, -6.5F, 7.0F, 7.0F, 7.0F, 0.25F, false);
		leftArm2.func_78784_a(137, 161).func_228303_a_(8.5F, -1.5F, -6.5F, 3.0F, 7.0F, 7.0F, 0.35F, false);

		// RightArm mirrors LeftArm's placement, with x at -6.8033 against 6.8033, and likewise
		// adds no boxes itself.
		RightArm = new ModelRenderer(this);
		RightArm.func_78793_a(-6.8033F, -15.8856F, 4.2307F);
		

		rightGroup = new ModelRenderer(this);
		rightGroup.func_78793_a(0.0F, 0.0F, 0.0F);
		RightArm.func_78792_a(rightGroup);
		setRotationAngle(rightGroup, 0.0F, 0.0F, -0.829F);
		// Each right box mirrors its left twin by starting at the negated far edge. The left box
		// at 4.7 with width 1 spans 4.7 to 5.7, so the right one starts at -5.7 to span -5.7 to
		// -4.7. These boxes also pass true as their last argument, while the left ones pass false.
		rightGroup.func_78784_a(69, 170).func_228303_a_(-5.7F, -0.9F, -2.0F, 1.0F, 5.0F, 5.0F, 0.25F, true);
		rightGroup.func_78784_a(171, 40).func_228303_a_(-8.4F, -1.0F, -2.0F, 1.0F, 5.0F, 5.0F, 0.25F, true);
		rightGroup.func_78784_a(130, 18).func_228303_a_(-12.1967F, -0.9143F, -2.0F, 12.0F, 5.0F, 5.0F, 0.0F, true);

		rightArm2 = new ModelRenderer(this);
		rightArm2.func_78793_a(-12.6967F, -0.4143F, 3.5F);
		rightGroup.func_78792_a(rightArm2);
		setRotationAngle(rightArm2, 0.0F, 0.0F, -0.6545F);
		// The same rule holds here: the left box at 8.5 with width 3 spans 8.5 to 11.5, which is
		// why its right twin starts at -11.5.
		rightArm2.func_78784_a(49, 129).func_228303_a_(-8.5F, -1.5F, -6.5F, 9.0F, 7.0F, 7.0F, 0.0F, true);
		rightArm2.func_78784_a(123, 129).func_228303_a_(-20.5F, -1.5F, -6.5F, 9.0F, 7.0F, 7.0F, 0.0F, true);
		rightArm2.func_78784_a(82, 142).func_228303_a_(-11.5F, -1.5F, -6.5F, 7.0F, 7.0F, 7.0F, 0.25F, true);
		rightArm2.func_78784_a(137, 161).func_228303_a_(-11.5F, -1.5F, -6.5F, 3.0F, 7.0F, 7.0F, 0.35F, true);

		// The legs sit at x ±4.0 with the same y 13.98 and z 3.3107. func_225597_a_ writes those
		// same y and z values back every call.
		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(4.0F, 13.98F, 3.3107F);
		LeftLeg.func_78784_a(27, 159).func_228303_a_(-3.0F, -3.98F, -3.08F, 6.0F, 6.0F, 6.0F, 0.0F, false);
		LeftLeg.func_78784_a(62, 144).func_228303_a_(-2.0F, 2.02F, -2.08F, 4.0F, 7.0F, 4.0F, 0.0F, false);
		LeftLeg.func_78784_a(83, 32).func_228303_a_(-3.0F, 6.02F, -5.08F, 6.0F, 3.0F, 2.0F, 0.0F, false);
		LeftLeg.func_78784_a(201, 125).func_228303_a_(-3.0F, 6.02F, -9.08F, 6.0F, 3.0F, 4.0F, 0.0F, false);
		LeftLeg.func_78784_a(201, 125).func_228303_a_(-3.0F, 6.02F, -9.08F, 6.0F, 3.0F, 4.0F, 0.0F, false);
		LeftLeg.func_78784_a(173, 26).func_228303_a_(-3.0F, 9.02F, -5.08F, 6.0F, 1.0F, 2.0F, 0.0F, false);
		LeftLeg.func_78784_a(202, 112).func_228303_a_(-3.0F, 9.02F, -9.08F, 6.0F, 1.0F, 4.0F, 0.0F, false);
		LeftLeg.func_78784_a(112, 159).func_228303_a_(-3.0F, 5.02F, -3.08F, 6.0F, 4.0F, 6.0F, 0.0F, false);
		LeftLeg.func_78784_a(165, 98).func_228303_a_(-3.0F, 9.02F, -3.08F, 6.0F, 1.0F, 6.0F, 0.0F, false);
		LeftLeg.func_78784_a(170, 9).func_228303_a_(-3.0F, 5.92F, -5.08F, 6.0F, 2.0F, 2.0F, 0.15F, false);

		// cube_r1 and cube_r2 use identical values, including x 0.5 on both legs. They are
		// therefore not mirrored across the legs the way the arm and head pairs are.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.5F, 5.12F, -2.48F);
		LeftLeg.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.2618F, 0.0F, 0.0F);
		cube_r1.func_78784_a(0, 176).func_228303_a_(-2.0F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);

		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-4.0F, 13.98F, 3.3107F);
		RightLeg.func_78784_a(87, 159).func_228303_a_(-3.0F, -3.98F, -3.08F, 6.0F, 6.0F, 6.0F, 0.0F, false);
		RightLeg.func_78784_a(52, 170).func_228303_a_(-2.0F, 2.02F, -2.08F, 4.0F, 7.0F, 4.0F, 0.0F, false);
		RightLeg.func_78784_a(163, 155).func_228303_a_(-3.0F, 6.02F, -5.08F, 6.0F, 3.0F, 2.0F, 0.0F, false);
		RightLeg.func_78784_a(169, 90).func_228303_a_(-3.0F, 5.92F, -5.08F, 6.0F, 2.0F, 2.0F, 0.15F, false);
		RightLeg.func_78784_a(162, 115).func_228303_a_(-3.0F, 5.02F, -3.08F, 6.0F, 4.0F, 6.0F, 0.0F, false);
		RightLeg.func_78784_a(165, 18).func_228303_a_(-3.0F, 9.02F, -3.08F, 6.0F, 1.0F, 6.0F, 0.0F, false);
		RightLeg.func_78784_a(82, 172).func_228303_a_(-3.0F, 9.02F, -5.08F, 6.0F, 1.0F, 2.0F, 0.0F, false);
		RightLeg.func_78784_a(201, 125).func_228303_a_(-3.0F, 6.02F, -9.08F, 6.0F, 3.0F, 4.0F, 0.0F, true);
		RightLeg.func_78784_a(202, 112).func_228303_a_(-3.0F, 9.02F, -9.08F, 6.0F, 1.0F, 4.0F, 0.0F, true);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.5F, 5.12F, -2.48F);
		RightLeg.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.2618F, 0.0F, 0.0F);
		cube_r2.func_78784_a(9, 176).func_228303_a_(-2.0F, -1.0F, -0.5F, 3.0F, 2.0F, 1.0F, 0.0F, false);

		// These assignments happen here, so the inherited animation already moves this model's
		// parts on the very first func_225597_a_ call, before anything is drawn.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;
	}

	/**
	 * Runs the inherited biped pose, then replaces parts of it with fixed values. The order
	 * matters: anything the super call writes to these same fields is discarded, so moving the
	 * super call below these lines would undo the fixed body height.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Lift the upper body above the default biped pivots to sit on the long legs
		Body.field_78797_d = -18.0F;
		Head.field_78797_d = -18.0F;
		LeftArm.field_78797_d = -18.0F;
		RightArm.field_78797_d = -18.0F;
		// Keep the legs at their constructor pivots under the raised body
		LeftLeg.field_78797_d = 13.98F;
		LeftLeg.field_78798_e = 3.3107F;
		RightLeg.field_78797_d = 13.98F;
		RightLeg.field_78798_e = 3.3107F;
		
		// These lines use += and -=, so the arms end up 2 further out on each side of whatever
		// value the super call just left, a 4 gap added in total between them. Their result
		// depends on running after the super call.
		LeftArm.field_78800_c += 2.0F;
		RightArm.field_78800_c -= 2.0F;
	}

	/**
	 * The inherited biped fields are pointed at this model's parts in the constructor, so even a
	 * func_225597_a_ call before the first render animates these. The calls here assign the same
	 * objects again and change nothing.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Point the biped parts at this model's parts so the inherited animations move them
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;
		
		// Only the six roots are drawn by their own calls here. Every other part was passed to one
		// of them, directly or through leftGroup, rightGroup, leftArm2 or rightArm2, with
		// func_78792_a in the constructor.
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	/**
	 * The three values are written straight into the part with no range check, and each call
	 * replaces any earlier rotation rather than adding to it. The constructor calls this once for
	 * each attached child part; the six roots never get a call.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
