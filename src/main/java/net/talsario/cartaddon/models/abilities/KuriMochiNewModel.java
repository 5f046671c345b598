/*
 * Builds a biped-based model whose only drawn part is a spinning square frame of boxes with
 * spikes. The constructor hangs four box groups under one body part and puts twenty-four angled
 * pieces under the spikes group. It then installs that body as the biped body so the base pose
 * code reaches it. Each frame setRotationAngles lets the biped logic run, then replaces the body's
 * Z spin and pivot height; render draws only the body hierarchy.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class KuriMochiNewModel<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * Root of every box in this model; its pivot Y and Z rotation are rewritten on every
	 * setRotationAngles call.
	 */
	private final ModelRenderer body;
	private final ModelRenderer longest;
	private final ModelRenderer corners;
	private final ModelRenderer inner;
	private final ModelRenderer spikes;
	/**
	 * Each of these children has its own pivot and rotation, so a box can be tilted about a point
	 * other than the spikes origin.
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
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;

	public KuriMochiNewModel() {
		// Builds the standard biped parts with no inflation; only the body slot is replaced
		// further down.
		super(0.0F);
		// new ModelRenderer(this) copies the model's texture size when it is constructed, so the
		// 256x256 sheet must be set before any part below is created.
		field_78090_t = 256;
		field_78089_u = 256;

		body = new ModelRenderer(this);
		// Only X and Z of this pivot last once animation runs, because setRotationAngles
		// overwrites Y with -22.
		body.func_78793_a(0.0F, 4.0F, 0.0F);
		

		longest = new ModelRenderer(this);
		// The four boxes form a rectangular frame centred on the body pivot: the top box spans x
		// -15..5 plus pivot 5, giving -10..10; the side boxes give x 7..21 and -21..-7; the rows
		// give y -20..-10 and 10..20.
		longest.func_78793_a(5.0F, -15.0F, -2.0F);
		body.func_78792_a(longest);
		longest.func_78784_a(0, 0).func_228303_a_(-15.0F, 25.0F, -5.0F, 20.0F, 10.0F, 14.0F, 0.0F, false);
		longest.func_78784_a(56, 48).func_228303_a_(2.0F, 5.0F, -5.0F, 14.0F, 20.0F, 14.0F, 0.0F, false);
		longest.func_78784_a(0, 48).func_228303_a_(-26.0F, 5.0F, -5.0F, 14.0F, 20.0F, 14.0F, 0.0F, false);
		longest.func_78784_a(0, 24).func_228303_a_(-15.0F, -5.0F, -5.0F, 20.0F, 10.0F, 14.0F, 0.0F, false);

		corners = new ModelRenderer(this);
		// The pivot offsets the boxes into the frame's corners: x -3..5 and 25..33 become -18..-10
		// and 10..18, and likewise for y.
		corners.func_78793_a(-15.0F, -15.0F, -1.0F);
		body.func_78792_a(corners);
		corners.func_78784_a(0, 82).func_228303_a_(25.0F, -3.0F, -5.0F, 8.0F, 8.0F, 12.0F, 0.0F, false);
		corners.func_78784_a(40, 82).func_228303_a_(25.0F, 25.0F, -5.0F, 8.0F, 8.0F, 12.0F, 0.0F, false);
		corners.func_78784_a(80, 82).func_228303_a_(-3.0F, 25.0F, -5.0F, 8.0F, 8.0F, 12.0F, 0.0F, false);
		corners.func_78784_a(0, 102).func_228303_a_(-3.0F, -3.0F, -5.0F, 8.0F, 8.0F, 12.0F, 0.0F, false);

		inner = new ModelRenderer(this);
		// Small bars and two 14-wide plates form an inner square: the plates land at y -10..-7 and
		// 7..10 and span x -7..7 once the pivot (1, 9) is added.
		inner.func_78793_a(1.0F, 9.0F, -3.0F);
		body.func_78792_a(inner);
		inner.func_78784_a(40, 122).func_228303_a_(3.0F, -16.0F, -4.0F, 3.0F, 3.0F, 14.0F, 0.0F, false);
		inner.func_78784_a(74, 122).func_228303_a_(-8.0F, -16.0F, -4.0F, 3.0F, 3.0F, 14.0F, 0.0F, false);
		inner.func_78784_a(124, 0).func_228303_a_(-8.0F, -5.0F, -4.0F, 3.0F, 3.0F, 14.0F, 0.0F, false);
		inner.func_78784_a(124, 17).func_228303_a_(3.0F, -5.0F, -4.0F, 3.0F, 3.0F, 14.0F, 0.0F, false);
		inner.func_78784_a(68, 18).func_228303_a_(-8.0F, -19.0F, -4.0F, 14.0F, 3.0F, 14.0F, 0.0F, false);
		inner.func_78784_a(68, 0).func_228303_a_(-8.0F, -2.0F, -4.0F, 14.0F, 3.0F, 14.0F, 0.0F, false);

		spikes = new ModelRenderer(this);
		// With pivot y 20, the top spike covers y -34..-20 and the bottom spike 20..34, while the
		// side spikes cover x 21..35 and -35..-21, so each spike starts right at the frame's edge.
		spikes.func_78793_a(0.0F, 20.0F, 0.0F);
		body.func_78792_a(spikes);
		spikes.func_78784_a(158, 13).func_228303_a_(-2.0F, -54.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		spikes.func_78784_a(160, 73).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, 0.0F, false);
		spikes.func_78784_a(68, 36).func_228303_a_(21.0F, -22.0F, -2.0F, 14.0F, 4.0F, 4.0F, 0.0F, false);
		spikes.func_78784_a(108, 136).func_228303_a_(-35.0F, -22.0F, -2.0F, 14.0F, 4.0F, 4.0F, 0.0F, false);

		// Each rotation turns about the child's own pivot, given in spikes space, in radians:
		// 0.1309 is about 7.5 degrees, 0.1745 about 10 and 0.0436 about 2.5. Pieces come in
		// mirrored pairs, such as this one at x 20 with -0.1309 and cube_r4 at x -20 with +0.1309.
		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(20.0F, -27.0F, 1.0F);
		spikes.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.0F, -0.1309F);
		cube_r1.func_78784_a(160, 103).func_228303_a_(0.0F, -1.5F, -2.5F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(20.0F, -13.0F, 1.0F);
		spikes.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 0.1309F);
		cube_r2.func_78784_a(160, 109).func_228303_a_(0.0F, -1.5F, -2.5F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-20.0F, -13.0F, 1.0F);
		spikes.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, 0.0F, -0.1309F);
		// The box starts at x -8, so it reaches toward -x from its pivot and mirrors cube_r2's box
		// at 0..8.
		cube_r3.func_78784_a(160, 97).func_228303_a_(-8.0F, -1.5F, -2.5F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(-20.0F, -27.0F, 1.0F);
		spikes.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, 0.1309F);
		cube_r4.func_78784_a(160, 91).func_228303_a_(-8.0F, -1.5F, -2.5F, 8.0F, 3.0F, 3.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		// One Y tilt is shared by two boxes 24 units apart in y, so a single pivot places an upper
		// and a lower piece that reach toward +z.
		cube_r5.func_78793_a(-6.0F, -32.0F, 6.0F);
		spikes.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, -0.1745F, 0.0F);
		cube_r5.func_78784_a(0, 142).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);
		cube_r5.func_78784_a(26, 152).func_228303_a_(-2.0F, 22.0F, 0.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(6.0F, -32.0F, 6.0F);
		spikes.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 0.0F, 0.1745F, 0.0F);
		cube_r6.func_78784_a(92, 144).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);
		cube_r6.func_78784_a(144, 149).func_228303_a_(-2.0F, 22.0F, 0.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, -33.0F, 7.0F);
		spikes.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.0436F, 0.0F, 0.0F);
		cube_r7.func_78784_a(112, 56).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 16.0F, 0.0F, false);

		cube_r8 = new ModelRenderer(this);
		// The two boxes sit 26 units apart in x (-2 and -28), so each pair shares one X tilt about
		// a single pivot.
		cube_r8.func_78793_a(13.0F, -26.0F, 6.0F);
		spikes.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.1745F, 0.0F, 0.0F);
		cube_r8.func_78784_a(118, 144).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);
		cube_r8.func_78784_a(40, 139).func_228303_a_(-28.0F, -2.0F, 0.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(13.0F, -14.0F, 6.0F);
		spikes.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.1745F, 0.0F, 0.0F);
		cube_r9.func_78784_a(144, 136).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);
		cube_r9.func_78784_a(66, 139).func_228303_a_(-28.0F, -2.0F, 0.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(14.0F, -20.0F, 7.0F);
		spikes.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0436F, 0.0F);
		cube_r10.func_78784_a(0, 122).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 16.0F, 0.0F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-14.0F, -20.0F, 7.0F);
		spikes.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.0F, -0.0436F, 0.0F);
		cube_r11.func_78784_a(120, 116).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 16.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(0.0F, -7.0F, 7.0F);
		spikes.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, -0.0436F, 0.0F, 0.0F);
		cube_r12.func_78784_a(112, 36).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 16.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		// From here to cube_r20 the back pieces are repeated on the front. The pivots sit at z -7
		// and the boxes start at z -9 or -16 so they reach toward -z. The signs are flipped
		// against the back counterparts, for example +0.1745 on cube_r8 and -0.1745 here.
		cube_r13.func_78793_a(13.0F, -26.0F, -7.0F);
		spikes.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.1745F, 0.0F, 0.0F);
		cube_r13.func_78784_a(152, 34).func_228303_a_(-2.0F, -2.0F, -9.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);
		cube_r13.func_78784_a(0, 155).func_228303_a_(-27.0F, -2.0F, -9.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(13.0F, -14.0F, -7.0F);
		spikes.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.1745F, 0.0F, 0.0F);
		cube_r14.func_78784_a(152, 47).func_228303_a_(-2.0F, -2.0F, -9.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);
		cube_r14.func_78784_a(78, 157).func_228303_a_(-27.0F, -2.0F, -9.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(14.0F, -20.0F, -7.0F);
		spikes.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, -0.0436F, 0.0F);
		cube_r15.func_78784_a(120, 76).func_228303_a_(-2.0F, -2.0F, -16.0F, 4.0F, 4.0F, 16.0F, 0.0F, false);

		cube_r16 = new ModelRenderer(this);
		cube_r16.func_78793_a(-13.0F, -20.0F, -7.0F);
		spikes.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.0436F, 0.0F);
		cube_r16.func_78784_a(120, 96).func_228303_a_(-2.0F, -2.0F, -16.0F, 4.0F, 4.0F, 16.0F, 0.0F, false);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(6.0F, -8.0F, -7.0F);
		spikes.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, 0.0F, -0.1745F, 0.0F);
		cube_r17.func_78784_a(52, 152).func_228303_a_(-2.0F, -2.0F, -9.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);
		cube_r17.func_78784_a(104, 157).func_228303_a_(-2.0F, -26.0F, -9.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(-6.0F, -8.0F, -7.0F);
		spikes.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0F, 0.1745F, 0.0F);
		cube_r18.func_78784_a(152, 60).func_228303_a_(-2.0F, -2.0F, -9.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);
		cube_r18.func_78784_a(158, 0).func_228303_a_(-2.0F, -26.0F, -9.0F, 4.0F, 4.0F, 9.0F, 0.0F, false);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.0F, -7.0F, -7.0F);
		spikes.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.0436F, 0.0F, 0.0F);
		cube_r19.func_78784_a(80, 102).func_228303_a_(-2.0F, -2.0F, -16.0F, 4.0F, 4.0F, 16.0F, 0.0F, false);

		cube_r20 = new ModelRenderer(this);
		cube_r20.func_78793_a(0.0F, -33.0F, -7.0F);
		spikes.func_78792_a(cube_r20);
		setRotationAngle(cube_r20, -0.0436F, 0.0F, 0.0F);
		cube_r20.func_78784_a(40, 102).func_228303_a_(-2.0F, -2.0F, -16.0F, 4.0F, 4.0F, 16.0F, 0.0F, false);

		cube_r21 = new ModelRenderer(this);
		// Short 3x8x3 pieces sit at x ±7 beside the vertical spikes and are tilted ±0.1309 about
		// Z. The upper pair's boxes run y -8..0 (toward -y) and the lower pair's run 0..8.
		cube_r21.func_78793_a(7.0F, -39.0F, 0.0F);
		spikes.func_78792_a(cube_r21);
		setRotationAngle(cube_r21, 0.0F, 0.0F, 0.1309F);
		cube_r21.func_78784_a(160, 115).func_228303_a_(-1.5F, -8.0F, -1.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r22 = new ModelRenderer(this);
		cube_r22.func_78793_a(-7.0F, -39.0F, 0.0F);
		spikes.func_78792_a(cube_r22);
		setRotationAngle(cube_r22, 0.0F, 0.0F, -0.1309F);
		cube_r22.func_78784_a(142, 162).func_228303_a_(-1.5F, -8.0F, -1.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r23 = new ModelRenderer(this);
		cube_r23.func_78793_a(7.0F, -1.0F, 0.0F);
		spikes.func_78792_a(cube_r23);
		setRotationAngle(cube_r23, 0.0F, 0.0F, -0.1309F);
		cube_r23.func_78784_a(130, 157).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);

		cube_r24 = new ModelRenderer(this);
		cube_r24.func_78793_a(-7.0F, -1.0F, 0.0F);
		spikes.func_78792_a(cube_r24);
		setRotationAngle(cube_r24, 0.0F, 0.0F, 0.1309F);
		cube_r24.func_78784_a(108, 122).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 8.0F, 3.0F, 0.0F, false);
		
		// This makes the base biped pose logic and anything reading the biped body act on this
		// hierarchy instead of the default torso.
		super.field_78115_e = body;

		
	}

	

	
	
	@Override
	public void func_225597_a_(T livingEntity, float limbSwing, float limbSwingAmount, float ageInTicks, float netbodyYaw, float bodyPitch) {
		// The super call comes first so its body pose is applied before the spin overrides it. The
		// spin is (ageInTicks * 0.5) % 2π: for ageInTicks 20 that is 10 rad, which becomes about
		// 3.717 rad, one full turn every ~12.57 ticks. Java's float % keeps the dividend's sign,
		// so a negative age gives a negative angle.
		super.func_225597_a_(livingEntity, limbSwing, limbSwingAmount, ageInTicks, netbodyYaw, bodyPitch);
		
		// Spin the body continuously around its Z axis
		this.body.field_78808_h = ageInTicks * 0.5F % 6.28318548F;
		// This fixed pivot replaces the constructor's 4.0 every frame, so the spin always turns
		// about a point 22 units toward -y.
		this.body.field_78797_d = -22F;
	}
	
	
	@Override
	public void func_225598_a_(MatrixStack matrix, IVertexBuilder iVertexBuilder, int startOfLight, int endofLight, float pRed, float pGreen, float pBlue, float pOpacity) {
		// Only the body tree is drawn, so the default biped head, arms and legs never appear. The
		// two ints are passed through as packed light and overlay, in that order.
		body.func_228309_a_(matrix, iVertexBuilder, startOfLight, endofLight, pRed, pGreen, pBlue, pOpacity);
		// This clears the right arm's visibility flag after drawing; the flag stays on that shared
		// part for later readers.
		field_178723_h.field_78806_j = false;
	}
	
	
	
	/**
	 * All three angles are overwritten in radians; the constructor calls this for each tilted
	 * piece.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
