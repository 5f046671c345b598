/*
 * Builds and animates a four-legged morph model from six root parts: Body, Head and four legs,
 * each a tree of textured boxes. The constructor places every child relative to its parent's
 * pivot, gives child pieces fixed rest angles, and stores the roots in inherited part fields. Each
 * animation call does three things. It swings the legs, sways the chained tail while the entity
 * moves horizontally and eases it back when it stops. It also resets the head and tilts it during
 * an arm swing. Rendering draws the six roots, and the hand transform places held items relative
 * to the head's current pose.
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

public class TriceratopsGuardModel2<T extends LivingEntity> extends MorphModel<T> {
	/**
	 * Root of the torso. The two body blocks and the first tail segment are its children, so any
	 * angle or offset on Body carries all of them.
	 */
	private final ModelRenderer Body;
	private final ModelRenderer body_r1;
	private final ModelRenderer body_r2;
	/**
	 * The tail is a chain: tail2 is a child of tail1 and tail3 of tail2. Each segment's yaw
	 * therefore adds to the yaw of the segments in front of it.
	 */
	private final ModelRenderer tail1;
	private final ModelRenderer tail2;
	private final ModelRenderer tail3;
	/**
	 * Head is a separate root, not a child of Body, although both pivot at (0, 9, -11). Body's
	 * angles reach it only where the swing code copies Body's yaw across.
	 */
	private final ModelRenderer Head;
	/**
	 * The numbered cube_r, body_r, neck_r and leg_r parts only hold a fixed rest angle for their
	 * boxes. Nothing after the constructor changes their angles.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cube_r20;
	private final ModelRenderer neck_r1;
	private final ModelRenderer LeftLeg;
	private final ModelRenderer leg_r1;
	private final ModelRenderer leg_r2;
	private final ModelRenderer BackLeftLeg;
	private final ModelRenderer leg_r3;
	private final ModelRenderer leg_r4;
	private final ModelRenderer RightLeg;
	private final ModelRenderer leg_r5;
	private final ModelRenderer leg_r6;
	private final ModelRenderer BackRightLeg;
	private final ModelRenderer leg_r7;
	private final ModelRenderer leg_r8;

	public TriceratopsGuardModel2() 
	{
		super(1.0F);
		// The texture is 128 by 128 pixels. Each texture offset below must keep its box's
		// unwrapped faces inside that area.
		field_78090_t = 128;
		field_78089_u = 128;

		Body = new ModelRenderer(this);
		// Pivots are in model units of 1/16 block, and a child's pivot is measured from its
		// parent's pivot.
		Body.func_78793_a(0.0F, 9.0F, -11.0F);
		
		body_r1 = new ModelRenderer(this);
		body_r1.func_78793_a(1.0F, 3.0F, 16.0F);
		Body.func_78792_a(body_r1);
		// Angles are in radians: -0.0436 is about -2.5 degrees, and 0.0873 on body_r2 is about 5
		// degrees.
		setRotationAngle(body_r1, -0.0436F, 0.0F, 0.0F);
		// The box starts at (-8.5, -11.75, -7) with size 15 x 15 x 16. Around a pivot at x = 1, it
		// spans x from -7.5 to 7.5 in Body space, centred on the body. The trailing 0.0F grows the
		// box by nothing, and false leaves its texture unmirrored.
		body_r1.func_78784_a(0, 0).func_228303_a_(-8.5F, -11.75F, -7.0F, 15.0F, 15.0F, 16.0F, 0.0F, false);
		
		body_r2 = new ModelRenderer(this);
		body_r2.func_78793_a(0.0F, 3.0F, 5.0F);
		Body.func_78792_a(body_r2);
		setRotationAngle(body_r2, 0.0873F, 0.0F, 0.0F);
		body_r2.func_78784_a(0, 31).func_228303_a_(-7.0F, -11.0F, -7.0F, 14.0F, 14.0F, 15.0F, 0.0F, false);
		
		tail1 = new ModelRenderer(this);
		tail1.func_78793_a(0.0F, 1.0922F, 24.2968F);
		Body.func_78792_a(tail1);
		setRotationAngle(tail1, -0.1745F, 0.0F, 0.0F);
		// tail1's box runs from z = -0.19 to about 10.81. tail2's pivot at z = 10.47 sits near
		// that back face, and tail3 repeats the pattern on tail2's 12-unit box.
		tail1.func_78784_a(58, 31).func_228303_a_(-4.5F, -6.207F, -0.1906F, 9.0F, 12.0F, 11.0F, 0.0F, false);
		
		tail2 = new ModelRenderer(this);
		tail2.func_78793_a(0.0F, 0.1878F, 10.4686F);
		tail1.func_78792_a(tail2);
		setRotationAngle(tail2, -0.0873F, 0.0F, 0.0F);
		tail2.func_78784_a(58, 54).func_228303_a_(-3.5F, -4.5F, -1.0F, 7.0F, 9.0F, 12.0F, 0.0F, false);
		
		tail3 = new ModelRenderer(this);
		tail3.func_78793_a(0.0F, 0.7164F, 10.8596F);
		tail2.func_78792_a(tail3);
		setRotationAngle(tail3, -0.0436F, 0.0F, 0.0F);
		tail3.func_78784_a(70, 75).func_228303_a_(-2.5F, -3.0F, -1.0F, 5.0F, 6.0F, 10.0F, 0.0F, false);
		
		Head = new ModelRenderer(this);
		Head.func_78793_a(0.0F, 9.0F, -11.0F);
		Head.func_78784_a(0, 77).func_228303_a_(-4.0F, -4.0F, -11.0F, 8.0F, 7.0F, 6.0F, 0.0F, false);
		
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -1.7144F, -15.8407F);
		Head.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.9599F, 0.0F, 0.0F);
		cube_r1.func_78784_a(36, 85).func_228303_a_(-0.5F, -2.5F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);
		
		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -1.0F, -12.7301F);
		Head.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 1.309F, 0.0F, 0.0F);
		cube_r2.func_78784_a(28, 85).func_228303_a_(-1.0F, -3.0F, -1.2647F, 2.0F, 3.0F, 2.0F, 0.0F, false);
		
		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, -8.0023F, -16.6655F);
		Head.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.9797F, -0.0324F, -0.0897F);
		// cube_r3 and cube_r6 are mirror images: same pivot, negated Y and Z angles, and 1-wide
		// boxes at x -5.82 to -4.82 versus 4.82 to 5.82. Changing one side means mirroring the
		// edit on the other.
		cube_r3.func_78784_a(100, 81).func_228303_a_(-5.8244F, -3.1236F, -0.0062F, 1.0F, 6.0F, 1.0F, 0.0F, false);
		
		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, -5.9169F, -12.4076F);
		Head.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 1.2505F, 0.2965F, -0.1872F);
		cube_r4.func_78784_a(60, 97).func_228303_a_(-5.2665F, -4.0034F, -0.6083F, 2.0F, 5.0F, 2.0F, 0.0F, false);
		
		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, -6.9549F, -11.8512F);
		Head.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.9574F, 0.2912F, -0.2525F);
		cube_r5.func_78784_a(98, 44).func_228303_a_(-5.8792F, 0.5185F, -1.8208F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		
		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, -8.0023F, -16.6655F);
		Head.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.9797F, 0.0324F, 0.0897F);
		cube_r6.func_78784_a(100, 74).func_228303_a_(4.8244F, -3.1236F, -0.0062F, 1.0F, 6.0F, 1.0F, 0.0F, false);
		
		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, -5.9169F, -12.4076F);
		Head.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 1.2505F, -0.2965F, 0.1872F);
		cube_r7.func_78784_a(84, 22).func_228303_a_(3.2665F, -4.0034F, -0.6083F, 2.0F, 5.0F, 2.0F, 0.0F, false);
		
		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, -6.9549F, -11.8512F);
		Head.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.9574F, -0.2912F, 0.2525F);
		cube_r8.func_78784_a(28, 77).func_228303_a_(2.8792F, 0.5185F, -1.8208F, 3.0F, 5.0F, 3.0F, 0.0F, false);
		
		cube_r9 = new ModelRenderer(this);
		// cube_r9 and cube_r10 are another mirrored pair, with pivots at x = -4 and 4 and negated
		// Y and Z angles.
		cube_r9.func_78793_a(-4.0F, 0.676F, -7.1049F);
		Head.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.303F, -0.0393F, -0.1249F);
		cube_r9.func_78784_a(98, 40).func_228303_a_(-3.0F, -0.476F, -1.0F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		
		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(4.0F, 0.676F, -7.1049F);
		Head.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.303F, 0.0393F, 0.1249F);
		cube_r10.func_78784_a(98, 36).func_228303_a_(-3.0F, -0.476F, -1.0F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		
		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, -5.0F, -5.0F);
		Head.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.3054F, 0.0F, 0.0F);
		cube_r11.func_78784_a(0, 60).func_228303_a_(-9.0F, -10.0F, -1.0F, 18.0F, 15.0F, 2.0F, 0.0F, false);
		
		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-7.1292F, 1.1961F, -7.5115F);
		Head.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.38F, 0.0805F, 0.2035F);
		// A depth of 0 makes this box a flat two-dimensional plate rather than a solid.
		cube_r12.func_78784_a(102, 52).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		
		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-9.5231F, -7.3285F, -4.6576F);
		Head.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.3672F, 0.1284F, 0.3261F);
		// cube_r13 carries four flat plates stepped along a line. cube_r14 at x = +9.52 holds the
		// matching set on the other side.
		cube_r13.func_78784_a(98, 52).func_228303_a_(1.3624F, 4.3285F, 0.3737F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		cube_r13.func_78784_a(100, 88).func_228303_a_(-0.2125F, 0.8285F, 0.1245F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		cube_r13.func_78784_a(32, 102).func_228303_a_(-1.7875F, -3.2715F, -0.1245F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		cube_r13.func_78784_a(36, 102).func_228303_a_(-3.3624F, -7.1715F, -0.3737F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		
		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(9.5231F, -7.3285F, -4.6576F);
		Head.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, -0.3357F, 0.0905F, 0.2921F);
		cube_r14.func_78784_a(92, 29).func_228303_a_(-2.8564F, -6.8876F, -0.3737F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		cube_r14.func_78784_a(88, 29).func_228303_a_(-1.6188F, -2.9625F, -0.1245F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		cube_r14.func_78784_a(84, 29).func_228303_a_(-0.3812F, 0.9626F, 0.1245F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		cube_r14.func_78784_a(48, 72).func_228303_a_(0.8564F, 4.8876F, 0.3737F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		
		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(7.5199F, 1.6039F, -7.406F);
		Head.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, -0.3392F, 0.0761F, 0.2508F);
		cube_r15.func_78784_a(52, 72).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 0.0F, 0.0F, false);
		
		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(7.0F, -15.4909F, -1.6922F);
		Head.func_78792_a(cube_r16);
		// cube_r16 to cube_r19 share one height, depth and angle, differing only in x (7, 2, -3,
		// -7), so they form a row.
		setRotationAngle(cube_r16, -0.2783F, 0.1274F, 0.4185F);
		cube_r16.func_78784_a(44, 72).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 3.0F, 0.0F, 0.0F, false);
		
		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(2.0F, -15.4909F, -1.6922F);
		Head.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -0.2783F, 0.1274F, 0.4185F);
		cube_r17.func_78784_a(28, 102).func_228303_a_(-1.0F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, 0.0F, false);
		
		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-3.0F, -15.4909F, -1.6922F);
		Head.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, -0.2783F, 0.1274F, 0.4185F);
		cube_r18.func_78784_a(24, 102).func_228303_a_(-1.0F, -2.0F, 0.0F, 2.0F, 4.0F, 0.0F, 0.0F, false);
		
		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(-7.0F, -15.4909F, -1.6922F);
		Head.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, -0.2783F, 0.1274F, 0.4185F);
		cube_r19.func_78784_a(40, 72).func_228303_a_(-1.0F, -1.0F, 0.0F, 2.0F, 3.0F, 0.0F, 0.0F, false);
		
		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(1.0F, 0.0F, -15.0F);
		Head.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, 0.1309F, 0.0F, 0.0F);
		cube_r20.func_78784_a(96, 54).func_228303_a_(-3.5F, -1.5F, 1.0F, 5.0F, 6.0F, 6.0F, 0.0F, false);
		
		neck_r1 = new ModelRenderer(this);
		neck_r1.func_78793_a(0.0F, -1.0F, -4.0F);
		Head.func_78792_a(neck_r1);
		setRotationAngle(neck_r1, -0.2618F, 0.0F, 0.0F);
		neck_r1.func_78784_a(92, 0).func_228303_a_(-3.0F, -4.0F, -2.0F, 6.0F, 9.0F, 6.0F, 0.0F, false);
		
		LeftLeg = new ModelRenderer(this);
		// The front foot's bottom face is at 9 + 13 + 2 = 24 in model space. The back legs reach
		// the same height as 5 + 17 + 2 = 24, so all four feet line up.
		LeftLeg.func_78793_a(6.0F, 9.0F, -8.0F);
		LeftLeg.func_78784_a(40, 97).func_228303_a_(-1.5F, 13.0F, -5.0F, 5.0F, 2.0F, 5.0F, 0.0F, false);
		
		leg_r1 = new ModelRenderer(this);
		leg_r1.func_78793_a(1.0F, 14.0F, -1.0F);
		LeftLeg.func_78792_a(leg_r1);
		setRotationAngle(leg_r1, -0.2182F, 0.0F, 0.0F);
		leg_r1.func_78784_a(40, 60).func_228303_a_(-2.0F, -8.0F, -3.0F, 4.0F, 8.0F, 4.0F, 0.0F, false);
		
		leg_r2 = new ModelRenderer(this);
		leg_r2.func_78793_a(0.5F, 2.2595F, 0.5092F);
		LeftLeg.func_78792_a(leg_r2);
		setRotationAngle(leg_r2, 0.1304F, 0.0114F, -0.0865F);
		leg_r2.func_78784_a(0, 90).func_228303_a_(-2.5F, -2.5F, -4.5092F, 5.0F, 8.0F, 7.0F, 0.0F, false);
		
		BackLeftLeg = new ModelRenderer(this);
		BackLeftLeg.func_78793_a(6.0F, 5.0F, 6.0F);
		BackLeftLeg.func_78784_a(62, 22).func_228303_a_(-0.5F, 17.0F, -3.0F, 5.0F, 2.0F, 6.0F, 0.0F, false);
		
		leg_r3 = new ModelRenderer(this);
		leg_r3.func_78793_a(2.0F, 18.0F, 2.0F);
		BackLeftLeg.func_78792_a(leg_r3);
		setRotationAngle(leg_r3, 0.2182F, 0.0F, 0.0F);
		leg_r3.func_78784_a(92, 15).func_228303_a_(-2.0F, -8.0F, -4.0F, 4.0F, 8.0F, 6.0F, 0.0F, false);
		
		leg_r4 = new ModelRenderer(this);
		leg_r4.func_78793_a(1.5F, 6.2595F, 1.4908F);
		BackLeftLeg.func_78792_a(leg_r4);
		setRotationAngle(leg_r4, -0.1304F, -0.0114F, -0.0865F);
		leg_r4.func_78784_a(62, 0).func_228303_a_(-2.5F, -6.5F, -5.4908F, 5.0F, 12.0F, 10.0F, 0.0F, false);
		
		RightLeg = new ModelRenderer(this);
		RightLeg.func_78793_a(-6.0F, 9.0F, -8.0F);
		RightLeg.func_78784_a(98, 29).func_228303_a_(-3.5F, 13.0F, -5.0F, 5.0F, 2.0F, 5.0F, 0.0F, false);
		
		leg_r5 = new ModelRenderer(this);
		leg_r5.func_78793_a(-1.0F, 14.0F, -1.0F);
		RightLeg.func_78792_a(leg_r5);
		setRotationAngle(leg_r5, -0.2182F, 0.0F, 0.0F);
		leg_r5.func_78784_a(24, 90).func_228303_a_(-2.0F, -8.0F, -3.0F, 4.0F, 8.0F, 4.0F, 0.0F, false);
		
		leg_r6 = new ModelRenderer(this);
		leg_r6.func_78793_a(-0.5F, 2.2595F, 0.5092F);
		RightLeg.func_78792_a(leg_r6);
		setRotationAngle(leg_r6, 0.1304F, -0.0114F, 0.0865F);
		leg_r6.func_78784_a(70, 91).func_228303_a_(-2.5F, -2.5F, -4.5092F, 5.0F, 8.0F, 7.0F, 0.0F, false);
		
		BackRightLeg = new ModelRenderer(this);
		BackRightLeg.func_78793_a(-6.0F, 5.0F, 6.0F);
		BackRightLeg.func_78784_a(96, 66).func_228303_a_(-4.5F, 17.0F, -3.0F, 5.0F, 2.0F, 6.0F, 0.0F, false);
		
		leg_r7 = new ModelRenderer(this);
		leg_r7.func_78793_a(-2.0F, 18.0F, 2.0F);
		BackRightLeg.func_78792_a(leg_r7);
		setRotationAngle(leg_r7, 0.2182F, 0.0F, 0.0F);
		leg_r7.func_78784_a(94, 91).func_228303_a_(-2.0F, -8.0F, -4.0F, 4.0F, 8.0F, 6.0F, 0.0F, false);
		
		leg_r8 = new ModelRenderer(this);
		leg_r8.func_78793_a(-1.5F, 6.2595F, 1.4908F);
		BackRightLeg.func_78792_a(leg_r8);
		setRotationAngle(leg_r8, -0.1304F, 0.0114F, 0.0865F);
		leg_r8.func_78784_a(40, 75).func_228303_a_(-2.5F, -6.5F, -5.4908F, 5.0F, 12.0F, 10.0F, 0.0F, false);
		
		
		// These inherited fields now point at the same objects as the root parts. Later edits
		// through field_78116_c change Head, and edits through field_78115_e change Body.
		super.field_78115_e = Body;
		super.field_78116_c = Head;
		super.field_178723_h = RightLeg;
		super.field_178724_i = LeftLeg;
		super.field_178721_j = BackRightLeg;
		super.field_178722_k = BackLeftLeg;
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// leg stuff
		this.RightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.77F) * 0.5F * limbSwingAmount;
		// Each leg's X angle is cos(limbSwing * k) * 0.5 * limbSwingAmount, so it peaks at half
		// the swing amount in radians. The four slightly different k values (0.74 to 0.78) let the
		// legs start in step at limbSwing = 0 and drift out of phase as limbSwing grows.
		this.LeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.75F) * 0.5F * limbSwingAmount;
		this.BackRightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.78F) * 0.5F * limbSwingAmount;
		this.BackLeftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.74F) * 0.5F * limbSwingAmount;

		// tail wiggly wiggly
        float tailSpeed = 0.2F;
        // With speed 0.2 the sway repeats every 2π / 0.2, about 31.4 ticks. The amplitudes shrink
        // to 0.09 and 0.07 rad down the chain, and each segment lags by 0.5 rad of phase.
        float tailAmp = 0.10F;
        // The threshold is on squared speed, so the tail moves only above about 0.0316 blocks per
        // tick (the square root of 0.001). Only horizontal motion counts.
        boolean isMoving = entity.func_213322_ci().field_72450_a * entity.func_213322_ci().field_72450_a + entity.func_213322_ci().field_72449_c * entity.func_213322_ci().field_72449_c > 0.001D; // only move if walking

        // Because the segments are chained, the tip's total yaw is the sum of all three sines. It
        // can reach up to 0.26 rad only when they line up.
        if (isMoving) {
            this.tail1.field_78796_g = (float)Math.sin(ageInTicks * tailSpeed + 0.0F) * tailAmp;
            this.tail2.field_78796_g = (float)Math.sin(ageInTicks * tailSpeed + 0.5F) * (tailAmp * 0.9F);
            this.tail3.field_78796_g = (float)Math.sin(ageInTicks * tailSpeed + 1.0F) * (tailAmp * 0.7F);
        } else {
            // When still, each call keeps 80% of the yaw left by the previous call. This depends
            // on the parts holding their angles between calls: after 10 calls 0.8^10 ≈ 0.107, so
            // about 89% of the sway is gone.
            this.tail1.field_78796_g *= 0.8F;
            this.tail2.field_78796_g *= 0.8F;
            this.tail3.field_78796_g *= 0.8F;
        }

		// head stuff
		this.field_217112_c = entity.field_70733_aJ;
		// Zeroing all three head angles each call keeps the += steps below from piling up across
		// frames. It also means netHeadYaw and headPitch never turn the head here.
		setRotationAngle(this.Head, 0.0F, 0.0F, 0.0F);

        // Swing progress p runs from 0 to 1, and this block runs only while it is above zero.
        // swingEase = 1 - (1 - p)^4 eases out: at p = 0.5, swingEase = 0.9375 and swingLift =
        // sin(0.9375π) ≈ 0.20, which takes about 0.1 rad off the head's X angle. The roll term
        // sin(pπ) * -0.8 peaks at -0.8 rad at p = 0.5.
        if (this.field_217112_c > 0.0F) {
            // Head's yaw was just zeroed, so this sets it equal to Body's yaw during a swing.
            this.field_78116_c.field_78796_g += this.field_78115_e.field_78796_g;
            float swingEase = 1.0F - this.field_217112_c;
            swingEase *= swingEase;
            swingEase *= swingEase;
            swingEase = 1.0F - swingEase;
            float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
            // Head X is 0 here after the reset, so the factor is -(0 - 0.1) * 0.15 = 0.015, and
            // swingTilt = 0.015 * sin(pπ). At p = 0.5 this is 0.015, so the next line sets Head X
            // to -(0.195 * 0.5 + 0.015) ≈ -0.11 rad.
            float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.field_78116_c.field_78795_f - 0.1F) * 0.15F;
            this.field_78116_c.field_78795_f = (float)(this.field_78116_c.field_78795_f - (swingLift * 0.5D + swingTilt));
            this.field_78116_c.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.8F;
        }
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Each root draws its children with it, so the tail, body blocks and head pieces need no
		// calls of their own. The colour and alpha arguments pass straight through to tint every
		// box.
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		Head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		LeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		BackLeftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		RightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		BackRightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angles rather than adding to them. The constructor uses it for rest
	 * poses and the animation uses it to reset Head.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Both first-person methods have empty bodies, so calling them draws nothing for either hand
	 * side.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
		
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {
		
	}
	
	@Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        // Moves the matrix to Head's pivot, scaled from model units to blocks, and applies Head's
        // current angles, so held items follow the head's swing tilt and roll.
        this.field_78116_c.func_228307_a_(matrixStack);

        matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(90.0F)); // rotate 90° around Z
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(260)); // rotate 260° around X
        // This translation comes after the two rotations, so it moves along the rotated axes.
        // Swapping the order would move the item along the head's unrotated axes instead. 0.125 is
        // two model units.
        matrixStack.func_227861_a_(0.125D, 0.2D, 0.1D);
    }
}
