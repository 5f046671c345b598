/*
 * Builds a fixed tree of box parts for a biped-shaped creature and draws it. The constructor
 * creates six root parts (head, body, two arms, two legs), hangs a flat hair panel under the head,
 * and hangs a rope assembly under the body: two waist bands, two side ropes and six bead loops,
 * the left half mirroring the right. It then stores the six roots in the inherited biped fields.
 * Posing goes through the parent class, which moves only those roots, and every child follows its
 * root. Drawing starts from the same six roots, so a part that is not linked into one of their
 * trees is never drawn.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * The bound on T only fixes what the posing call receives; nothing in this class reads the entity
 * itself.
 */
public class OdenModel<T extends CreatureEntity> extends BipedModel<T> {
	/**
	 * Six of these fields (Head, Body and the four limbs) are roots that are drawn directly. Every
	 * other field is a child reachable through Head or Body, and no method in this class reads it
	 * after construction.
	 */
	private final ModelRenderer Head;
	private final ModelRenderer hairback_r1;
	private final ModelRenderer Body;
	/**
	 * Grouping part with no boxes of its own. It only carries the two waist bands and both side
	 * ropes, so changing its offset moves the whole rope assembly at once.
	 */
	private final ModelRenderer nio_dasukirope;
	private final ModelRenderer waist;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer waist2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer rightrope;
	private final ModelRenderer loop;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer loop3;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer loop4;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer leftrope;
	private final ModelRenderer loop2;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer loop5;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer cube_r28;
	private final ModelRenderer cube_r29;
	private final ModelRenderer cube_r30;
	private final ModelRenderer cube_r31;
	private final ModelRenderer cube_r32;
	private final ModelRenderer loop6;
	private final ModelRenderer cube_r33;
	private final ModelRenderer cube_r34;
	private final ModelRenderer cube_r35;
	private final ModelRenderer RightArm;
	private final ModelRenderer LeftArm;
	private final ModelRenderer RightLeg;
	private final ModelRenderer LeftLeg;

