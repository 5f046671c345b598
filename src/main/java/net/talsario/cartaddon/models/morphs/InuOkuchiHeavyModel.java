/*
 * Builds a humanoid-shaped morph model as a tree of parts (a head carrying ears, a mane and horns;
 * a body carrying a tail and cloud-shaped pieces; two arms; two legs) and poses it from the
 * entity's state each frame. The constructor builds the tree once. func_225597_a_ then rewrites
 * angles and offsets on the part fields according to flight, swimming, crouching, sprinting,
 * movement and the attack swing. func_225598_a_ draws the six root parts, which carry their
 * children with them. The first-person methods draw a single arm or leg after applying their own
 * offsets. Values written by the pose method stay in the part fields until a later call overwrites
 * them.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3f;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * Part fields are final and created only in the constructor; after that, the code changes only
 * their angle and offset fields.
 */
public class InuOkuchiHeavyModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer head;
	/**
	 * Each field ending in Hat is a child of the part it is named after. It repeats that part's
	 * boxes at the same place with 0.25 in the seventh float slot instead of 0.0, forming a second
	 * shell around the first.
	 */
	private final ModelRenderer headHat;
	private final ModelRenderer leftEar;
	/**
	 * cube_r1 through cube_r31 each exist to carry boxes under a fixed rotation set once in the
	 * constructor; their parents are fixed by the func_78792_a calls there.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer rightEar;
	private final ModelRenderer cube_r2;
	/**
	 * The mane parts (mane, cube_r3 to cube_r6, maneHat, cube_r7 to cube_r10) hang from the head,
	 * so they follow its yaw and pitch.
	 */
	private final ModelRenderer mane;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer maneHat;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer horn;
	private final ModelRenderer cube_r11;
	private final ModelRenderer body;
	private final ModelRenderer tail;
	private final ModelRenderer tailHat;
	/**
	 * clouds and cloudsHat, with cube_r12 to cube_r27, hang from the body rather than the head.
	 */
	private final ModelRenderer clouds;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;
	private final ModelRenderer cube_r16;
	private final ModelRenderer cube_r17;
	private final ModelRenderer cube_r18;
	private final ModelRenderer cube_r19;
	private final ModelRenderer cloudsHat;
	private final ModelRenderer cube_r20;
	private final ModelRenderer cube_r21;
	private final ModelRenderer cube_r22;
	private final ModelRenderer cube_r23;
	private final ModelRenderer cube_r24;
	private final ModelRenderer cube_r25;
	private final ModelRenderer cube_r26;
	private final ModelRenderer cube_r27;
	private final ModelRenderer bodyHat;
	private final ModelRenderer leftArm;
	private final ModelRenderer leftArmHat;
	private final ModelRenderer rightArm;
	private final ModelRenderer rightArmHat;
	private final ModelRenderer rightLeg;
	private final ModelRenderer cube_r28;
	private final ModelRenderer rightLegHat;
	private final ModelRenderer cube_r29;
	private final ModelRenderer leftLeg;
	private final ModelRenderer cube_r30;
	private final ModelRenderer leftLegHat;
	private final ModelRenderer cube_r31;

	public InuOkuchiHeavyModel() {
		super(0.0f);
		// Both values are set to 256 before any part is created, and the texture offsets used
		// below all stay under 256.
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, -22.0F, -2.5F);
		// The 9x9x9 box spans x and z from -4.5 to 4.5 around the head's point and rises 9 units
		// above it.
		this.head.func_78784_a(143, 97).func_228303_a_(-4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F, 0.0F, false);

		this.headHat = new ModelRenderer(this);
		this.headHat.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.headHat);
		this.headHat.func_78784_a(1, 145).func_228303_a_(-4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F, 0.25F, false);
		// This 3x2x2 box sits at z -6 to -4, just in front of the head box's front face at z -4.5.
		this.headHat.func_78784_a(0, 0).func_228303_a_(-1.5F, -3.0F, -6.0F, 3.0F, 2.0F, 2.0F, 0.0F, false);

		this.leftEar = new ModelRenderer(this);
		this.leftEar.func_78793_a(-5.0F, -5.0F, -1.5F);
		this.head.func_78792_a(this.leftEar);

		// The ear planes have zero depth. Left: (-5,-5,-1.5) plus (9.5,0,0) puts the plane at x
		// 4.5. Right: (-4.5,-6,-2.5) plus (0,1,1) puts it at x -4.5, y -5, z -1.5. The two ears
		// mirror across the head with opposite 0.0873 rad (about 5 degree) turns.
		this.cube_r1 = new ModelRenderer(this);
		this.cube_r1.func_78793_a(9.5F, 0.0F, 0.0F);
		this.leftEar.func_78792_a(this.cube_r1);
		this.setRotationAngle(this.cube_r1, 0.0F, -0.0873F, 0.0F);
		this.cube_r1.func_78784_a(142, 116).func_228303_a_(0.0F, -7.0F, 0.0F, 10.0F, 10.0F, 0.0F, 0.0F, false);

		this.rightEar = new ModelRenderer(this);
		this.rightEar.func_78793_a(-4.5F, -6.0F, -2.5F);
		this.head.func_78792_a(this.rightEar);

		this.cube_r2 = new ModelRenderer(this);
		this.cube_r2.func_78793_a(0.0F, 1.0F, 1.0F);
		this.rightEar.func_78792_a(this.cube_r2);
		this.setRotationAngle(this.cube_r2, 0.0F, 0.0873F, 0.0F);
		this.cube_r2.func_78784_a(200, 134).func_228303_a_(-10.0F, -7.0F, 0.0F, 10.0F, 10.0F, 0.0F, 0.0F, false);

		this.mane = new ModelRenderer(this);
		// The mane's own 0.1309 rad tilt set here is overwritten every frame by func_225597_a_,
		// which assigns mane.field_78795_f in each movement branch.
		this.mane.func_78793_a(0.0F, -2.4441F, 6.1251F);
		this.head.func_78792_a(this.mane);
		this.setRotationAngle(this.mane, 0.1309F, 0.0F, 0.0F);

		// cube_r3 to cube_r6 and the maneHat children pair up with identical pivots and rotations:
		// r3 with r9, r4 with r8, r5 with r7, r6 with r10. Changing one member of a pair without
		// the other separates the shell from the mane.
		this.cube_r3 = new ModelRenderer(this);
		this.cube_r3.func_78793_a(-1.0F, 12.9441F, 18.8749F);
		this.mane.func_78792_a(this.cube_r3);
		this.setRotationAngle(this.cube_r3, -0.7854F, 0.0F, 0.0F);
		this.cube_r3.func_78784_a(126, 126).func_228303_a_(-5.0F, -2.5F, -6.5F, 12.0F, 10.0F, 8.0F, 0.0F, false);

		this.cube_r4 = new ModelRenderer(this);
		this.cube_r4.func_78793_a(1.0F, 4.9441F, 6.8749F);
		this.mane.func_78792_a(this.cube_r4);
		this.setRotationAngle(this.cube_r4, -0.7854F, 0.0F, 0.0F);
		this.cube_r4.func_78784_a(0, 70).func_228303_a_(-9.0F, -7.5F, -6.5F, 16.0F, 15.0F, 15.0F, 0.0F, false);

		this.cube_r5 = new ModelRenderer(this);
		this.cube_r5.func_78793_a(1.0F, 0.9441F, 3.8749F);
		this.mane.func_78792_a(this.cube_r5);
		this.setRotationAngle(this.cube_r5, -0.4363F, 0.0F, 0.0F);
		this.cube_r5.func_78784_a(70, 30).func_228303_a_(-8.0F, -7.5F, -5.5F, 14.0F, 13.0F, 13.0F, 0.0F, false);

		this.cube_r6 = new ModelRenderer(this);
		this.cube_r6.func_78793_a(0.0F, -3.0559F, -0.1251F);
		this.mane.func_78792_a(this.cube_r6);
		this.setRotationAngle(this.cube_r6, -0.0873F, 0.0F, 0.0F);
		this.cube_r6.func_78784_a(124, 53).func_228303_a_(-6.0F, -5.5F, -5.5F, 12.0F, 11.0F, 11.0F, 0.0F, false);

		this.maneHat = new ModelRenderer(this);
		this.maneHat.func_78793_a(0.0F, 0.0F, 0.0F);
		this.mane.func_78792_a(this.maneHat);

		this.cube_r7 = new ModelRenderer(this);
		this.cube_r7.func_78793_a(1.0F, 0.9441F, 3.8749F);
		this.maneHat.func_78792_a(this.cube_r7);
		this.setRotationAngle(this.cube_r7, -0.4363F, 0.0F, 0.0F);
		this.cube_r7.func_78784_a(70, 56).func_228303_a_(-8.0F, -7.5F, -5.5F, 14.0F, 13.0F, 13.0F, 0.25F, false);

		this.cube_r8 = new ModelRenderer(this);
		this.cube_r8.func_78793_a(1.0F, 4.9441F, 6.8749F);
		this.maneHat.func_78792_a(this.cube_r8);
		this.setRotationAngle(this.cube_r8, -0.7854F, 0.0F, 0.0F);
		this.cube_r8.func_78784_a(70, 0).func_228303_a_(-9.0F, -7.5F, -6.5F, 16.0F, 15.0F, 15.0F, 0.25F, false);

		this.cube_r9 = new ModelRenderer(this);
		this.cube_r9.func_78793_a(-1.0F, 12.9441F, 18.8749F);
		this.maneHat.func_78792_a(this.cube_r9);
		this.setRotationAngle(this.cube_r9, -0.7854F, 0.0F, 0.0F);
		this.cube_r9.func_78784_a(132, 0).func_228303_a_(-5.0F, -2.5F, -6.5F, 12.0F, 10.0F, 8.0F, 0.25F, false);

		this.cube_r10 = new ModelRenderer(this);
		this.cube_r10.func_78793_a(0.0F, -3.0559F, -0.1251F);
		this.maneHat.func_78792_a(this.cube_r10);
		this.setRotationAngle(this.cube_r10, -0.0873F, 0.0F, 0.0F);
		this.cube_r10.func_78784_a(124, 75).func_228303_a_(-6.0F, -5.5F, -5.5F, 12.0F, 11.0F, 11.0F, 0.25F, false);

		this.horn = new ModelRenderer(this);
		this.horn.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.horn);
		// The two 3x3x3 bases span x -4 to -1 and 1 to 4. cube_r11's pivot at x -2.5 places its
		// 2-wide spikes at -3.5 to -1.5 and 1.5 to 3.5, centred on each base.
		this.horn.func_78784_a(0, 35).func_228303_a_(-4.0F, -11.0F, -4.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);
		this.horn.func_78784_a(0, 35).func_228303_a_(1.0F, -11.0F, -4.0F, 3.0F, 3.0F, 3.0F, 0.0F, false);

		this.cube_r11 = new ModelRenderer(this);
		this.cube_r11.func_78793_a(-2.5F, -10.0F, -2.5F);
		this.horn.func_78792_a(this.cube_r11);
		this.setRotationAngle(this.cube_r11, -0.0873F, 0.0F, 0.0F);
		this.cube_r11.func_78784_a(0, 8).func_228303_a_(-1.0F, -8.5F, -1.0F, 2.0F, 8.0F, 2.0F, 0.0F, false);
		this.cube_r11.func_78784_a(8, 8).func_228303_a_(4.0F, -8.5F, -1.0F, 2.0F, 8.0F, 2.0F, 0.0F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, -6.0F, -0.5F);
		// The upper box spans y -16 to -2 around the body's point, and the narrower lower box
		// continues from -2 down to 9.
		this.body.func_78784_a(62, 82).func_228303_a_(-9.0F, -16.0F, -3.5F, 18.0F, 14.0F, 7.0F, 0.0F, false);
		this.body.func_78784_a(126, 144).func_228303_a_(-7.0F, -2.0F, -2.5F, 14.0F, 11.0F, 5.0F, 0.0F, false);

		// The tail's four boxes run back along +z in segments: -2 to 2, 2 to 7, 7 to 25 and 25 to
		// 32. The widest box, 17 units, is the third. The -0.3491 rad (about 20 degree) tilt is
		// restored by func_225597_a_ on every call.
		this.tail = new ModelRenderer(this);
		this.tail.func_78793_a(0.25F, 6.5F, 4.5F);
		this.body.func_78792_a(this.tail);
		this.setRotationAngle(this.tail, -0.3491F, 0.0F, 0.0F);
		this.tail.func_78784_a(180, 193).func_228303_a_(-4.75F, -4.5F, -2.0F, 9.0F, 9.0F, 4.0F, 0.0F, false);
		this.tail.func_78784_a(110, 160).func_228303_a_(-6.75F, -6.5F, 2.0F, 13.0F, 13.0F, 5.0F, 0.0F, false);
		this.tail.func_78784_a(0, 0).func_228303_a_(-8.75F, -8.5F, 7.0F, 17.0F, 17.0F, 18.0F, 0.0F, false);
		this.tail.func_78784_a(46, 126).func_228303_a_(-6.75F, -6.5F, 25.0F, 13.0F, 13.0F, 7.0F, 0.0F, false);

		this.tailHat = new ModelRenderer(this);
		this.tailHat.func_78793_a(0.0F, 0.0F, 0.0F);
		this.tail.func_78792_a(this.tailHat);

		this.tailHat.func_78784_a(194, 54).func_228303_a_(-4.75F, -4.5F, -2.0F, 9.0F, 9.0F, 4.0F, 0.25F, false);
		this.tailHat.func_78784_a(166, 116).func_228303_a_(-6.75F, -6.5F, 2.0F, 13.0F, 13.0F, 5.0F, 0.25F, false);
		this.tailHat.func_78784_a(0, 35).func_228303_a_(-8.75F, -8.5F, 7.0F, 17.0F, 17.0F, 18.0F, 0.25F, false);
		this.tailHat.func_78784_a(86, 126).func_228303_a_(-6.75F, -6.5F, 25.0F, 13.0F, 13.0F, 7.0F, 0.25F, false);

		// The clouds pivot is 30 units below the body's point, so the boxes use large negative y
		// values. The top box at -69 ends up at y -39 relative to the body's point.
		this.clouds = new ModelRenderer(this);
		this.clouds.func_78793_a(0.0F, 30.0F, -2.5F);
		this.body.func_78792_a(this.clouds);
		this.clouds.func_78784_a(132, 18).func_228303_a_(-6.0F, -69.0F, 10.0F, 12.0F, 5.0F, 5.0F, 0.0F, false);

		// The cloud pieces come in pairs at plus and minus x with opposite y angles (r12/r13,
		// r14/r15, r16/r19, r17/r18). The x angle of r12 (0.3491) differs from r13 (0.3927).
		this.cube_r12 = new ModelRenderer(this);
		this.cube_r12.func_78793_a(9.0F, -65.5F, 10.5F);
		this.clouds.func_78792_a(this.cube_r12);
		this.setRotationAngle(this.cube_r12, 0.3491F, 0.3054F, 0.0F);
		this.cube_r12.func_78784_a(0, 181).func_228303_a_(-6.0F, -2.5F, -2.5F, 12.0F, 5.0F, 5.0F, 0.0F, false);

		this.cube_r13 = new ModelRenderer(this);
		this.cube_r13.func_78793_a(-9.0F, -65.5F, 10.5F);
		this.clouds.func_78792_a(this.cube_r13);
		this.setRotationAngle(this.cube_r13, 0.3927F, -0.3054F, 0.0F);
		this.cube_r13.func_78784_a(166, 134).func_228303_a_(-6.0F, -2.5F, -2.5F, 12.0F, 5.0F, 5.0F, 0.0F, false);

		this.cube_r14 = new ModelRenderer(this);
		this.cube_r14.func_78793_a(-13.5F, -62.5F, 5.0F);
		this.clouds.func_78792_a(this.cube_r14);
		this.setRotationAngle(this.cube_r14, 0.6545F, 0.1745F, 0.0F);
		this.cube_r14.func_78784_a(172, 0).func_228303_a_(-2.5F, -2.5F, -5.0F, 5.0F, 5.0F, 10.0F, 0.0F, false);

		this.cube_r15 = new ModelRenderer(this);
		this.cube_r15.func_78793_a(13.5F, -62.5F, 5.0F);
		this.clouds.func_78792_a(this.cube_r15);
		this.setRotationAngle(this.cube_r15, 0.6545F, -0.1745F, 0.0F);
		this.cube_r15.func_78784_a(170, 78).func_228303_a_(-2.5F, -2.5F, -5.0F, 5.0F, 5.0F, 10.0F, 0.0F, false);

		this.cube_r16 = new ModelRenderer(this);
		this.cube_r16.func_78793_a(14.0F, -54.0F, -2.0F);
		this.clouds.func_78792_a(this.cube_r16);
		this.setRotationAngle(this.cube_r16, 0.9163F, 0.3054F, 0.0F);
		this.cube_r16.func_78784_a(0, 163).func_228303_a_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 14.0F, 0.0F, false);

		this.cube_r17 = new ModelRenderer(this);
		this.cube_r17.func_78793_a(14.5F, -39.5F, -5.0F);
		this.clouds.func_78792_a(this.cube_r17);
		this.setRotationAngle(this.cube_r17, 1.7017F, 0.2618F, -0.2182F);
		this.cube_r17.func_78784_a(96, 103).func_228303_a_(-1.5F, -1.5F, -10.0F, 3.0F, 3.0F, 20.0F, 0.0F, false);

		this.cube_r18 = new ModelRenderer(this);
		this.cube_r18.func_78793_a(-14.5F, -39.5F, -5.0F);
		this.clouds.func_78792_a(this.cube_r18);
		this.setRotationAngle(this.cube_r18, 1.7017F, -0.2618F, 0.2182F);
		this.cube_r18.func_78784_a(50, 103).func_228303_a_(-1.5F, -1.5F, -10.0F, 3.0F, 3.0F, 20.0F, 0.0F, false);

		this.cube_r19 = new ModelRenderer(this);
		this.cube_r19.func_78793_a(-14.0F, -54.0F, -2.0F);
		this.clouds.func_78792_a(this.cube_r19);
		this.setRotationAngle(this.cube_r19, 0.9163F, -0.3054F, 0.0F);
		this.cube_r19.func_78784_a(146, 160).func_228303_a_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 14.0F, 0.0F, false);

		// cloudsHat sits at the clouds' own point. cube_r20 to cube_r27 repeat cube_r12 to
		// cube_r19 in order, with the same pivots and angles.
		this.cloudsHat = new ModelRenderer(this);
		this.cloudsHat.func_78793_a(0.0F, 0.0F, 0.0F);
		this.clouds.func_78792_a(this.cloudsHat);
		this.cloudsHat.func_78784_a(34, 182).func_228303_a_(-6.0F, -69.0F, 10.0F, 12.0F, 5.0F, 5.0F, 0.25F, false);

		this.cube_r20 = new ModelRenderer(this);
		this.cube_r20.func_78793_a(9.0F, -65.5F, 10.5F);
		this.cloudsHat.func_78792_a(this.cube_r20);
		this.setRotationAngle(this.cube_r20, 0.3491F, 0.3054F, 0.0F);
		this.cube_r20.func_78784_a(182, 160).func_228303_a_(-6.0F, -2.5F, -2.5F, 12.0F, 5.0F, 5.0F, 0.25F, false);

		this.cube_r21 = new ModelRenderer(this);
		this.cube_r21.func_78793_a(-9.0F, -65.5F, 10.5F);
		this.cloudsHat.func_78792_a(this.cube_r21);
		this.setRotationAngle(this.cube_r21, 0.3927F, -0.3054F, 0.0F);
		this.cube_r21.func_78784_a(68, 182).func_228303_a_(-6.0F, -2.5F, -2.5F, 12.0F, 5.0F, 5.0F, 0.25F, false);

		this.cube_r22 = new ModelRenderer(this);
		this.cube_r22.func_78793_a(-13.5F, -62.5F, 5.0F);
		this.cloudsHat.func_78792_a(this.cube_r22);
		this.setRotationAngle(this.cube_r22, 0.6545F, 0.1745F, 0.0F);
		this.cube_r22.func_78784_a(180, 178).func_228303_a_(-2.5F, -2.5F, -5.0F, 5.0F, 5.0F, 10.0F, 0.25F, false);

		this.cube_r23 = new ModelRenderer(this);
		this.cube_r23.func_78793_a(13.5F, -62.5F, 5.0F);
		this.cloudsHat.func_78792_a(this.cube_r23);
		this.setRotationAngle(this.cube_r23, 0.6545F, -0.1745F, 0.0F);
		this.cube_r23.func_78784_a(180, 93).func_228303_a_(-2.5F, -2.5F, -5.0F, 5.0F, 5.0F, 10.0F, 0.25F, false);

		this.cube_r24 = new ModelRenderer(this);
		this.cube_r24.func_78793_a(14.0F, -54.0F, -2.0F);
		this.cloudsHat.func_78792_a(this.cube_r24);
		this.setRotationAngle(this.cube_r24, 0.9163F, 0.3054F, 0.0F);
		this.cube_r24.func_78784_a(72, 164).func_228303_a_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 14.0F, 0.25F, false);

		this.cube_r25 = new ModelRenderer(this);
		this.cube_r25.func_78793_a(14.5F, -39.5F, -5.0F);
		this.cloudsHat.func_78792_a(this.cube_r25);
		this.setRotationAngle(this.cube_r25, 1.7017F, 0.2618F, -0.2182F);
		this.cube_r25.func_78784_a(124, 30).func_228303_a_(-1.5F, -1.5F, -10.0F, 3.0F, 3.0F, 20.0F, 0.25F, false);

		this.cube_r26 = new ModelRenderer(this);
		this.cube_r26.func_78793_a(-14.5F, -39.5F, -5.0F);
		this.cloudsHat.func_78792_a(this.cube_r26);
		this.setRotationAngle(this.cube_r26, 1.7017F, -0.2618F, 0.2182F);
		this.cube_r26.func_78784_a(0, 121).func_228303_a_(-1.5F, -1.5F, -10.0F, 3.0F, 3.0F, 20.0F, 0.25F, false);

		this.cube_r27 = new ModelRenderer(this);
		this.cube_r27.func_78793_a(-14.0F, -54.0F, -2.0F);
		this.cloudsHat.func_78792_a(this.cube_r27);
		this.setRotationAngle(this.cube_r27, 0.9163F, -0.3054F, 0.0F);
		this.cube_r27.func_78784_a(36, 164).func_228303_a_(-2.0F, -2.0F, -7.0F, 4.0F, 4.0F, 14.0F, 0.25F, false);

		// bodyHat is moved back 1.5 in z, so its boxes use z -2 and -1. That lands them at -3.5
		// and -2.5, the same z as the body boxes they cover.
		this.bodyHat = new ModelRenderer(this);
		this.bodyHat.func_78793_a(0.0F, 0.0F, -1.5F);
		this.body.func_78792_a(this.bodyHat);
		this.bodyHat.func_78784_a(0, 100).func_228303_a_(-9.0F, -16.0F, -2.0F, 18.0F, 14.0F, 7.0F, 0.25F, false);
		this.bodyHat.func_78784_a(164, 144).func_228303_a_(-7.0F, -2.0F, -1.0F, 14.0F, 11.0F, 5.0F, 0.25F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(9.0F, -17.75F, -0.5F);
		this.leftArm.func_78784_a(232, 0).func_228303_a_(0.0F, -3.25F, -3.0F, 6.0F, 25.0F, 6.0F, 0.0F, false);
		// This zero-width 18x7 panel stands at x 3, the middle of the 6-wide arm box.
		this.leftArm.func_78784_a(200, 67).func_228303_a_(3.0F, 3.75F, 2.5F, 0.0F, 18.0F, 7.0F, 0.0F, false);

		this.leftArmHat = new ModelRenderer(this);
		// Offset (0.5,-1,0.5) plus box origin (-0.5,-2.25,-3.5) gives (0,-3.25,-3), exactly the
		// arm box's origin.
		this.leftArmHat.func_78793_a(0.5F, -1.0F, 0.5F);
		this.leftArm.func_78792_a(this.leftArmHat);
		this.leftArmHat.func_78784_a(232, 32).func_228303_a_(-0.5F, -2.25F, -3.5F, 6.0F, 25.0F, 6.0F, 0.25F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-9.0F, -17.75F, -0.5F);
		this.rightArm.func_78784_a(232, 111).func_228303_a_(-6.0F, -3.25F, -3.0F, 6.0F, 25.0F, 6.0F, 0.0F, false);
		this.rightArm.func_78784_a(200, 67).func_228303_a_(-3.0F, 3.75F, 1.5F, 0.0F, 18.0F, 7.0F, 0.0F, false);

		this.rightArmHat = new ModelRenderer(this);
		// Offset (-0.5,-1,0.5) plus (-5.5,-2.25,-3.5) gives (-6,-3.25,-3), matching the right arm
		// box.
		this.rightArmHat.func_78793_a(-0.5F, -1.0F, 0.5F);
		this.rightArm.func_78792_a(this.rightArmHat);
		this.rightArmHat.func_78784_a(232, 150).func_228303_a_(-5.5F, -2.25F, -3.5F, 6.0F, 25.0F, 6.0F, 0.25F, false);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-5.0F, 2.751F, -0.2282F);
		// Pivot y 2.751 plus box y 9.249 puts the lower leg box at y 12 to 24 in body space, and
		// cube_r28's pivot lands at y 10.
		this.rightLeg.func_78784_a(102, 202).func_228303_a_(-2.0F, 9.249F, -1.7718F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		this.cube_r28 = new ModelRenderer(this);
		this.cube_r28.func_78793_a(0.0F, 7.249F, -0.2718F);
		this.rightLeg.func_78792_a(this.cube_r28);
		this.setRotationAngle(this.cube_r28, -0.0873F, 0.0F, 0.0F);
		this.cube_r28.func_78784_a(22, 192).func_228303_a_(-3.0F, -7.0F, -2.5F, 6.0F, 13.0F, 5.0F, 0.0F, false);

		this.rightLegHat = new ModelRenderer(this);
		// rightLegHat is offset by (5,21.249,0.2282), and its box origin (-7,-12,-2) adds back to
		// (-2,9.249,-1.7718), the leg box's own origin. cube_r29's (-5,-14,-0.5) likewise adds up
		// to cube_r28's pivot (0,7.249,-0.2718).
		this.rightLegHat.func_78793_a(5.0F, 21.249F, 0.2282F);
		this.rightLeg.func_78792_a(this.rightLegHat);
		this.rightLegHat.func_78784_a(118, 202).func_228303_a_(-7.0F, -12.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.cube_r29 = new ModelRenderer(this);
		this.cube_r29.func_78793_a(-5.0F, -14.0F, -0.5F);
		this.rightLegHat.func_78792_a(this.cube_r29);
		this.setRotationAngle(this.cube_r29, -0.0873F, 0.0F, 0.0F);
		this.cube_r29.func_78784_a(66, 192).func_228303_a_(-3.0F, -7.0F, -2.5F, 6.0F, 13.0F, 5.0F, 0.25F, false);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(5.0F, 2.751F, -0.2282F);
		this.leftLeg.func_78784_a(202, 0).func_228303_a_(-2.0F, 9.249F, -1.7718F, 4.0F, 12.0F, 4.0F, 0.0F, false);

		this.cube_r30 = new ModelRenderer(this);
		this.cube_r30.func_78793_a(0.0F, 7.249F, -0.2718F);
		this.leftLeg.func_78792_a(this.cube_r30);
		this.setRotationAngle(this.cube_r30, -0.0873F, 0.0F, 0.0F);
		this.cube_r30.func_78784_a(0, 191).func_228303_a_(-3.0F, -7.0F, -2.5F, 6.0F, 13.0F, 5.0F, 0.0F, false);

		this.leftLegHat = new ModelRenderer(this);
		// leftLegHat reaches the same result as rightLegHat more directly, with a zero offset and
		// copies of the leg's own coordinates.
		this.leftLegHat.func_78793_a(0.0F, 0.0F, 0.0F);
		this.leftLeg.func_78792_a(this.leftLegHat);
		this.leftLegHat.func_78784_a(202, 108).func_228303_a_(-2.0F, 9.249F, -1.7718F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.cube_r31 = new ModelRenderer(this);
		this.cube_r31.func_78793_a(0.0F, 7.249F, -0.2718F);
		this.leftLegHat.func_78792_a(this.cube_r31);
		this.setRotationAngle(this.cube_r31, -0.0873F, 0.0F, 0.0F);
		this.cube_r31.func_78784_a(44, 192).func_228303_a_(-3.0F, -7.0F, -2.5F, 6.0F, 13.0F, 5.0F, 0.25F, false);

		// Only these six root parts go to the inherited fields; hats, ears, mane, horns, tail and
		// clouds reach the screen as their children.
		this.field_78116_c = this.head;
		this.field_78115_e = this.body;
		this.field_178724_i = this.leftArm;
		this.field_178723_h = this.rightArm;
		this.field_178722_k = this.leftLeg;
		this.field_178721_j = this.rightLeg;
	}

	/**
	 * Runs per frame before drawing. The order matters: head pitch is set first because the attack
	 * swing reads it, and walking angles are set before the swing subtracts from them.
	 */
	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount,
							   float ageInTicks, float netHeadYaw, float headPitch) {
		boolean elytraFlying = entity.func_184599_cB() > 4;
		boolean swimming = entity.func_213314_bj();
		// 0.017453292 is pi/180, so degrees become radians; netHeadYaw 90 gives about 1.571.
		this.head.field_78796_g = netHeadYaw * 0.017453292F;
		if (elytraFlying) {
			this.head.field_78795_f = -0.7853982F;
		} else if (field_205061_a > 0.0F) {
			if (swimming) {
				this.head.field_78795_f = func_205060_a(this.head.field_78795_f, -0.7853982F, field_205061_a);
			} else {
				this.head.field_78795_f = func_205060_a(this.head.field_78795_f, headPitch * 0.017453292F, field_205061_a);
			}
		} else {
			this.head.field_78795_f = headPitch * 0.017453292F;
			// The 0.6 rad cap, about 34 degrees, applies only in this plain branch and not to the
			// flying or field_205061_a cases.
			if(this.head.field_78795_f > 0.6) this.head.field_78795_f = 0.6f;
		}
		float divisor = 1f;
		// divisor is 1, so at limbSwingAmount 1 the arms reach at most 0.4 times the phase value
		// and the legs 0.7. The pi shift pairs rightArm with leftLeg and leftArm with rightLeg, so
		// opposite limbs move together.
		this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / (divisor);
		this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / (divisor);
		this.rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7f * limbSwingAmount / (divisor);
		this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7f * limbSwingAmount / (divisor);
		// When the main-hand value is not empty, the right arm is tipped by a further -0.15 rad.
		if (!entity.func_184614_ca().func_190926_b()) {
			this.rightArm.field_78795_f += -0.15F;
		}
		// Body, arm and head offsets here are adjusted with += and -=, while the leg and head z
		// values are assigned outright.
		if (entity.func_213453_ef()) {
			this.body.field_78795_f = 0.2F;
			this.body.field_78798_e -= 2.0F;
			this.body.field_78797_d += 4.0F;
			this.rightArm.field_78795_f -= 0.3F;
			this.rightArm.field_78798_e -= 6.5F;
			this.rightArm.field_78797_d += 1.5F;
			this.leftArm.field_78795_f -= 0.3F;
			this.leftArm.field_78798_e -= 6.5F;
			this.leftArm.field_78797_d += 1.5F;
			this.rightLeg.field_78798_e = 1.0F;
			this.rightLeg.field_78797_d -= 1.0F;
			this.leftLeg.field_78798_e = 1.0F;
			this.leftLeg.field_78797_d -= 1.0F;
			this.head.field_78798_e = -6.0f;
			this.head.field_78797_d += 8.0f;
		}
		// The idle ear motion has amplitude 0.01 rad with opposite signs, so the ears turn in
		// mirror. The sprint branch below replaces these values.
		this.leftEar.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.6662F) * 0.01f;
		this.rightEar.field_78796_g = -MathHelper.func_76134_b(ageInTicks * 0.6662F) * 0.01f;
		// The tail is reset here because the idle branch sets its y angle and the other branches
		// do not. Without this, a sway left from standing still would persist while moving; the
		// reset also restores the -0.3491 rad tilt that the idle branch keeps.
		this.setRotationAngle(this.tail, -0.3491F, 0.0F, 0.0F);
		if (entity.func_70051_ag()) {
			this.mane.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1f * limbSwingAmount;
			this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2f * limbSwingAmount;
			this.leftEar.field_78796_g = -0.1F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1f * limbSwingAmount;
			this.rightEar.field_78796_g = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1f * limbSwingAmount;
		} else {
			// Moving but not sprinting: mane and tail swing with amplitude 0.05 times
			// limbSwingAmount, half the mane and a quarter of the tail amplitude used when
			// sprinting.
			if (entity.func_213322_ci().func_189985_c() >= 0.01) {
				this.mane.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05f * limbSwingAmount;
				this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05f * limbSwingAmount;
			} else {
				// Standing still: the mane nods up to 0.1 rad and the tail sways sideways up to
				// 0.2 rad, over a period of 2*pi/0.06, about 105 ticks.
				this.mane.field_78795_f = (float) (Math.sin(ageInTicks * 0.06) / 10);
				this.tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5);
			}
		}
		// field_217112_c is copied from the entity before the branch, so it is the value both
		// swing styles read.
		this.field_217112_c = entity.field_70733_aJ;
		// The stats capability decides whether the attack is drawn as a right-leg kick or as the
		// usual right-arm swing.
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		if (this.field_217112_c > 0.0F) {
			if(isBlackLeg){
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
				// Both legs first take the body's yaw. The right leg then takes twice more at the
				// kick's end, three times the body yaw in total.
				this.rightLeg.field_78796_g += this.body.field_78796_g;
				this.leftLeg.field_78796_g += this.body.field_78796_g;
				// swingEase becomes 1-(1-p)^4, an ease-out curve. For example, p=0.5 gives
				// 1-0.0625=0.9375, and then swingLift=sin(0.9375*pi) is about 0.195.
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
				// swingTilt grows as the head pitches up, so the strike aims higher when looking
				// up.
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The right leg's walking angle is discarded. The kick is built from the right
				// arm's walking angle minus 1.5 times swingLift, against 1.2 for the arm swing
				// below.
				this.rightLeg.field_78795_f = (float)(this.rightArm.field_78795_f - (swingLift * 1.5D + swingTilt));
				this.rightLeg.field_78796_g += this.body.field_78796_g * 2.0F;
			}else{
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
				// The right arm's z and x offsets are assigned from the body yaw at scales 12 and
				// 8. This replaces any offset the crouch block added earlier in this call.
				this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
				this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 8.0F;
				// Like the kick's leg, the right arm ends with three times the body yaw: once here
				// and twice more after the swing.
				this.rightArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.leftArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78795_f += this.body.field_78796_g;
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				this.rightArm.field_78795_f = (float)(this.rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
				this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
				// The z roll adds up to -0.4 rad, scaled by the swing progress.
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;
			}
		}
	}

	/**
	 * Draws only the six roots, and their children come with them. A new root part must be added
	 * here to be drawn.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * All three angles are overwritten, so a caller changing one axis must pass the current values
	 * for the others.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * The two sides mirror each other in the sign of the 10-degree turn and of the x offset. This
	 * method passes OverlayTexture.field_229196_a_ rather than the overlay argument.
	 */
	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side){
		if (side == HandSide.RIGHT) {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_ (-10.0F));
			matrixStack.func_227861_a_(0.5,1.25,0.4);
			this.rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		} else {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_ (10.0F));
			matrixStack.func_227861_a_(-0.5,1.25,0.4);
			this.leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side){
		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0.15,-0.5,0.15);
			this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(-0.15,-0.5,0.15);
			this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		// The superclass runs first, so this mirrored offset (-0.15 for RIGHT, 0.15 otherwise,
		// with 0.6 and -0.3) is composed on top of whatever it leaves on the stack.
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_((side == HandSide.RIGHT ? -0.15D : 0.15D), 0.6D, -0.3D);
	}
}
