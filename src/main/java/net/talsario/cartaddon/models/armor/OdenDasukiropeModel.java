/*
 * Builds a rope-and-bead harness worn around a biped's torso as one tree of model parts, and draws
 * it so it follows the body's pose. The constructor creates every part and sets its pivot, its
 * rotation through setRotationAngle and its textured boxes. It attaches each part to a parent, so
 * a child's pivot and boxes are placed in the frame its parent has after that parent's rotation.
 * At render time the root copies the angles of the biped body part and then draws itself together
 * with its whole subtree. The biped's own head, arms and legs are not drawn by this class's render
 * method.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class OdenDasukiropeModel <T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Root of the harness tree. Its four direct children are the two waist pieces and the two
	 * ropes; every other part sits deeper under those.
	 */
	private final ModelRenderer nio_dasukirope;
	/**
	 * waist and waist2 form a mirrored pair on either side of the root (pivot x 4 and -4), with
	 * cube_r1 to cube_r4 as their rotated extra beads.
	 */
	private final ModelRenderer waist;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer waist2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	/**
	 * rightrope and leftrope are a mirrored pair; loop, loop3 and loop4 hang from rightrope, and
	 * loop2, loop5 and loop6 hang from leftrope.
	 */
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

	/**
	 * Parts must be created and attached before render runs, since render reaches them only
	 * through the root's child links.
	 */
	public OdenDasukiropeModel() {
		// Passes 0.0F as the inflation for the biped parts the superclass builds.
		super(0.0F);

		// Texture sheet of 128 by 128 pixels. Each box's UV offset plus its unfolded footprint
		// must stay inside it, for example a 2x2x2 box at (119, 83) spans u 119 to 127 (119 + 2*2
		// + 2*2) and v 83 to 87.
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		nio_dasukirope = new ModelRenderer(this);
		// A pivot of zero here is not final, because render copies the body part's angles onto
		// this root before each draw.
		nio_dasukirope.func_78793_a(0.0F, 0.0F, 0.0F);
		

		waist = new ModelRenderer(this);
		waist.func_78793_a(4.0F, 4.0F, -0.1538F);
		nio_dasukirope.func_78792_a(waist);
		// -1.4224 rad is about -81.5 degrees about Z, which turns the boxes laid out along local X
		// to lie nearly along the vertical axis.
		setRotationAngle(waist, 0.0F, 0.0F, -1.4224F);
		// Beads alternate between 2.0 boxes at texture (119, 83) and 1.8 boxes at (108, 78). Each
		// thin box is shifted 0.1 inward so both share one centre line: -0.9 + 1.8/2 = 0 matches
		// -1.0 + 2.0/2 = 0, and -2.7462 + 0.9 = -1.8462 matches -2.8462 + 1.0.
		waist.func_78784_a(108, 78).func_228303_a_(-1.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(108, 78).func_228303_a_(-1.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(119, 83).func_228303_a_(1.0F, -1.0F, -2.8462F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(108, 78).func_228303_a_(3.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(119, 83).func_228303_a_(3.0F, -1.0F, -0.9462F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(108, 78).func_228303_a_(3.0F, -0.9F, 1.0538F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(108, 78).func_228303_a_(-5.0F, -0.9F, 1.0538F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(119, 83).func_228303_a_(-5.0F, -1.0F, -0.9462F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		waist.func_78784_a(108, 78).func_228303_a_(-5.0F, -0.9F, -2.7462F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		waist.func_78784_a(119, 83).func_228303_a_(-3.0F, -1.0F, -2.8462F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		// Child of waist, so its pivot (1.4824, -4.2319, 2.1538) is measured in waist's rotated
		// frame, and its own Z turn of 1.4312 rad adds on top of waist's -1.4224.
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

		// Mirror of waist across X: the pivot's x, the Z angle and each box's x range are negated,
		// and the mirror flag is true so the texture is flipped to match.
		waist2 = new ModelRenderer(this);
		waist2.func_78793_a(-4.0F, 4.0F, -0.1538F);
		nio_dasukirope.func_78792_a(waist2);
		setRotationAngle(waist2, 0.0F, 0.0F, 1.4224F);
		// A mirrored box starts at -(x + width), so waist's box at x 1.0 to 3.0 appears here as
		// -3.0 to -1.0, as on the next lines.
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
		// Mirror of cube_r1 with x and Z angle negated, attached under waist2 instead of waist.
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
		// Pivot sits below and behind the root at (-4.4, 12.1, 4.1). The Y turn of 0.3491 rad is
		// about 20 degrees and the Z turn of -0.8116 rad about -46.5 degrees, which angles the
		// rope across the back.
		rightrope.func_78793_a(-4.4F, 12.1F, 4.1F);
		nio_dasukirope.func_78792_a(rightrope);
		setRotationAngle(rightrope, 0.0F, 0.3491F, -0.8116F);
		// Five beads laid end to end along local X from -5 to 5, each with its own texture offset,
		// again alternating 1.8 and 2.0 cross-sections around a shared centre line.
		rightrope.func_78784_a(36, 65).func_228303_a_(-5.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		rightrope.func_78784_a(59, 42).func_228303_a_(-3.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		rightrope.func_78784_a(0, 72).func_228303_a_(-1.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		rightrope.func_78784_a(54, 25).func_228303_a_(1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		rightrope.func_78784_a(68, 35).func_228303_a_(3.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);

		loop = new ModelRenderer(this);
		// Placed in rightrope's rotated frame, so this pivot of about 9.85 along X lands near the
		// rope's far end after rightrope's turns, and the three angles here compose with that
		// rope's angles.
		loop.func_78793_a(9.8544F, 3.3529F, 4.9144F);
		rightrope.func_78792_a(loop);
		setRotationAngle(loop, -0.5695F, -0.7024F, 0.7809F);
		loop.func_78784_a(108, 78).func_228303_a_(-5.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop.func_78784_a(108, 78).func_228303_a_(-1.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop.func_78784_a(119, 83).func_228303_a_(-3.7503F, -0.3529F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		loop.func_78784_a(108, 78).func_228303_a_(-1.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop.func_78784_a(119, 83).func_228303_a_(-3.7503F, -0.3529F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

		// The cube_r parts under a loop each hold one bead turned about Z around its own pivot;
		// changing the pivot moves the bead along the loop while the angle sets its tilt.
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-1.9344F, -0.5193F, -0.0412F);
		loop.func_78792_a(cube_r5);
		// -3.0281 rad is about -173.5 degrees, which nearly reverses the bead's local X and Y
		// directions.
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
		// The 108, 88 texture carries boxes sized 1.8, 2.0, 1.8, thin in X and Z, which keeps the
		// bead's cross-section consistent after its near half turn.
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
		// Same pivot and angles as loop, so loop3's beads are laid out in the same frame and line
		// up with loop's, for example cube_r12 repeats cube_r8's pivot, angle and box.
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
		// loop4 uses its own pivot and a large turn on all three axes (about -139, 34 and -137
		// degrees), giving a differently oriented loop at the rope's end.
		loop4.func_78793_a(10.0544F, 1.1156F, 4.823F);
		rightrope.func_78792_a(loop4);
		setRotationAngle(loop4, -2.4305F, 0.5972F, -2.3855F);
		// These boxes use the mirror flag while the rest of rightrope's parts do not; loop6 on the
		// other rope is its mirror with the flag cleared.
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
		// Mirror of rightrope: x becomes 4.4, and the Y and Z angles change sign while X stays 0.
		// Box x ranges flip as well, for example -5 to -3 on rightrope becomes 3 to 5 here.
		leftrope.func_78793_a(4.4F, 12.1F, 4.1F);
		nio_dasukirope.func_78792_a(leftrope);
		setRotationAngle(leftrope, 0.0F, -0.3491F, 0.8116F);
		leftrope.func_78784_a(36, 65).func_228303_a_(3.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		leftrope.func_78784_a(59, 42).func_228303_a_(1.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		leftrope.func_78784_a(0, 72).func_228303_a_(-1.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		leftrope.func_78784_a(54, 25).func_228303_a_(-3.0F, -1.0F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		leftrope.func_78784_a(68, 35).func_228303_a_(-5.0F, -0.9F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		loop2 = new ModelRenderer(this);
		// Mirror of loop under leftrope: x and the Y and Z angles are negated while the X angle
		// -0.5695 is kept, as mirroring across X requires.
		loop2.func_78793_a(-9.8544F, 3.3529F, 4.9144F);
		leftrope.func_78792_a(loop2);
		setRotationAngle(loop2, -0.5695F, 0.7024F, -0.7809F);
		loop2.func_78784_a(108, 78).func_228303_a_(-0.2497F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		loop2.func_78784_a(119, 83).func_228303_a_(1.7503F, -0.3529F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, true);
		loop2.func_78784_a(108, 78).func_228303_a_(3.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);
		loop2.func_78784_a(108, 78).func_228303_a_(3.7503F, -0.2529F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, true);

		cube_r19 = new ModelRenderer(this);
		// Mirror of cube_r5: the pivot's x changes sign and the Z angle goes from -3.0281 to
		// 3.0281.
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
		// Same pivot and angles as loop2, so loop5's beads share loop2's frame just as loop3
		// shares loop's.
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
		// Mirror of loop4: x -10.0544 against 10.0544, Y angle -0.5972 against 0.5972 and Z angle
		// 2.3855 against -2.3855. Its box at -0.6678 to 1.3322 matches loop4's -1.3322 to 0.6678
		// flipped across X.
		loop6.func_78793_a(-10.0544F, 1.1156F, 4.823F);
		leftrope.func_78792_a(loop6);
		setRotationAngle(loop6, -2.4305F, -0.5972F, 2.3855F);
		loop6.func_78784_a(108, 78).func_228303_a_(-4.6678F, 1.7102F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop6.func_78784_a(108, 78).func_228303_a_(-0.6678F, 1.7102F, -0.9F, 2.0F, 1.8F, 1.8F, 0.0F, false);
		loop6.func_78784_a(119, 83).func_228303_a_(-2.6678F, 1.6102F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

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
	}

	/**
	 * Delegates to the biped pose logic, which positions the inherited biped parts. The harness
	 * parts are not posed here; they pick up the body's angles when render copies them.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	/**
	 * Draws only the harness tree. The biped's head, arms and legs set up by the superclass are
	 * not passed to the buffer by this method.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Copies the body part's angles, and its pivot, onto the root before drawing. Every part
		// under the root then inherits the torso's turn, so the rope follows the body as it bends
		// and twists; drawing first would use the previous angles.
		nio_dasukirope.func_217177_a(this.field_78115_e);
		// Renders the root and recurses into its children, applying each part's pivot and rotation
		// on the matrix stack, with the light, overlay and colour values passed down unchanged.
		nio_dasukirope.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Sets the X, Y and Z rotation angles in radians, replacing any earlier values rather than
	 * adding to them. The constructor calls it once for each rotated part right after attaching
	 * that part to its parent.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
