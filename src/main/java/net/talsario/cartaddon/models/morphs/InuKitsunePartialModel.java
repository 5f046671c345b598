/*
 * Builds a fixed model of nine five-part tails and two flat ears from ModelRenderer parts, each
 * placed and angled once in the constructor. Every part except the two roots, tails and ears, is
 * passed to func_78792_a on a root or on another part, forming chains below those roots.
 * func_225598_a_ draws only the two roots with the caller's matrix, buffer, light, overlay and
 * colour. func_225597_a_ is empty, so this class never changes a pose after construction.
 * setRotationAngle is the helper the constructor uses to write three angle fields on each part.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Keeps every part in its own final field, each assigned exactly once in the constructor; only the
 * two roots are public, so outside code works through tails and ears.
 */
public class InuKitsunePartialModel extends EntityModel<Entity> {
	/**
	 * Root for all nine tail chains, placed at the origin; func_225598_a_ draws it before ears.
	 */
	public final ModelRenderer tails;
	/**
	 * Each tailN field heads one chain, and the four tail_1_boneN fields listed after it are that
	 * chain's segments in order. The bone numbers do not follow the tail numbers: tail7 owns
	 * bone25 to bone28, and tail2 owns bone5 to bone8.
	 */
	private final ModelRenderer tail1;
	private final ModelRenderer tail_1_bone;
	private final ModelRenderer tail_1_bone2;
	private final ModelRenderer tail_1_bone3;
	private final ModelRenderer tail_1_bone4;
	private final ModelRenderer tail7;
	private final ModelRenderer tail_1_bone25;
	private final ModelRenderer tail_1_bone26;
	private final ModelRenderer tail_1_bone27;
	private final ModelRenderer tail_1_bone28;
	private final ModelRenderer tail8;
	private final ModelRenderer tail_1_bone29;
	private final ModelRenderer tail_1_bone30;
	private final ModelRenderer tail_1_bone31;
	private final ModelRenderer tail_1_bone32;
	private final ModelRenderer tail9;
	private final ModelRenderer tail_1_bone33;
	private final ModelRenderer tail_1_bone34;
	private final ModelRenderer tail_1_bone35;
	private final ModelRenderer tail_1_bone36;
	private final ModelRenderer tail6;
	private final ModelRenderer tail_1_bone21;
	private final ModelRenderer tail_1_bone22;
	private final ModelRenderer tail_1_bone23;
	private final ModelRenderer tail_1_bone24;
	private final ModelRenderer tail5;
	private final ModelRenderer tail_1_bone17;
	private final ModelRenderer tail_1_bone18;
	private final ModelRenderer tail_1_bone19;
	private final ModelRenderer tail_1_bone20;
	private final ModelRenderer tail2;
	private final ModelRenderer tail_1_bone5;
	private final ModelRenderer tail_1_bone6;
	private final ModelRenderer tail_1_bone7;
	private final ModelRenderer tail_1_bone8;
	private final ModelRenderer tail3;
	private final ModelRenderer tail_1_bone9;
	private final ModelRenderer tail_1_bone10;
	private final ModelRenderer tail_1_bone11;
	private final ModelRenderer tail_1_bone12;
	private final ModelRenderer tail4;
	private final ModelRenderer tail_1_bone13;
	private final ModelRenderer tail_1_bone14;
	private final ModelRenderer tail_1_bone15;
	private final ModelRenderer tail_1_bone16;
	/**
	 * Root for both ears, also at the origin and drawn after tails.
	 */
	public final ModelRenderer ears;
	private final ModelRenderer right_ear;
	/**
	 * cube_r1 and cube_r2 hold the only ear boxes; right_ear and left_ear get a position and angle
	 * but no box.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer left_ear;
	private final ModelRenderer cube_r2;

	/**
	 * Each chain is built in the same order: create the part, position it with func_78793_a, pass
	 * it to func_78792_a on its parent, set its angles, then give it a box. A later segment's
	 * parent is always the part made just before it.
	 */
	public InuKitsunePartialModel() {
		// Both fields are set before the first new ModelRenderer(this), which is given this model,
		// so these values are in place when every part is built.
		field_78090_t = 128;
		field_78089_u = 128;

		tails = new ModelRenderer(this);
		tails.func_78793_a(0.0F, 0.0F, 0.0F);


		// Every tail root sits at y 8.5, z 0.8 and x of either 0.202 or -0.202, so the nine chains
		// start from nearly one point and differ mainly in their three root angles. The root box
		// is 2 by 2 by 3.
		tail1 = new ModelRenderer(this);
		// The x of the pivot and of the box start add to -1.0 on both sides: here 0.202 + -1.202,
		// and on the -0.202 roots -0.202 + -0.798. A 2-wide box therefore covers -1.0 to 1.0 in
		// either case.
		tail1.func_78793_a(0.202F, 8.5F, 0.8F);
		tails.func_78792_a(tail1);
		setRotationAngle(tail1, -0.6545F, 0.0F, 0.0F);
		tail1.func_78784_a(0, 67).func_228303_a_(-1.202F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		// The four segments repeat in every tail with z positions 1.4, 3.7, 4.1 and 1.6 and x
		// angles 0.3491, 0.3927, 0.2618 and 0.2094. These add to 10.8 and 1.213, so changing any
		// one of them reshapes all nine tails only if the change is copied to each chain.
		tail_1_bone = new ModelRenderer(this);
		tail_1_bone.func_78793_a(0.0F, 0.0F, 1.4F);
		tail1.func_78792_a(tail_1_bone);
		setRotationAngle(tail_1_bone, 0.3491F, 0.0F, 0.0F);
		// The 3-wide segment boxes start at -1.702 under a 0.202 root and at -1.298 under a -0.202
		// root. Both sums come to -1.5, so the segment spans -1.5 to 1.5 in x either way.
		tail_1_bone.func_78784_a(34, 34).func_228303_a_(-1.702F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		tail_1_bone2 = new ModelRenderer(this);
		tail_1_bone2.func_78793_a(0.0F, 0.0F, 3.7F);
		tail_1_bone.func_78792_a(tail_1_bone2);
		setRotationAngle(tail_1_bone2, 0.3927F, 0.0F, 0.0F);
		// The second segment alone passes 0.2 as the seventh box argument, and the last passes
		// -0.5; the others pass 0.0. The same values appear in every tail.
		tail_1_bone2.func_78784_a(34, 50).func_228303_a_(-1.702F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, 0.2F, false);

		tail_1_bone3 = new ModelRenderer(this);
		tail_1_bone3.func_78793_a(0.0F, 0.0F, 4.1F);
		tail_1_bone2.func_78792_a(tail_1_bone3);
		setRotationAngle(tail_1_bone3, 0.2618F, 0.0F, 0.0F);
		tail_1_bone3.func_78784_a(11, 73).func_228303_a_(-1.702F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, 0.0F, false);

		tail_1_bone4 = new ModelRenderer(this);
		tail_1_bone4.func_78793_a(0.0F, 0.0F, 1.6F);
		tail_1_bone3.func_78792_a(tail_1_bone4);
		setRotationAngle(tail_1_bone4, 0.2094F, 0.0F, 0.0F);
		// Each tail is ten boxes deep in segments: the last box is 3 by 3 by 3, after a 3 by 3 by
		// 2 box and two 3 by 3 by 4 boxes.
		tail_1_bone4.func_78784_a(64, 32).func_228303_a_(-1.702F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, -0.5F, false);

		// tail7 repeats tail1's position with a larger negative x angle, -1.3963 against -0.6545,
		// and no y or z angle.
		tail7 = new ModelRenderer(this);
		tail7.func_78793_a(0.202F, 8.5F, 0.8F);
		tails.func_78792_a(tail7);
		setRotationAngle(tail7, -1.3963F, 0.0F, 0.0F);
		tail7.func_78784_a(72, 20).func_228303_a_(-1.202F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		tail_1_bone25 = new ModelRenderer(this);
		tail_1_bone25.func_78793_a(0.0F, 0.0F, 1.4F);
		tail7.func_78792_a(tail_1_bone25);
		setRotationAngle(tail_1_bone25, 0.3491F, 0.0F, 0.0F);
		tail_1_bone25.func_78784_a(49, 41).func_228303_a_(-1.702F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		tail_1_bone26 = new ModelRenderer(this);
		tail_1_bone26.func_78793_a(0.0F, 0.0F, 3.7F);
		tail_1_bone25.func_78792_a(tail_1_bone26);
		setRotationAngle(tail_1_bone26, 0.3927F, 0.0F, 0.0F);
		tail_1_bone26.func_78784_a(49, 57).func_228303_a_(-1.702F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, 0.2F, false);

		tail_1_bone27 = new ModelRenderer(this);
		tail_1_bone27.func_78793_a(0.0F, 0.0F, 4.1F);
		tail_1_bone26.func_78792_a(tail_1_bone27);
		setRotationAngle(tail_1_bone27, 0.2618F, 0.0F, 0.0F);
		tail_1_bone27.func_78784_a(77, 32).func_228303_a_(-1.702F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, 0.0F, false);

		tail_1_bone28 = new ModelRenderer(this);
		tail_1_bone28.func_78793_a(0.0F, 0.0F, 1.6F);
		tail_1_bone27.func_78792_a(tail_1_bone28);
		setRotationAngle(tail_1_bone28, 0.2094F, 0.0F, 0.0F);
		tail_1_bone28.func_78784_a(65, 0).func_228303_a_(-1.702F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, -0.5F, false);

		// tail8 and tail9 form a mirror pair. Their pivot x values are 0.202 and -0.202, their x
		// angles are both -1.5541, and their y and z angles flip sign (0.0934 and -0.5603 here,
		// -0.0934 and 0.5603 on tail9).
		tail8 = new ModelRenderer(this);
		tail8.func_78793_a(0.202F, 8.5F, 0.8F);
		tails.func_78792_a(tail8);
		setRotationAngle(tail8, -1.5541F, 0.0934F, -0.5603F);
		tail8.func_78784_a(72, 26).func_228303_a_(-1.202F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		tail_1_bone29 = new ModelRenderer(this);
		tail_1_bone29.func_78793_a(0.0F, 0.0F, 1.4F);
		tail8.func_78792_a(tail_1_bone29);
		setRotationAngle(tail_1_bone29, 0.3491F, 0.0F, 0.0F);
		tail_1_bone29.func_78784_a(49, 49).func_228303_a_(-1.702F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		tail_1_bone30 = new ModelRenderer(this);
		tail_1_bone30.func_78793_a(0.0F, 0.0F, 3.7F);
		tail_1_bone29.func_78792_a(tail_1_bone30);
		setRotationAngle(tail_1_bone30, 0.3927F, 0.0F, 0.0F);
		tail_1_bone30.func_78784_a(30, 58).func_228303_a_(-1.702F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, 0.2F, false);

		tail_1_bone31 = new ModelRenderer(this);
		tail_1_bone31.func_78793_a(0.0F, 0.0F, 4.1F);
		tail_1_bone30.func_78792_a(tail_1_bone31);
		setRotationAngle(tail_1_bone31, 0.2618F, 0.0F, 0.0F);
		tail_1_bone31.func_78784_a(77, 38).func_228303_a_(-1.702F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, 0.0F, false);

		tail_1_bone32 = new ModelRenderer(this);
		tail_1_bone32.func_78793_a(0.0F, 0.0F, 1.6F);
		tail_1_bone31.func_78792_a(tail_1_bone32);
		setRotationAngle(tail_1_bone32, 0.2094F, 0.0F, 0.0F);
		tail_1_bone32.func_78784_a(65, 7).func_228303_a_(-1.702F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, -0.5F, false);

		// Being mirrored, tail9 uses the -0.798 and -1.298 box starts, and tail8 uses -1.202 and
		// -1.702.
		tail9 = new ModelRenderer(this);
		tail9.func_78793_a(-0.202F, 8.5F, 0.8F);
		tails.func_78792_a(tail9);
		setRotationAngle(tail9, -1.5541F, -0.0934F, 0.5603F);
		tail9.func_78784_a(43, 72).func_228303_a_(-0.798F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		tail_1_bone33 = new ModelRenderer(this);
		tail_1_bone33.func_78793_a(0.0F, 0.0F, 1.4F);
		tail9.func_78792_a(tail_1_bone33);
		setRotationAngle(tail_1_bone33, 0.3491F, 0.0F, 0.0F);
		tail_1_bone33.func_78784_a(50, 0).func_228303_a_(-1.298F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		tail_1_bone34 = new ModelRenderer(this);
		tail_1_bone34.func_78793_a(0.0F, 0.0F, 3.7F);
		tail_1_bone33.func_78792_a(tail_1_bone34);
		setRotationAngle(tail_1_bone34, 0.3927F, 0.0F, 0.0F);
		tail_1_bone34.func_78784_a(0, 59).func_228303_a_(-1.298F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, 0.2F, false);

		tail_1_bone35 = new ModelRenderer(this);
		tail_1_bone35.func_78793_a(0.0F, 0.0F, 4.1F);
		tail_1_bone34.func_78792_a(tail_1_bone35);
		setRotationAngle(tail_1_bone35, 0.2618F, 0.0F, 0.0F);
		tail_1_bone35.func_78784_a(77, 44).func_228303_a_(-1.298F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, 0.0F, false);

		tail_1_bone36 = new ModelRenderer(this);
		tail_1_bone36.func_78793_a(0.0F, 0.0F, 1.6F);
		tail_1_bone35.func_78792_a(tail_1_bone36);
		setRotationAngle(tail_1_bone36, 0.2094F, 0.0F, 0.0F);
		tail_1_bone36.func_78784_a(45, 65).func_228303_a_(-1.298F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, -0.5F, false);

		// tail6 and tail5 are the next mirror pair. Both have x angle -0.9848, while y and z flip
		// between -0.202 and 0.202 pivots: 0.5801 and -0.25 here, -0.5801 and 0.25 on tail5.
		tail6 = new ModelRenderer(this);
		tail6.func_78793_a(-0.202F, 8.5F, 0.8F);
		tails.func_78792_a(tail6);
		setRotationAngle(tail6, -0.9848F, 0.5801F, -0.25F);
		tail6.func_78784_a(72, 14).func_228303_a_(-0.798F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		tail_1_bone21 = new ModelRenderer(this);
		tail_1_bone21.func_78793_a(0.0F, 0.0F, 1.4F);
		tail6.func_78792_a(tail_1_bone21);
		setRotationAngle(tail_1_bone21, 0.3491F, 0.0F, 0.0F);
		tail_1_bone21.func_78784_a(49, 33).func_228303_a_(-1.298F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		tail_1_bone22 = new ModelRenderer(this);
		tail_1_bone22.func_78793_a(0.0F, 0.0F, 3.7F);
		tail_1_bone21.func_78792_a(tail_1_bone22);
		setRotationAngle(tail_1_bone22, 0.3927F, 0.0F, 0.0F);
		tail_1_bone22.func_78784_a(57, 24).func_228303_a_(-1.298F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, 0.2F, false);

		tail_1_bone23 = new ModelRenderer(this);
		tail_1_bone23.func_78793_a(0.0F, 0.0F, 4.1F);
		tail_1_bone22.func_78792_a(tail_1_bone23);
		setRotationAngle(tail_1_bone23, 0.2618F, 0.0F, 0.0F);
		tail_1_bone23.func_78784_a(76, 73).func_228303_a_(-1.298F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, 0.0F, false);

		tail_1_bone24 = new ModelRenderer(this);
		tail_1_bone24.func_78793_a(0.0F, 0.0F, 1.6F);
		tail_1_bone23.func_78792_a(tail_1_bone24);
		setRotationAngle(tail_1_bone24, 0.2094F, 0.0F, 0.0F);
		tail_1_bone24.func_78784_a(64, 60).func_228303_a_(-1.298F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, -0.5F, false);

		tail5 = new ModelRenderer(this);
		tail5.func_78793_a(0.202F, 8.5F, 0.8F);
		tails.func_78792_a(tail5);
		setRotationAngle(tail5, -0.9848F, -0.5801F, 0.25F);
		tail5.func_78784_a(0, 73).func_228303_a_(-1.202F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		tail_1_bone17 = new ModelRenderer(this);
		tail_1_bone17.func_78793_a(0.0F, 0.0F, 1.4F);
		tail5.func_78792_a(tail_1_bone17);
		setRotationAngle(tail_1_bone17, 0.3491F, 0.0F, 0.0F);
		tail_1_bone17.func_78784_a(50, 8).func_228303_a_(-1.702F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		tail_1_bone18 = new ModelRenderer(this);
		tail_1_bone18.func_78793_a(0.0F, 0.0F, 3.7F);
		tail_1_bone17.func_78792_a(tail_1_bone18);
		setRotationAngle(tail_1_bone18, 0.3927F, 0.0F, 0.0F);
		tail_1_bone18.func_78784_a(15, 59).func_228303_a_(-1.702F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, 0.2F, false);

		tail_1_bone19 = new ModelRenderer(this);
		tail_1_bone19.func_78793_a(0.0F, 0.0F, 4.1F);
		tail_1_bone18.func_78792_a(tail_1_bone19);
		setRotationAngle(tail_1_bone19, 0.2618F, 0.0F, 0.0F);
		tail_1_bone19.func_78784_a(77, 50).func_228303_a_(-1.702F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, 0.0F, false);

		tail_1_bone20 = new ModelRenderer(this);
		tail_1_bone20.func_78793_a(0.0F, 0.0F, 1.6F);
		tail_1_bone19.func_78792_a(tail_1_bone20);
		setRotationAngle(tail_1_bone20, 0.2094F, 0.0F, 0.0F);
		tail_1_bone20.func_78784_a(30, 66).func_228303_a_(-1.702F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, -0.5F, false);

		// tail2 and tail3 negate each other's y angle (0.734) and z angle (0.119) and sit at 0.202
		// and -0.202. Their x angles are not equal: -0.1724 here and -0.216 on tail3.
		tail2 = new ModelRenderer(this);
		tail2.func_78793_a(0.202F, 8.5F, 0.8F);
		tails.func_78792_a(tail2);
		setRotationAngle(tail2, -0.1724F, 0.734F, 0.119F);
		tail2.func_78784_a(11, 67).func_228303_a_(-1.202F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		tail_1_bone5 = new ModelRenderer(this);
		tail_1_bone5.func_78793_a(0.0F, 0.0F, 1.4F);
		tail2.func_78792_a(tail_1_bone5);
		setRotationAngle(tail_1_bone5, 0.3491F, 0.0F, 0.0F);
		tail_1_bone5.func_78784_a(42, 17).func_228303_a_(-1.702F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		tail_1_bone6 = new ModelRenderer(this);
		tail_1_bone6.func_78793_a(0.0F, 0.0F, 3.7F);
		tail_1_bone5.func_78792_a(tail_1_bone6);
		setRotationAngle(tail_1_bone6, 0.3927F, 0.0F, 0.0F);
		tail_1_bone6.func_78784_a(0, 51).func_228303_a_(-1.702F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, 0.2F, false);

		tail_1_bone7 = new ModelRenderer(this);
		tail_1_bone7.func_78793_a(0.0F, 0.0F, 4.1F);
		tail_1_bone6.func_78792_a(tail_1_bone7);
		setRotationAngle(tail_1_bone7, 0.2618F, 0.0F, 0.0F);
		tail_1_bone7.func_78784_a(22, 73).func_228303_a_(-1.702F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, 0.0F, false);

		tail_1_bone8 = new ModelRenderer(this);
		tail_1_bone8.func_78793_a(0.0F, 0.0F, 1.6F);
		tail_1_bone7.func_78792_a(tail_1_bone8);
		setRotationAngle(tail_1_bone8, 0.2094F, 0.0F, 0.0F);
		tail_1_bone8.func_78784_a(64, 39).func_228303_a_(-1.702F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, -0.5F, false);

		tail3 = new ModelRenderer(this);
		tail3.func_78793_a(-0.202F, 8.5F, 0.8F);
		tails.func_78792_a(tail3);
		setRotationAngle(tail3, -0.216F, -0.734F, -0.119F);
		tail3.func_78784_a(58, 67).func_228303_a_(-0.798F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		tail_1_bone9 = new ModelRenderer(this);
		tail_1_bone9.func_78793_a(0.0F, 0.0F, 1.4F);
		tail3.func_78792_a(tail_1_bone9);
		setRotationAngle(tail_1_bone9, 0.3491F, 0.0F, 0.0F);
		tail_1_bone9.func_78784_a(42, 25).func_228303_a_(-1.298F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		tail_1_bone10 = new ModelRenderer(this);
		tail_1_bone10.func_78793_a(0.0F, 0.0F, 3.7F);
		tail_1_bone9.func_78792_a(tail_1_bone10);
		setRotationAngle(tail_1_bone10, 0.3927F, 0.0F, 0.0F);
		tail_1_bone10.func_78784_a(15, 51).func_228303_a_(-1.298F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, 0.2F, false);

		tail_1_bone11 = new ModelRenderer(this);
		tail_1_bone11.func_78793_a(0.0F, 0.0F, 4.1F);
		tail_1_bone10.func_78792_a(tail_1_bone11);
		setRotationAngle(tail_1_bone11, 0.2618F, 0.0F, 0.0F);
		tail_1_bone11.func_78784_a(54, 73).func_228303_a_(-1.298F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, 0.0F, false);

		tail_1_bone12 = new ModelRenderer(this);
		tail_1_bone12.func_78793_a(0.0F, 0.0F, 1.6F);
		tail_1_bone11.func_78792_a(tail_1_bone12);
		setRotationAngle(tail_1_bone12, 0.2094F, 0.0F, 0.0F);
		tail_1_bone12.func_78784_a(64, 46).func_228303_a_(-1.298F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, -0.5F, false);

		// tail4 has only an x angle, -0.0873, the smallest of the nine. It sits at the -0.202
		// pivot, so its boxes use the -0.798 and -1.298 starts.
		tail4 = new ModelRenderer(this);
		tail4.func_78793_a(-0.202F, 8.5F, 0.8F);
		tails.func_78792_a(tail4);
		setRotationAngle(tail4, -0.0873F, 0.0F, 0.0F);
		tail4.func_78784_a(69, 67).func_228303_a_(-0.798F, -1.1F, -1.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		tail_1_bone13 = new ModelRenderer(this);
		tail_1_bone13.func_78793_a(0.0F, 0.0F, 1.4F);
		tail4.func_78792_a(tail_1_bone13);
		setRotationAngle(tail_1_bone13, 0.3491F, 0.0F, 0.0F);
		tail_1_bone13.func_78784_a(34, 42).func_228303_a_(-1.298F, -1.5F, 0.1F, 3.0F, 3.0F, 4.0F, 0.0F, false);

		tail_1_bone14 = new ModelRenderer(this);
		tail_1_bone14.func_78793_a(0.0F, 0.0F, 3.7F);
		tail_1_bone13.func_78792_a(tail_1_bone14);
		setRotationAngle(tail_1_bone14, 0.3927F, 0.0F, 0.0F);
		tail_1_bone14.func_78784_a(57, 16).func_228303_a_(-1.298F, -1.5F, 0.0F, 3.0F, 3.0F, 4.0F, 0.2F, false);

		tail_1_bone15 = new ModelRenderer(this);
		tail_1_bone15.func_78793_a(0.0F, 0.0F, 4.1F);
		tail_1_bone14.func_78792_a(tail_1_bone15);
		setRotationAngle(tail_1_bone15, 0.2618F, 0.0F, 0.0F);
		tail_1_bone15.func_78784_a(65, 73).func_228303_a_(-1.298F, -1.5F, -0.4F, 3.0F, 3.0F, 2.0F, 0.0F, false);

		tail_1_bone16 = new ModelRenderer(this);
		tail_1_bone16.func_78793_a(0.0F, 0.0F, 1.6F);
		tail_1_bone15.func_78792_a(tail_1_bone16);
		setRotationAngle(tail_1_bone16, 0.2094F, 0.0F, 0.0F);
		tail_1_bone16.func_78784_a(64, 53).func_228303_a_(-1.298F, -1.5F, -0.7F, 3.0F, 3.0F, 3.0F, -0.5F, false);

		// Both ear chains hang from this origin-placed root, so func_225598_a_ draws them with one
		// call.
		ears = new ModelRenderer(this);
		ears.func_78793_a(0.0F, 0.0F, 0.0F);


		// right_ear only carries a z angle of -0.2443; its child cube_r1 adds 0.3752 and the
		// offset.
		right_ear = new ModelRenderer(this);
		right_ear.func_78793_a(0.0F, 0.0F, 0.0F);
		ears.func_78792_a(right_ear);
		setRotationAngle(right_ear, 0.0F, 0.0F, -0.2443F);


		cube_r1 = new ModelRenderer(this);
		// An x of 4.5 with a box from -1.0 over 3 units puts this ear's box at x 3.5 to 6.5,
		// before angles. On the left side, -4.5 with a start of -2.0 gives -6.5 to -3.5, its
		// mirror image.
		cube_r1.func_78793_a(4.5F, -8.8F, 0.0F);
		right_ear.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, 0.3752F);
		// A depth of 0.0 makes the ear a flat 3 by 7 sheet. Both ears use the same two
		// func_78784_a values, 33 and 73, and differ here only in the final boolean, true on this
		// side and false on the left.
		cube_r1.func_78784_a(33, 73).func_228303_a_(-1.0F, -5.0F, 1.0F, 3.0F, 7.0F, 0.0F, 0.001F, true);

		left_ear = new ModelRenderer(this);
		left_ear.func_78793_a(0.0F, 0.0F, 0.0F);
		ears.func_78792_a(left_ear);
		// left_ear mirrors right_ear: the same zero position with the z angle 0.2443 negated, and
		// its child cube_r2 negates 0.3752 and 4.5.
		setRotationAngle(left_ear, 0.0F, 0.0F, 0.2443F);


		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(-4.5F, -8.8F, 0.0F);
		left_ear.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, -0.3752F);
		cube_r2.func_78784_a(33, 73).func_228303_a_(-2.0F, -5.0F, 1.0F, 3.0F, 7.0F, 0.0F, 0.001F, false);
	}

	/**
	 * The body is empty, so every argument is ignored and the angles set in the constructor stay
	 * as they are on every call.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Forwards the caller's matrix, buffer, light, overlay and colour unchanged to the two roots;
	 * any part not reached from tails or ears would not be drawn.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrix, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// tails is drawn before ears. Both receive the same red, green, blue and alpha, so one
		// tint applies to the whole model.
		tails.func_228309_a_(matrix, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		ears.func_228309_a_(matrix, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes x, y and z into field_78795_f, field_78796_g and field_78808_h of the given part,
	 * overwriting earlier values. It is public, so outside code can also re-angle the parts it
	 * reaches through tails and ears.
	 */
	public void setRotationAngle(ModelRenderer model, float x, float y, float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}
}
