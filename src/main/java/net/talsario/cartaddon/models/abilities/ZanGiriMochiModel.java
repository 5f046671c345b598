/*
 * Builds a fixed, non-animated model from one tree of boxes rooted at rightArm: a segmented shaft
 * running toward negative x, a large block with caps at its far end, a tilted cube beyond it, and
 * eight spike groups around the block. The constructor creates every part once, links each one to
 * a parent through func_78792_a, and sets tilts with setRotationAngle. All parts are final, so the
 * structure cannot change after construction. When drawing, func_225598_a_ passes the whole call
 * to rightArm, and func_225597_a_ has an empty body, so the pose set in the constructor holds on
 * every frame.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

public class ZanGiriMochiModel extends net.minecraft.client.renderer.entity.model.EntityModel<Entity> {
	/**
	 * The only public part and the root that func_225598_a_ draws. Outside code can reach every
	 * other box only by going through it.
	 */
	public final net.minecraft.client.renderer.model.ModelRenderer rightArm;
	private final net.minecraft.client.renderer.model.ModelRenderer end;
	private final net.minecraft.client.renderer.model.ModelRenderer fist_r1;
	/**
	 * Holds no boxes of its own. It only groups the eight spike sets under one node attached to
	 * rightArm.
	 */
	private final net.minecraft.client.renderer.model.ModelRenderer spikes;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r1;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r2;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r3;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r4;
	private final net.minecraft.client.renderer.model.ModelRenderer bot;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r5;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r6;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r7;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r8;
	private final net.minecraft.client.renderer.model.ModelRenderer left;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r9;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r10;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r11;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r12;
	private final net.minecraft.client.renderer.model.ModelRenderer right;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r13;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r14;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r15;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r16;
	private final net.minecraft.client.renderer.model.ModelRenderer top;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r17;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r18;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r19;
	private final net.minecraft.client.renderer.model.ModelRenderer cube_r20;

	public ZanGiriMochiModel() {
		// Both are set to 256 before any part is built. Every func_78784_a pair below stays at or
		// under 146 in each coordinate.
		field_78090_t = 256;
		field_78089_u = 256;

		rightArm = new net.minecraft.client.renderer.model.ModelRenderer(this);
		rightArm.func_78793_a(-2.0F, -1.0F, 0.0F);
		// The four boxes join end to end along negative x: -53+48=-5, -115+62=-53 and -123+8=-115.
		// The shaft therefore runs from -123 to 3 without gaps, and these sums must stay matched
		// if one segment is resized.
		rightArm.func_78784_a(120, 64).func_228303_a_(-5.0F, -2.0F, -2.0F, 8.0F, 4.0F, 4.0F, 0.0F, false);
		rightArm.func_78784_a(0, 64).func_228303_a_(-53.0F, -1.5F, -1.5F, 48.0F, 3.0F, 3.0F, 0.0F, false);
		rightArm.func_78784_a(0, 54).func_228303_a_(-115.0F, -2.5F, -2.5F, 62.0F, 5.0F, 5.0F, 0.0F, false);
		rightArm.func_78784_a(116, 112).func_228303_a_(-123.0F, -4.5F, -4.5F, 8.0F, 9.0F, 9.0F, 0.0F, false);

		end = new net.minecraft.client.renderer.model.ModelRenderer(this);
		end.func_78793_a(1.5F, -1.0F, 0.0F);
		rightArm.func_78792_a(end);
		// The five boxes of end also abut along x, from -182.5 up to -124.5: -182.5+3=-179.5,
		// +9=-170.5, +34=-136.5, +9=-127.5, +3=-124.5. The 9x21x21 and 3x17x17 pairs mirror each
		// other on both sides of the central 34-long box.
		end.func_78784_a(0, 0).func_228303_a_(-170.5F, -12.5F, -13.5F, 34.0F, 27.0F, 27.0F, 0.0F, false);
		end.func_78784_a(0, 70).func_228303_a_(-136.5F, -9.5F, -10.5F, 9.0F, 21.0F, 21.0F, 0.0F, false);
		end.func_78784_a(40, 112).func_228303_a_(-127.5F, -7.5F, -8.5F, 3.0F, 17.0F, 17.0F, 0.0F, false);
		end.func_78784_a(60, 70).func_228303_a_(-179.5F, -9.5F, -10.5F, 9.0F, 21.0F, 21.0F, 0.0F, false);
		end.func_78784_a(0, 112).func_228303_a_(-182.5F, -7.5F, -8.5F, 3.0F, 17.0F, 17.0F, 0.0F, false);

		fist_r1 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		// At -188 this sits 5.5 beyond end's outermost face at -182.5. It is turned -0.7854 rad,
		// about -45 degrees, on the first axis, so the 9x9x9 cube is set diagonally.
		fist_r1.func_78793_a(-188.0F, 1.0F, 1.0F);
		end.func_78792_a(fist_r1);
		setRotationAngle(fist_r1, -0.7854F, 0.0F, 0.0F);
		fist_r1.func_78784_a(80, 112).func_228303_a_(-3.5F, -3.5F, -5.5F, 9.0F, 9.0F, 9.0F, 0.0F, false);

		spikes = new net.minecraft.client.renderer.model.ModelRenderer(this);
		spikes.func_78793_a(1.5F, 0.0F, 0.0F);
		rightArm.func_78792_a(spikes);

		// cube_r1 to cube_r4 each carry three 3x5x3 boxes starting at x -13.5, -1.5 and 10.5,
		// which centres them at -12, 0 and 12. The four groups sit at the diagonal y/z corners,
		// with magnitudes 11.5 or 12.5. Each group is tilted by +0.7854 or -0.7854 rad (about 45
		// degrees), with the sign chosen per corner.
		cube_r1 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r1.func_78793_a(-154.0F, 11.5F, 11.5F);
		spikes.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.7854F, 0.0F, 0.0F);
		cube_r1.func_78784_a(146, 24).func_228303_a_(10.5F, 1.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r1.func_78784_a(24, 146).func_228303_a_(-1.5F, 1.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r1.func_78784_a(146, 16).func_228303_a_(-13.5F, 1.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r2 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r2.func_78793_a(-154.0F, 12.5F, -12.5F);
		spikes.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -0.7854F, 0.0F, 0.0F);
		cube_r2.func_78784_a(12, 146).func_228303_a_(-13.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r2.func_78784_a(146, 8).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r2.func_78784_a(146, 0).func_228303_a_(10.5F, 0.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r3 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r3.func_78793_a(-154.0F, -12.5F, -12.5F);
		spikes.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.7854F, 0.0F, 0.0F);
		cube_r3.func_78784_a(0, 146).func_228303_a_(-13.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r3.func_78784_a(144, 98).func_228303_a_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r3.func_78784_a(144, 90).func_228303_a_(10.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

		cube_r4 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r4.func_78793_a(-154.0F, -12.5F, 12.5F);
		spikes.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -0.7854F, 0.0F, 0.0F);
		cube_r4.func_78784_a(144, 82).func_228303_a_(-13.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r4.func_78784_a(144, 74).func_228303_a_(10.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		cube_r4.func_78784_a(144, 66).func_228303_a_(-1.5F, -5.0F, -1.5F, 3.0F, 5.0F, 3.0F, 0.0F, false);

		bot = new net.minecraft.client.renderer.model.ModelRenderer(this);
		// The box of bot matches top's box exactly and differs only by the 37 in the second
		// argument here. Each child of bot uses the negated tilt of top's matching child: cube_r5
		// has -0.2182 where cube_r17 has 0.2182 for the box starting at 10.5. Because of this, the
		// bottom fan spreads the opposite way.
		bot.func_78793_a(0.0F, 37.0F, 0.0F);
		spikes.func_78792_a(bot);
		bot.func_78784_a(120, 72).func_228303_a_(-155.5F, -23.5F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

		cube_r5 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r5.func_78793_a(-154.0F, -18.75F, 0.0F);
		bot.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.0F, -0.2182F);
		cube_r5.func_78784_a(122, 25).func_228303_a_(10.5F, -4.75F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		cube_r6 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r6.func_78793_a(-154.0F, -19.5F, 0.0F);
		bot.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -0.1745F, 0.0F, 0.0F);
		cube_r6.func_78784_a(134, 0).func_228303_a_(4.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r6.func_78784_a(132, 94).func_228303_a_(-7.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r7 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r7.func_78793_a(-154.0F, -19.5F, 0.0F);
		bot.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.1745F, 0.0F, 0.0F);
		cube_r7.func_78784_a(132, 83).func_228303_a_(4.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r7.func_78784_a(132, 72).func_228303_a_(-7.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r8 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r8.func_78793_a(-154.0F, -18.75F, 0.0F);
		bot.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.0F, 0.0F, 0.2182F);
		cube_r8.func_78784_a(122, 13).func_228303_a_(-13.5F, -4.75F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		left = new net.minecraft.client.renderer.model.ModelRenderer(this);
		left.func_78793_a(-154.0F, -0.2143F, 18.0F);
		spikes.func_78792_a(left);
		// left and right are both turned 1.5708 rad, about 90 degrees, on the first axis, so their
		// 10-long boxes lie along z instead of y. Their third arguments, 18 and -19, place them on
		// opposite sides.
		setRotationAngle(left, 1.5708F, 0.0F, 0.0F);
		left.func_78784_a(120, 85).func_228303_a_(-1.5F, -4.2857F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

		cube_r9 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		// Children of top carry -154 themselves because top sits at 0. Children of left use 0 here
		// because left already has -154.
		cube_r9.func_78793_a(0.0F, 0.4643F, 0.0F);
		left.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.0F, 0.0F, -0.2182F);
		cube_r9.func_78784_a(80, 130).func_228303_a_(10.5F, -4.75F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		cube_r10 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r10.func_78793_a(0.0F, -0.2857F, 0.0F);
		left.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.1745F, 0.0F, 0.0F);
		cube_r10.func_78784_a(134, 44).func_228303_a_(4.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r10.func_78784_a(134, 33).func_228303_a_(-7.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r11 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, -0.2857F, 0.0F);
		left.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.1745F, 0.0F, 0.0F);
		cube_r11.func_78784_a(134, 22).func_228303_a_(4.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r11.func_78784_a(134, 11).func_228303_a_(-7.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r12 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, 0.4643F, 0.0F);
		left.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.0F, 0.2182F);
		cube_r12.func_78784_a(122, 37).func_228303_a_(-13.5F, -4.75F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		right = new net.minecraft.client.renderer.model.ModelRenderer(this);
		right.func_78793_a(-154.0F, -0.2143F, -19.0F);
		spikes.func_78792_a(right);
		setRotationAngle(right, 1.5708F, 0.0F, 0.0F);
		right.func_78784_a(120, 98).func_228303_a_(-1.5F, -4.2857F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

		cube_r13 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		// The tilts under right are the negatives of the matching ones under left. For example,
		// cube_r13 uses 0.2182 where cube_r9 uses -0.2182 for the box starting at 10.5. Their
		// offsets also differ: 0.9643 and 1.7143 here, against 0.4643 and -0.2857.
		cube_r13.func_78793_a(0.0F, 0.9643F, 0.0F);
		right.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, 0.0F, 0.2182F);
		cube_r13.func_78784_a(104, 130).func_228303_a_(10.5F, -4.25F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		cube_r14 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r14.func_78793_a(0.0F, 1.7143F, 0.0F);
		right.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.1745F, 0.0F, 0.0F);
		cube_r14.func_78784_a(92, 142).func_228303_a_(4.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r14.func_78784_a(80, 142).func_228303_a_(-7.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r15 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r15.func_78793_a(0.0F, 1.7143F, 0.0F);
		right.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -0.1745F, 0.0F, 0.0F);
		cube_r15.func_78784_a(140, 141).func_228303_a_(4.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r15.func_78784_a(140, 130).func_228303_a_(-7.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r16 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r16.func_78793_a(0.0F, 0.9643F, 0.0F);
		right.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.0F, -0.2182F);
		cube_r16.func_78784_a(92, 130).func_228303_a_(-13.5F, -4.25F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		top = new net.minecraft.client.renderer.model.ModelRenderer(this);
		top.func_78793_a(0.0F, 0.0F, 0.0F);
		spikes.func_78792_a(top);
		// With all three offsets at zero, top's box and its children's -154 and -18 or -17.5
		// values give their positions directly, with no extra shift.
		top.func_78784_a(122, 0).func_228303_a_(-155.5F, -23.5F, -1.5F, 3.0F, 10.0F, 3.0F, 0.0F, false);

		cube_r17 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		// The paired z tilts of ±0.2182 rad, about 12.5 degrees, on cube_r17 and cube_r20 splay
		// the outer boxes at x 10.5 and -13.5 away from each other. The ±0.1745 rad, about 10
		// degrees, on cube_r18 and cube_r19 does the same for the z-side pairs.
		cube_r17.func_78793_a(-154.0F, -18.0F, 0.0F);
		top.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.0F, 0.0F, 0.2182F);
		cube_r17.func_78784_a(128, 130).func_228303_a_(10.5F, -4.5F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);

		cube_r18 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r18.func_78793_a(-154.0F, -17.5F, 0.0F);
		top.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.1745F, 0.0F, 0.0F);
		cube_r18.func_78784_a(144, 55).func_228303_a_(4.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r18.func_78784_a(128, 142).func_228303_a_(-7.5F, -4.0F, -7.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r19 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r19.func_78793_a(-154.0F, -17.5F, 0.0F);
		top.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.1745F, 0.0F, 0.0F);
		cube_r19.func_78784_a(116, 142).func_228303_a_(4.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		cube_r19.func_78784_a(104, 142).func_228303_a_(-7.5F, -4.0F, 4.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r20 = new net.minecraft.client.renderer.model.ModelRenderer(this);
		cube_r20.func_78793_a(-154.0F, -18.0F, 0.0F);
		top.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.0F, 0.0F, -0.2182F);
		cube_r20.func_78784_a(116, 130).func_228303_a_(-13.5F, -4.5F, -1.5F, 3.0F, 9.0F, 3.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch) {

	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Only rightArm receives the draw call. Every other part can reach the screen from here
		// only through the func_78792_a links built in the constructor, so a new part must be
		// attached into that chain or it will not be drawn. The colour and light arguments pass
		// through unchanged.
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angle fields on every call, so passing 0 for an axis clears any earlier
	 * tilt on it. Values are radians, for example 0.7854 for about 45 degrees and 1.5708 for about
	 * 90 degrees. The method is public and changes only the part it is given.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
        modelRenderer.field_78795_f = x;
        modelRenderer.field_78796_g = y;
        modelRenderer.field_78808_h = z;
    }
}