	/**
	 * All fields are final and set exactly once here, and func_225598_a_ dereferences the six
	 * roots, so the whole tree must be finished before the first draw.
	 */
	public OdenModel() {
		// The parts the parent builds in its own constructor are replaced at the end of this
		// constructor by the assignments to the six super fields.
		super(0.0f);
		// Every texture pair passed to func_78784_a below stays under 128 on both axes; the
		// largest are (119, 83) and (2, 99). Any edit to these two sizes or to those pairs must
		// keep the two in step.
		field_78090_t = 128;
		field_78089_u = 128;

		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 0.0F, 0.0F);
		// The 8-unit cube spans -4..4, -8..0 and -4..4. The second box is 12 by 1 by 12 and starts
		// at -9, so it is a wider flat slab resting on top of the cube, from -6 to 6 across.
		Head.func_78784_a(0, 14).func_228303_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, 0.0F, false);
		Head.func_78784_a(78, 41).func_228303_a_(-6.0F, -9.0F, -6.0F, 12.0F, 1.0F, 12.0F, 0.0F, false);

		// The hair panel is its own child part because it needs a rotation of its own. Being under
		// Head, it also turns with the head during posing.
		hairback_r1 = new ModelRenderer(this);
		hairback_r1.func_78793_a(0.0F, 1.0F, 4.4F);
		Head.func_78792_a(hairback_r1);
		setRotationAngle(hairback_r1, 0.0436F, 0.0F, 0.0F);
		// A depth of 0.0F makes this a flat 10 by 16 sheet with no thickness.
		hairback_r1.func_78784_a(33, 14).func_228303_a_(-5.0F, -8.0F, 0.0F, 10.0F, 16.0F, 0.0F, 0.0F, false);

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);
		Body.func_78784_a(25, 31).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);
		// Both boxes share an origin. The second one is 16 tall instead of 12 and has an extra
		// 0.21 on its seventh argument, so it sits just outside the first where they overlap and
		// reaches 4 units lower.
		Body.func_78784_a(0, 31).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 16.0F, 4.0F, 0.21F, false);

		nio_dasukirope = new ModelRenderer(this);
		// Offsets add down the tree. Here 23 plus waist's -19 puts the waist band at 4 below the
		// body origin, and 23 plus a rope's -10.9 puts each rope at 12.1.
		nio_dasukirope.func_78793_a(0.0F, 23.0F, 0.0F);
		Body.func_78792_a(nio_dasukirope);

		waist = new ModelRenderer(this);
		// waist2 mirrors this part: the first offset and the third angle change sign, and its
		// boxes pass true instead of false as the last argument.
		waist.func_78793_a(4.0F, -19.0F, -0.1538F);
		nio_dasukirope.func_78792_a(waist);
		setRotationAngle(waist, 0.0F, 0.0F, -1.4224F);
		// The waist beads alternate between 2x1.8x1.8 boxes on texture (108, 78) and 2x2x2 boxes
		// on (119, 83). Each larger box starts 0.1 further out on every axis, which keeps both
		// sizes on one center line. Worked example: -0.9 + 0.9 = 0 and -1.0 + 1.0 = 0; likewise
		// -2.7462 + 0.9 and -2.8462 + 1.0 both give -1.8462.
		waist.func_78784_a(108, 78).func_228303_a_(-1.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(108, 78).func_228303_a_(-1.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(119, 83).func_228303_a_(1.0F, -1.0F, -2.8462F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(108, 78).func_228303_a_(3.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(119, 83).func_228303_a_(3.0F, -1.0F, -0.9462F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		// The side beads step back along the third axis by about 2 (-2.7462, -0.9462, 1.0538), so
		// the band wraps from the front row around both sides.
		waist.func_78784_a(108, 78).func_228303_a_(3.0F, -0.9F, 1.0538F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(108, 78).func_228303_a_(-5.0F, -0.9F, 1.0538F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(119, 83).func_228303_a_(-5.0F, -1.0F, -0.9462F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(108, 78).func_228303_a_(-5.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(119, 83).func_228303_a_(-3.0F, -1.0F, -2.8462F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		// cube_r1 and cube_r2 are separate children because all boxes in one part share that
		// part's single rotation; a bead that tilts differently needs a part of its own.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.4824F, -4.2319F, 2.1538F);
		waist.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, 1.4312F);
		cube_r1.func_78784_a(119, 83).func_228303_a_(-1.0F, -1.0F, -1.2F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(2.0F, -2.3F, 2.1538F);
		waist.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 1.309F);
		cube_r2.func_78784_a(108, 78).func_228303_a_(-1.0F, -0.9F, -1.1F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		cube_r2.func_78784_a(119, 83).func_228303_a_(1.0F, -1.0F, -1.2F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		waist2 = new ModelRenderer(this);
		waist2.func_78793_a(-4.0F, -19.0F, -0.1538F);
		nio_dasukirope.func_78792_a(waist2);
		setRotationAngle(waist2, 0.0F, 0.0F, 1.4224F);
		// Every box here is the mirror of one in waist. The box at -5 with width 2 spans -5..-3,
		// matching waist's 3..5, and the last argument is true instead of false.
		waist2.func_78784_a(108, 78).func_228303_a_(-1.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		waist2.func_78784_a(108, 78).func_228303_a_(-1.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		waist2.func_78784_a(119, 83).func_228303_a_(-3.0F, -1.0F, -2.8462F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		waist2.func_78784_a(108, 78).func_228303_a_(-5.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		waist2.func_78784_a(119, 83).func_228303_a_(-5.0F, -1.0F, -0.9462F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		waist2.func_78784_a(108, 78).func_228303_a_(-5.0F, -0.9F, 1.0538F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		waist2.func_78784_a(108, 78).func_228303_a_(3.0F, -0.9F, 1.0538F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		waist2.func_78784_a(119, 83).func_228303_a_(3.0F, -1.0F, -0.9462F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		waist2.func_78784_a(108, 78).func_228303_a_(3.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		waist2.func_78784_a(119, 83).func_228303_a_(1.0F, -1.0F, -2.8462F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r3 = new ModelRenderer(this);
		// cube_r3 and cube_r4 mirror cube_r1 and cube_r2: the first offset and the third angle are
		// negated. In cube_r4 the second box starts at -3 where cube_r2's starts at 1, so it
		// covers -3..-1 as the mirror of 1..3.
		cube_r3.func_78793_a(-1.4824F, -4.2319F, 2.1538F);
		waist2.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, -1.4312F);
		cube_r3.func_78784_a(119, 83).func_228303_a_(-1.0F, -1.0F, -1.2F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-2.0F, -2.3F, 2.1538F);
		waist2.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, -1.309F);
		cube_r4.func_78784_a(108, 78).func_228303_a_(-1.0F, -0.9F, -1.1F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		cube_r4.func_78784_a(119, 83).func_228303_a_(-3.0F, -1.0F, -1.2F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		rightrope = new ModelRenderer(this);
		// The right rope mirrors leftrope. Offset ±4.4, second angle ±0.3491 and third angle
		// ∓0.8116 must change together, or the two sides stop matching.
		rightrope.func_78793_a(-4.4F, -10.9F, 4.1F);
		nio_dasukirope.func_78792_a(rightrope);
		setRotationAngle(rightrope, 0.0F, 0.3491F, -0.8116F);
		// The five boxes run end to end along the first axis from -5 to 5 in steps of 2. Unlike
		// the waist beads, each one uses its own texture pair.
		rightrope.func_78784_a(36, 65).func_228303_a_(-5.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		rightrope.func_78784_a(59, 42).func_228303_a_(-3.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		rightrope.func_78784_a(0, 72).func_228303_a_(-1.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		rightrope.func_78784_a(54, 25).func_228303_a_(1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		rightrope.func_78784_a(68, 35).func_228303_a_(3.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		loop = new ModelRenderer(this);
		// The loop is a child of rightrope, so this offset and these three angles are applied on
		// top of the rope's own rotation, not in body space.
		loop.func_78793_a(9.8544F, 3.3529F, 4.9144F);
		rightrope.func_78792_a(loop);
		setRotationAngle(loop, -0.5695F, -0.7024F, 0.7809F);
		loop.func_78784_a(108, 78).func_228303_a_(-5.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop.func_78784_a(108, 78).func_228303_a_(-1.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop.func_78784_a(119, 83).func_228303_a_(-3.7503F, -0.3529F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		loop.func_78784_a(108, 78).func_228303_a_(-1.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop.func_78784_a(119, 83).func_228303_a_(-3.7503F, -0.3529F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		// Each tilted bead in the loop is a separate child for its own angle. Several of them
		// share the offset (1.6656, -2.1193, -0.0412) and differ only in the third angle (-0.8814,
		// -1.885, -1.3439), which fans them around one point.
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-1.9344F, -0.5193F, -0.0412F);
		loop.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, -3.0281F);
		cube_r5.func_78784_a(119, 83).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r5.func_78784_a(119, 83).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.0F, -0.8814F);
		cube_r6.func_78784_a(119, 83).func_228303_a_(-2.6781F, 0.0275F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		cube_r6.func_78784_a(119, 83).func_228303_a_(-2.6781F, 0.0275F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(-2.9344F, -2.7193F, -0.0412F);
		loop.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0F, 0.0F, -2.9583F);
		// This box uses texture (108, 88) and is taller than wide (1.8, 2.0, 1.8), unlike the
		// (108, 78) beads, which are longest along the first axis.
		cube_r7.func_78784_a(108, 88).func_228303_a_(-0.7604F, -0.4609F, -0.8588F, 1.8F, 2.0F, 1.8F, 0.0F, false);
		cube_r7.func_78784_a(108, 88).func_228303_a_(-0.7604F, -0.4609F, -0.8588F, 1.8F, 2.0F, 1.8F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0656F, -4.1193F, -0.0412F);
		loop.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, -3.0281F);
		cube_r8.func_78784_a(119, 83).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, -1.885F);
		cube_r9.func_78784_a(119, 83).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0F, -1.3439F);
		cube_r10.func_78784_a(108, 78).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.1656F, -5.1193F, -0.0412F);
		loop.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, 0.0F, -2.4784F);
		cube_r11.func_78784_a(108, 78).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		loop3 = new ModelRenderer(this);
		// loop3 has exactly the same offset and angles as loop, so its boxes and children share
		// loop's frame; both parts have to be edited together to stay aligned.
		loop3.func_78793_a(9.8544F, 3.3529F, 4.9144F);
		rightrope.func_78792_a(loop3);
		setRotationAngle(loop3, -0.5695F, -0.7024F, 0.7809F);
		loop3.func_78784_a(108, 78).func_228303_a_(-5.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0656F, -4.1193F, -0.0412F);
		loop3.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, -3.0281F);
		cube_r12.func_78784_a(119, 83).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop3.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, -1.885F);
		cube_r13.func_78784_a(119, 83).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(1.6656F, -2.1193F, -0.0412F);
		loop3.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0F, 0.0F, -1.3439F);
		cube_r14.func_78784_a(108, 78).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(0.1656F, -5.1193F, -0.0412F);
		loop3.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, 0.0F, -2.4784F);
		cube_r15.func_78784_a(108, 78).func_228303_a_(-0.8604F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		loop4 = new ModelRenderer(this);
		// loop4 and loop6 are a mirrored pair, but here the right side passes true as the last
		// argument and the left side passes false, which is the reverse of the other pairs.
		loop4.func_78793_a(10.0544F, 1.1156F, 4.823F);
		rightrope.func_78792_a(loop4);
		setRotationAngle(loop4, -2.4305F, 0.5972F, -2.3855F);
		// Mirror check with loop6: this box spans -1.3322..0.6678, and loop6's box at -0.6678
		// spans -0.6678..1.3322, its reflection.
		loop4.func_78784_a(108, 78).func_228303_a_(-1.3322F, 1.7102F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		loop4.func_78784_a(119, 83).func_228303_a_(0.6678F, 1.6102F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		loop4.func_78784_a(108, 78).func_228303_a_(2.6678F, 1.7102F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(0.8518F, 1.4439F, -0.0412F);
		loop4.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.0F, 3.0281F);
		cube_r16.func_78784_a(119, 83).func_228303_a_(-2.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(-2.7482F, -0.1561F, -0.0412F);
		loop4.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.0F, 0.0F, 0.8814F);
		cube_r17.func_78784_a(119, 83).func_228303_a_(0.6781F, 0.0275F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(1.8518F, -0.7561F, -0.0412F);
		loop4.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0F, 0.0F, 2.9583F);
		cube_r18.func_78784_a(108, 88).func_228303_a_(-1.0396F, -0.4609F, -0.8588F, 1.8F, 2.0F, 1.8F, 0.0F, true);

		leftrope = new ModelRenderer(this);
		// Mirror of rightrope: positive first offset, negated second and third angles, boxes
		// listed from 3 down to -5, and true as the last argument.
		leftrope.func_78793_a(4.4F, -10.9F, 4.1F);
		nio_dasukirope.func_78792_a(leftrope);
		setRotationAngle(leftrope, 0.0F, -0.3491F, 0.8116F);
		leftrope.func_78784_a(36, 65).func_228303_a_(3.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		leftrope.func_78784_a(59, 42).func_228303_a_(1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		leftrope.func_78784_a(0, 72).func_228303_a_(-1.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		leftrope.func_78784_a(54, 25).func_228303_a_(-3.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		leftrope.func_78784_a(68, 35).func_228303_a_(-5.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		loop2 = new ModelRenderer(this);
		// Mirror of loop: the box loop places at -5.7503..-3.7503 appears here at -0.2497 + 4 =
		// 3.7503..5.7503 relative to the same mirrored origin.
		loop2.func_78793_a(-9.8544F, 3.3529F, 4.9144F);
		leftrope.func_78792_a(loop2);
		setRotationAngle(loop2, -0.5695F, 0.7024F, -0.7809F);
		loop2.func_78784_a(108, 78).func_228303_a_(-0.2497F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		loop2.func_78784_a(119, 83).func_228303_a_(1.7503F, -0.3529F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		loop2.func_78784_a(108, 78).func_228303_a_(3.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		loop2.func_78784_a(108, 78).func_228303_a_(3.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		cube_r19 = new ModelRenderer(this);
		// Mirror of cube_r5: the offset 1.9344 and the angle 3.0281 change sign, and the box's
		// first start becomes -(0.8096 + 2) = -2.8096 so that it covers the reflected span.
		cube_r19.func_78793_a(1.9344F, -0.5193F, -0.0412F);
		loop2.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0F, 0.0F, 3.0281F);
		cube_r19.func_78784_a(119, 83).func_228303_a_(-2.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(-0.0656F, -4.1193F, -0.0412F);
		loop2.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0F, 0.0F, 3.0281F);
		cube_r20.func_78784_a(119, 83).func_228303_a_(-2.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r21 = new ModelRenderer(this);
		cube_r21.func_78793_a(-1.6656F, -2.1193F, -0.0412F);
		loop2.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0F, 0.0F, 1.885F);
		cube_r21.func_78784_a(119, 83).func_228303_a_(-2.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-1.6656F, -2.1193F, -0.0412F);
		loop2.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.0F, 0.0F, 0.8814F);
		cube_r22.func_78784_a(119, 83).func_228303_a_(0.6781F, 0.0275F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(-1.6656F, -2.1193F, -0.0412F);
		loop2.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.0F, 0.0F, 1.3439F);
		cube_r23.func_78784_a(108, 78).func_228303_a_(-1.1396F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-0.1656F, -5.1193F, -0.0412F);
		loop2.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.0F, 0.0F, 2.4784F);
		cube_r24.func_78784_a(108, 78).func_228303_a_(-1.1396F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		cube_r25 = new ModelRenderer(this);
		cube_r25.func_78793_a(2.9344F, -2.7193F, -0.0412F);
		loop2.func_78792_a(cube_r25);
		setRotationAngle(cube_r25, 0.0F, 0.0F, 2.9583F);
		cube_r25.func_78784_a(108, 88).func_228303_a_(-1.0396F, -0.4609F, -0.8588F, 1.8F, 2.0F, 1.8F, 0.0F, true);

		loop5 = new ModelRenderer(this);
		// loop5 repeats loop2's offset and angles, so the two share one frame, just as loop and
		// loop3 do on the right.
		loop5.func_78793_a(-9.8544F, 3.3529F, 4.9144F);
		leftrope.func_78792_a(loop5);
		setRotationAngle(loop5, -0.5695F, 0.7024F, -0.7809F);
		loop5.func_78784_a(108, 78).func_228303_a_(-0.2497F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		loop5.func_78784_a(119, 83).func_228303_a_(1.7503F, -0.3529F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r26 = new ModelRenderer(this);
		cube_r26.func_78793_a(1.9344F, -0.5193F, -0.0412F);
		loop5.func_78792_a(cube_r26);
		setRotationAngle(cube_r26, 0.0F, 0.0F, 3.0281F);
		cube_r26.func_78784_a(119, 83).func_228303_a_(-2.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r27 = new ModelRenderer(this);
		cube_r27.func_78793_a(-0.0656F, -4.1193F, -0.0412F);
		loop5.func_78792_a(cube_r27);
		setRotationAngle(cube_r27, 0.0F, 0.0F, 3.0281F);
		cube_r27.func_78784_a(119, 83).func_228303_a_(-2.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r28 = new ModelRenderer(this);
		cube_r28.func_78793_a(-1.6656F, -2.1193F, -0.0412F);
		loop5.func_78792_a(cube_r28);
		setRotationAngle(cube_r28, 0.0F, 0.0F, 1.885F);
		cube_r28.func_78784_a(119, 83).func_228303_a_(-2.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r29 = new ModelRenderer(this);
		cube_r29.func_78793_a(-1.6656F, -2.1193F, -0.0412F);
		loop5.func_78792_a(cube_r29);
		setRotationAngle(cube_r29, 0.0F, 0.0F, 0.8814F);
		cube_r29.func_78784_a(119, 83).func_228303_a_(0.6781F, 0.0275F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, true);

		cube_r30 = new ModelRenderer(this);
		cube_r30.func_78793_a(-1.6656F, -2.1193F, -0.0412F);
		loop5.func_78792_a(cube_r30);
		setRotationAngle(cube_r30, 0.0F, 0.0F, 1.3439F);
		cube_r30.func_78784_a(108, 78).func_228303_a_(-1.1396F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		cube_r31 = new ModelRenderer(this);
		cube_r31.func_78793_a(-0.1656F, -5.1193F, -0.0412F);
		loop5.func_78792_a(cube_r31);
		setRotationAngle(cube_r31, 0.0F, 0.0F, 2.4784F);
		cube_r31.func_78784_a(108, 78).func_228303_a_(-1.1396F, -0.3609F, -0.8588F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		cube_r32 = new ModelRenderer(this);
		cube_r32.func_78793_a(2.9344F, -2.7193F, -0.0412F);
		loop5.func_78792_a(cube_r32);
		setRotationAngle(cube_r32, 0.0F, 0.0F, 2.9583F);
		cube_r32.func_78784_a(108, 88).func_228303_a_(-1.0396F, -0.4609F, -0.8588F, 1.8F, 2.0F, 1.8F, 0.0F, true);

		loop6 = new ModelRenderer(this);
		// Mirror of loop4: the first offset and the second and third angles are negated, while the
		// first angle -2.4305 stays the same on both sides.
		loop6.func_78793_a(-10.0544F, 1.1156F, 4.823F);
		leftrope.func_78792_a(loop6);
		setRotationAngle(loop6, -2.4305F, -0.5972F, 2.3855F);
		loop6.func_78784_a(108, 78).func_228303_a_(-4.6678F, 1.7102F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop6.func_78784_a(108, 78).func_228303_a_(-0.6678F, 1.7102F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop6.func_78784_a(119, 83).func_228303_a_(-2.6678F, 1.6102F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		// cube_r33 through cube_r35 mirror cube_r17, cube_r18 and cube_r16 of loop4, each with its
		// offset and angle negated.
		cube_r33 = new ModelRenderer(this);
		cube_r33.func_78793_a(2.7482F, -0.1561F, -0.0412F);
		loop6.func_78792_a(cube_r33);
		setRotationAngle(cube_r33, 0.0F, 0.0F, -0.8814F);
		cube_r33.func_78784_a(119, 83).func_228303_a_(-2.6781F, 0.0275F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		cube_r34 = new ModelRenderer(this);
		cube_r34.func_78793_a(-1.8518F, -0.7561F, -0.0412F);
		loop6.func_78792_a(cube_r34);
		setRotationAngle(cube_r34, 0.0F, 0.0F, -2.9583F);
		cube_r34.func_78784_a(108, 88).func_228303_a_(-0.7604F, -0.4609F, -0.8588F, 1.8F, 2.0F, 1.8F, 0.0F, false);

		cube_r35 = new ModelRenderer(this);
		cube_r35.func_78793_a(-0.8518F, 1.4439F, -0.0412F);
		loop6.func_78792_a(cube_r35);
		setRotationAngle(cube_r35, 0.0F, 0.0F, -3.0281F);
		cube_r35.func_78784_a(119, 83).func_228303_a_(0.8096F, -0.3578F, -0.9588F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		RightArm = new ModelRenderer(this);
		// The arm offset is ±5 and the boxes start at -3 on the right and -1 on the left, so the
		// arms cover -8..-4 and 4..8. That places them flush against the body's -4..4.
		RightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		// The 4-unit cube with 0.2 extra shares the long box's origin, so it wraps the top third
		// of the 12-unit arm slightly outside it.
		RightArm.func_78784_a(49, 0).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.2F, false);
		RightArm.func_78784_a(101, 19).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		LeftArm = new ModelRenderer(this);
		LeftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		LeftArm.func_78784_a(84, 1).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		LeftArm.func_78784_a(32, 48).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F, 0.2F, false);

		RightLeg = new ModelRenderer(this);
		// With offsets ±1.9 and 4-wide boxes, the legs span -3.9..0.1 and -0.1..3.9, overlapping
		// by 0.2 at the middle. They start at 12, where the body's 12-tall box ends.
		RightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		// The extra boxes sit in the last two units of the 12-unit leg (10..12). One 4x1x4 box has
		// 0.1 extra and two thin 4x1x1 strips lie below it at -1.5 and 0.5 along the third axis.
		RightLeg.func_78784_a(49, 9).func_228303_a_(-2.0F, 11.0F, 0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		RightLeg.func_78784_a(50, 31).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.1F, false);
		RightLeg.func_78784_a(54, 22).func_228303_a_(-2.0F, 11.0F, -1.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		RightLeg.func_78784_a(101, 1).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		LeftLeg = new ModelRenderer(this);
		LeftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		LeftLeg.func_78784_a(82, 20).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		LeftLeg.func_78784_a(2, 99).func_228303_a_(-2.0F, 10.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.1F, false);
		LeftLeg.func_78784_a(5, 95).func_228303_a_(-2.0F, 11.0F, -1.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);
		LeftLeg.func_78784_a(5, 91).func_228303_a_(-2.0F, 11.0F, 0.5F, 4.0F, 1.0F, 1.0F, 0.0F, false);

		// These assignments must come after all parts exist, so that the parent's posing and this
		// class's drawing see the custom roots instead of the parts the parent built.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;
	}

	/**
	 * Posing is entirely inherited. It reaches the custom parts only through the six super fields
	 * assigned in the constructor and func_225598_a_, and from there whatever hangs off each root.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
			float netHeadYaw, float headPitch) {
		// Any per-part motion added here has to come after this call, since the parent sets the
		// root parts' angles inside it and would overwrite earlier writes to those roots.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	/**
	 * Draws the same six roots that were assigned above. Each root draws its own children, so the
	 * rope assembly is drawn through Body and the hair panel through Head.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red,
			float green, float blue, float alpha) {
		// Hand the custom parts to the biped fields so the inherited animation drives them
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178724_i = LeftArm;
		super.field_178723_h = RightArm;
		super.field_178722_k = LeftLeg;
		super.field_178721_j = RightLeg;
		// Every part receives the same light, overlay and color values, so a tint or alpha passed
		// in applies to the whole model at once.
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * All three angles are overwritten on every call, so a caller that only wants to change one
	 * axis must pass the current values of the other two. The constructor calls it only on child
	 * parts, before their boxes are added.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
