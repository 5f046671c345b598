/*
 * Builds and animates a 128×128-textured biped morph model with horns, a mane, ears, a tail and
 * jointed legs, for the mineminenomi morph system. The constructor assembles a tree of
 * ModelRenderer parts and hands the six roots to the inherited biped fields. Each frame,
 * func_225597_a_ first resets those roots to their built pivots and zero angles, then layers
 * walking, sneaking, sprint or idle motion and the attack swing on top. func_225598_a_ draws only
 * the six roots, which draw their children, and the first-person methods draw a single limb under
 * an extra transform.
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
 * Every field is final and set once in the constructor; func_225597_a_ changes only their angles
 * and pivots, never the tree shape.
 */
public class OkuchiHeavyModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer horns;
	private final ModelRenderer Horn_1;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer Horn_2;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer mane;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer leftEar;
	private final ModelRenderer rightEar;
	private final ModelRenderer body;
	private final ModelRenderer tail;
	private final ModelRenderer leftArm;
	private final ModelRenderer rightArm;
	private final ModelRenderer leftLeg;
	private final ModelRenderer leftBone;
	private final ModelRenderer toe;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer rightLeg;
	private final ModelRenderer rightBone;
	private final ModelRenderer toe2;
	private final ModelRenderer cube_r14;
	private final ModelRenderer cube_r15;

	/**
	 * Each part is placed by pivot, angles and boxes. A part added as a child of another moves and
	 * rotates with its parent, so the horns, mane and ears follow head turns.
	 */
	public OkuchiHeavyModel() {
		super(1F);
		// Texture size must cover every texture offset used below, the largest being (118, 97).
		field_78090_t = 128;
		field_78089_u = 128;
		
		head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -3.0F, 1.0F);
		head.func_78784_a(0, 62).func_228303_a_(-3.5F, -7.0F, -3.5F, 7.0F, 7.0F, 7.0F, 0.0F, false);
		head.func_78784_a(0, 114).func_228303_a_(-3.5F, -7.0F, -3.5F, 7.0F, 7.0F, 7.0F, 0.1F, false);

		horns = new ModelRenderer(this);
		horns.func_78793_a(0.0F, 0.0F, 0.6F);
		// Horns hang off the head, not the model root, so the yaw and pitch set on head in
		// func_225597_a_ carry them along.
		head.func_78792_a(horns);
		setRotationAngle(horns, -0.1309F, 0.0F, 0.0F);

		Horn_1 = new ModelRenderer(this);
		Horn_1.func_78793_a(2.3F, -9.7F, -3.7826F);
		horns.func_78792_a(Horn_1);
		setRotationAngle(Horn_1, -0.3927F, 0.0F, 0.0F);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(0.0F, -2.6F, -0.7174F);
		Horn_1.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -1.7453F, 0.0F, 0.0F);
		cube_r1.func_78784_a(87, 63).func_228303_a_(-0.8F, -1.8F, -2.0F, 1.6F, 1.6F, 3.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(0.0F, -5.125F, -0.4174F);
		Horn_1.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, -1.5184F, 0.0F, 0.0F);
		cube_r2.func_78784_a(77, 73).func_228303_a_(-0.7F, -1.7F, -2.0F, 1.4F, 1.4F, 3.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(0.0F, 0.275F, -0.7924F);
		Horn_1.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, -1.5272F, 0.0F, 0.0F);
		cube_r3.func_78784_a(77, 68).func_228303_a_(-0.9F, -1.9F, -2.0F, 1.8F, 1.8F, 3.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(0.0F, 3.0F, 0.0826F);
		Horn_1.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, -1.1345F, 0.0F, 0.0F);
		cube_r4.func_78784_a(77, 58).func_228303_a_(-1.0F, -2.0F, -2.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		Horn_2 = new ModelRenderer(this);
		Horn_2.func_78793_a(-2.3F, -9.7F, -3.7826F);
		horns.func_78792_a(Horn_2);
		setRotationAngle(Horn_2, -0.3927F, 0.0F, 0.0F);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(0.0F, -2.6F, -0.7174F);
		Horn_2.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -1.7453F, 0.0F, 0.0F);
		// Horn_2 repeats Horn_1's pieces with mirrored pivots along X and the last flag set to
		// true, so the same texture regions draw mirrored on the other side.
		cube_r5.func_78784_a(87, 63).func_228303_a_(-0.8F, -1.8F, -2.0F, 1.6F, 1.6F, 3.0F, 0.0F, true);

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.0F, -5.125F, -0.4174F);
		Horn_2.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, -1.5184F, 0.0F, 0.0F);
		cube_r6.func_78784_a(77, 73).func_228303_a_(-0.7F, -1.7F, -2.0F, 1.4F, 1.4F, 3.0F, 0.0F, true);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.0F, 0.275F, -0.7924F);
		Horn_2.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, -1.5272F, 0.0F, 0.0F);
		cube_r7.func_78784_a(77, 68).func_228303_a_(-0.9F, -1.9F, -2.0F, 1.8F, 1.8F, 3.0F, 0.0F, true);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.0F, 3.0F, 0.0826F);
		Horn_2.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, -1.1345F, 0.0F, 0.0F);
		cube_r8.func_78784_a(77, 58).func_228303_a_(-1.0F, -2.0F, -2.0F, 2.0F, 2.0F, 3.0F, 0.0F, true);

		mane = new ModelRenderer(this);
		mane.func_78793_a(0.0F, -3.4442F, -0.3749F);
		head.func_78792_a(mane);
		setRotationAngle(mane, 0.1309F, 0.0F, 0.0F);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.0F, 4.7016F, 11.932F);
		mane.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, -0.6981F, 0.0F, 0.0F);
		cube_r9.func_78784_a(59, 111).func_228303_a_(-4.5F, -4.5F, -4.0F, 9.0F, 9.0F, 8.0F, 0.0F, false);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(1.0F, 2.7016F, 8.432F);
		mane.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, -0.48F, 0.0F, 0.0F);
		cube_r10.func_78784_a(0, 24).func_228303_a_(-6.0F, -5.5F, -5.5F, 10.0F, 10.0F, 8.0F, 0.2F, false);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(0.0F, -0.2984F, 4.432F);
		mane.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, -0.0873F, 0.0F, 0.0F);
		cube_r11.func_78784_a(94, 111).func_228303_a_(-5.0F, -4.5F, -5.0F, 10.0F, 10.0F, 7.0F, -0.1F, false);

		leftEar = new ModelRenderer(this);
		leftEar.func_78793_a(3.3F, -3.8F, -1.6F);
		head.func_78792_a(leftEar);
		setRotationAngle(leftEar, 0.0F, -0.3054F, -0.1745F);
		leftEar.func_78784_a(118, 93).func_228303_a_(0.1667F, -0.7357F, -0.2117F, 5.0F, 3.0F, 0.0F, 0.0F, false);

		rightEar = new ModelRenderer(this);
		rightEar.func_78793_a(-3.3F, -3.8F, -1.6F);
		head.func_78792_a(rightEar);
		setRotationAngle(rightEar, 0.0F, 0.3054F, 0.1745F);
		rightEar.func_78784_a(118, 97).func_228303_a_(-5.1667F, -0.7357F, -0.2117F, 5.0F, 3.0F, 0.0F, 0.0F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, -1.0F, 0.0F);
		body.func_78784_a(110, 55).func_228303_a_(-2.5F, -2.0F, -1.0F, 5.0F, 1.0F, 4.0F, 0.0F, false);
		body.func_78784_a(35, 0).func_228303_a_(-4.0F, 6.0F, -1.0F, 8.0F, 5.0F, 4.0F, 0.0F, false);
		body.func_78784_a(98, 0).func_228303_a_(-5.0F, -1.0F, -1.5F, 10.0F, 7.0F, 5.0F, 0.0F, false);

		tail = new ModelRenderer(this);
		tail.func_78793_a(0.0F, 10.5F, 3.0F);
		body.func_78792_a(tail);
		tail.func_78784_a(0, 97).func_228303_a_(-4.5F, -4.5F, 0.0F, 9.0F, 9.0F, 3.0F, 0.0F, false);
		tail.func_78784_a(0, 77).func_228303_a_(-5.0F, -5.0F, 3.0F, 10.0F, 10.0F, 4.0F, 0.0F, false);
		tail.func_78784_a(0, 0).func_228303_a_(-5.5F, -5.5F, 7.0F, 11.0F, 11.0F, 12.0F, 0.0F, false);

		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(5.0F, 0.0F, 1.0F);
		leftArm.func_78784_a(112, 61).func_228303_a_(0.0F, -1.5F, -2.0F, 4.0F, 13.0F, 4.0F, 0.0F, false);
		// Zero width on X makes this a flat card of 4×2, not a solid box.
		leftArm.func_78784_a(89, -2).func_228303_a_(2.0F, 2.5F, 2.0F, 0.0F, 4.0F, 2.0F, 0.0F, false);

		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-5.0F, 0.0F, 1.0F);
		rightArm.func_78784_a(89, -2).func_228303_a_(-2.0F, 2.5F, 2.0F, 0.0F, 4.0F, 2.0F, 0.0F, false);
		rightArm.func_78784_a(42, 111).func_228303_a_(-4.0F, -1.5F, -2.0F, 4.0F, 13.0F, 4.0F, 0.0F, false);

		rightLeg = new ModelRenderer(this);
		// rightLeg holds no boxes of its own; its visible geometry is the leftBone subtree below,
		// so rotating rightLeg swings all of it.
		rightLeg.func_78793_a(-3.0F, 10.0F, 0.0F);
		

		leftBone = new ModelRenderer(this);
		leftBone.func_78793_a(0.0F, 3.0F, 0.0F);
		rightLeg.func_78792_a(leftBone);
		setRotationAngle(leftBone, -0.3491F, 0.2182F, 0.0F);
		leftBone.func_78784_a(112, 13).func_228303_a_(-2.0F, -4.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);
		leftBone.func_78784_a(116, 79).func_228303_a_(-1.5F, 0.0F, 2.0F, 3.0F, 10.0F, 3.0F, 0.0F, false);

		toe = new ModelRenderer(this);
		toe.func_78793_a(0.0F, 10.5F, 1.3333F);
		leftBone.func_78792_a(toe);
		setRotationAngle(toe, 0.3491F, 0.0F, 0.0F);
		toe.func_78784_a(0, 92).func_228303_a_(-1.5F, -0.5F, 0.6667F, 3.0F, 1.0F, 3.0F, 0.175F, false);
		toe.func_78784_a(0, 110).func_228303_a_(-0.5F, -0.5F, -1.3333F, 1.0F, 1.0F, 2.0F, 0.2F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-1.0F, 0.0F, 0.1667F);
		toe.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 0.0F, 0.1309F, 0.0F);
		cube_r12.func_78784_a(25, 106).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(1.0F, 0.0F, 0.1667F);
		toe.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.0F, -0.1309F, 0.0F);
		cube_r13.func_78784_a(25, 101).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		// leftLeg, like rightLeg, is an empty pivot at mirrored X (3 against -3).
		leftLeg = new ModelRenderer(this);
		leftLeg.func_78793_a(3.0F, 10.0F, 0.0F);
		
		rightBone = new ModelRenderer(this);
		rightBone.func_78793_a(0.0F, 3.0F, 0.0F);
		leftLeg.func_78792_a(rightBone);
		setRotationAngle(rightBone, -0.3491F, -0.2182F, 0.0F);
		rightBone.func_78784_a(112, 27).func_228303_a_(-2.0F, -4.0F, -2.0F, 4.0F, 9.0F, 4.0F, 0.0F, false);
		rightBone.func_78784_a(116, 41).func_228303_a_(-1.5F, 0.0F, 2.0F, 3.0F, 10.0F, 3.0F, 0.0F, false);

		toe2 = new ModelRenderer(this);
		toe2.func_78793_a(0.0F, 10.5F, 1.3333F);
		rightBone.func_78792_a(toe2);
		setRotationAngle(toe2, 0.3491F, 0.0F, 0.0F);
		toe2.func_78784_a(13, 92).func_228303_a_(-1.5F, -0.5F, 0.6667F, 3.0F, 1.0F, 3.0F, 0.175F, false);
		toe2.func_78784_a(6, 110).func_228303_a_(-0.5F, -0.5F, -1.3333F, 1.0F, 1.0F, 2.0F, 0.2F, false);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(1.0F, 0.0F, 0.1667F);
		toe2.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.0F, -0.1309F, 0.0F);
		cube_r14.func_78784_a(25, 116).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-1.0F, 0.0F, 0.1667F);
		toe2.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.0F, 0.1309F, 0.0F);
		cube_r15.func_78784_a(25, 111).func_228303_a_(-0.5F, -0.5F, -1.5F, 1.0F, 1.0F, 3.0F, 0.0F, false);

		// Pointing the inherited biped fields at these parts lets code in the base class that uses
		// those fields work on this model's limbs.
		this.field_78116_c = this.head;
		this.field_78115_e = this.body;
		this.field_178724_i = this.leftArm;
		this.field_178723_h = this.rightArm;
		this.field_178722_k = this.leftLeg;
		this.field_178721_j = this.rightLeg;
	}

	/**
	 * Runs every frame, and the order matters: reset, head, limb swing, held item, sneak, ears and
	 * tail, then attack. Later steps add to values the earlier steps wrote.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The first flag forces the head pitch to -pi/4 (-45 degrees) whenever the count exceeds
		// 4.
		boolean elytraFlying = entity.func_184599_cB() > 4;
		// Read once so the head branch below can use it without calling again.
		boolean swimming = entity.func_213314_bj();

		// Pivots and angles are rebuilt here each frame because the sneak and attack steps change
		// them with += and -=; without this reset the offsets would pile up frame after frame.
		this.head.func_78793_a(0.0F, -3.0F, 1.0F);
		this.body.func_78793_a(0.0F, -1.0F, 0.0F);
		this.leftArm.func_78793_a(5.0F, 0.0F, 1.0F);
		this.rightArm.func_78793_a(-5.0F, 0.0F, 1.0F);
		this.leftLeg.func_78793_a(3.0F, 10.0F, 0.0F);
		this.rightLeg.func_78793_a(-3.0F, 10.0F, 0.0F);
		setRotationAngle(this.body, 0.0F, 0.0F, 0.0F);
		setRotationAngle(this.leftArm, 0.0F, 0.0F, 0.0F);
		setRotationAngle(this.rightArm, 0.0F, 0.0F, 0.0F);
		setRotationAngle(this.leftLeg, 0.0F, 0.0F, 0.0F);
		setRotationAngle(this.rightLeg, 0.0F, 0.0F, 0.0F);

		// Converts degrees to radians; for example, a yaw of 90 gives about 1.5708.
		this.head.field_78796_g = netHeadYaw * (float) (Math.PI / 180.0);

		// When swimming blend is above zero, func_205060_a eases the pitch from its current value
		// toward the target by that amount, aiming at -45 degrees while swimming or at the look
		// pitch otherwise.
		if (elytraFlying)
			this.head.field_78795_f = -0.78539819F;
		else if (this.field_205061_a > 0.0F)
			if (swimming)
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -0.78539819F, this.field_205061_a);
			else
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * (float) (Math.PI / 180.0), this.field_205061_a);
		else {
			this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
			// Looking down is capped at 0.6 rad (about 34 degrees); looking up has no cap in this
			// branch.
			if (this.head.field_78795_f > 0.6)
				this.head.field_78795_f = 0.6F;
		}

		// A divisor of 1 leaves the four swing amounts unchanged.
		float divisor = 1.0F;
		// The arms swing half as far as a 0.8 base, and opposite legs; for example, limbSwing 0
		// with amount 1 gives right arm -0.4, left arm 0.4, right leg 0.7 and left leg -0.7.
		this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.8F * limbSwingAmount * 0.5F / divisor;
		this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / divisor;
		this.rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.7F * limbSwingAmount / divisor;
		this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 0.7F * limbSwingAmount / divisor;

		// When the main hand holds an item, the right arm is raised by 0.15 rad on top of its walk
		// swing.
		if (!entity.func_184614_ca().func_190926_b())
			this.rightArm.field_78795_f += -0.15F;

		// Sneaking tilts the body forward by 0.2 rad and lowers and shifts the head, body and
		// arms. Body, arms and head Y use += from the reset pivots, while legs Z and head Z are
		// assigned outright.
		if (entity.func_213453_ef()) {
			this.body.field_78795_f = 0.2F;
			this.body.field_78798_e -= 2.0F;
			this.body.field_78797_d += 4.0F;
			this.rightArm.field_78795_f -= 0.3F;
			this.rightArm.field_78798_e -= 3.5F;
			this.rightArm.field_78797_d += 1.5F;
			this.leftArm.field_78795_f -= 0.3F;
			this.leftArm.field_78798_e -= 3.5F;
			this.leftArm.field_78797_d += 1.5F;
			this.rightLeg.field_78798_e = 1.0F;
			this.rightLeg.field_78797_d -= 1.0F;
			this.leftLeg.field_78798_e = 1.0F;
			this.leftLeg.field_78797_d -= 1.0F;
			this.head.field_78798_e = -3.0F;
			this.head.field_78797_d += 4.0F;
		}

		// Idle ear twitch of at most ±0.01 rad, opposite on each ear; the sprint branch below
		// replaces it.
		this.leftEar.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.6662F) * 0.01F;
		this.rightEar.field_78796_g = -MathHelper.func_76134_b(ageInTicks * 0.6662F) * 0.01F;
		// Resets the tail, including Y, so the idle tail yaw set in the last branch does not stay
		// once the entity moves.
		setRotationAngle(this.tail, 0.0F, 0.0F, 0.0F);

		if (entity.func_70051_ag()) {
			this.mane.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1F * limbSwingAmount;
			this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.2F * limbSwingAmount;
			this.leftEar.field_78796_g = -0.1F - MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1F * limbSwingAmount;
			this.rightEar.field_78796_g = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.1F * limbSwingAmount;
		} else if (entity.func_213322_ci().func_189985_c() >= 0.01) {
			this.mane.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
			this.tail.field_78795_f = 0.1F + MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.05F * limbSwingAmount;
		} else {
			// Slow idle sway with a period of 2π/0.06, about 105 ticks: mane pitch within ±0.1 rad
			// and tail yaw within ±0.2 rad.
			this.mane.field_78795_f = (float) (Math.sin(ageInTicks * 0.06) / 10.0);
			this.tail.field_78796_g = (float) (Math.sin(ageInTicks * 0.06) / 5.0);
		}

		// Copies the entity's swing progress each frame; at 0 the attack block below is skipped
		// and the limbs keep their walk pose.
		this.field_217112_c = entity.field_70733_aJ;

		// Chooses whether the attack is drawn as a kick with the right leg or as a punch with the
		// right arm.
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();

		if (this.field_217112_c > 0.0F) {
			if (isBlackLeg) {
				// Body twist peaks early in the swing: p=0.0625 gives sqrt 0.25, so sin(π/2)·0.2 =
				// 0.2, while p=0.25 gives sqrt 0.5, so sin(π) and a twist of 0.
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
				this.rightLeg.field_78796_g += this.body.field_78796_g;
				this.leftLeg.field_78796_g += this.body.field_78796_g;
				// This is an ease-out, 1-(1-p)^4. p=0.5 gives 0.9375, so swingLift = sin(0.9375pi)
				// ≈ 0.195.
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
				// The strike lifts higher when the head pitches up. At p=0.5 with head pitch 0,
				// swingTilt = 0.525.
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The kick pitch is built from rightArm's current pitch, not the leg's own walk
				// value, minus 1.5 times the lift plus the tilt.
				this.rightLeg.field_78795_f = (float) (this.rightArm.field_78795_f - (swingLift * 1.5D + swingTilt));
				this.rightLeg.field_78796_g += this.body.field_78796_g * 2.0F;
			} else {
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float) Math.PI * 2F)) * 0.2F;
				// Moves the right arm's pivot around the twisted body; at twist 0 this gives z 0
				// and x -5, the same as the reset pivot.
				this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
				this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
				this.rightArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.leftArm.field_78796_g += this.body.field_78796_g;
				// The left arm also pitches by the twist angle, so it swings slightly as the body
				// turns.
				this.leftArm.field_78795_f += this.body.field_78796_g;
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float) Math.PI);
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The punch uses a 1.2 lift factor, where the kick uses 1.5; at p=0.5 with head
				// pitch 0 the arm drops by about 0.195·1.2 + 0.525 ≈ 0.76 rad.
				this.rightArm.field_78795_f = (float) (this.rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
				this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
				// Rolls the arm inward by up to 0.4 rad at mid-swing (p=0.5).
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float) Math.PI) * -0.4F;
			}
		}
	}

	/**
	 * Draws only the six root parts; each one draws its children, so no child is drawn twice.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		head.func_228309_a_(matrixStack, vertex, packedLight, packedOverlay, red, green, blue, alpha);
		body.func_228309_a_(matrixStack, vertex, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, vertex, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, vertex, packedLight, packedOverlay, red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, vertex, packedLight, packedOverlay, red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, vertex, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Writes all three angles at once, which is why it is used for both building and resetting.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Turns the chosen arm 10 degrees about Z, in opposite directions for each side, moves it to
	 * mirrored X, then scales by 1.25. The overlay argument is ignored and no overlay is used.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10.0F));
			matrixStack.func_227861_a_(0.5, 0.75, 0.4);
			matrixStack.func_227862_a_(1.25F, 1.25F, 1.25F);
			this.rightArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		} else {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10.0F));
			matrixStack.func_227861_a_(-0.5, 0.75, 0.4);
			matrixStack.func_227862_a_(1.25F, 1.25F, 1.25F);
			this.leftArm.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}

	/**
	 * Unlike the arm, this passes the given overlay through and only shifts the leg by 0.15 to its
	 * side and 0.5 upward, with no rotation or scale.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			matrixStack.func_227861_a_(0.15, -0.5, 0.0);
			this.rightLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			matrixStack.func_227861_a_(-0.15, -0.5, 0.0);
			this.leftLeg.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}

	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		super.func_225599_a_(side, matrixStack);
		// After the base hand transform, nudges the hand 0.05 toward the body's centre line and
		// 0.1 along Y.
		matrixStack.func_227861_a_((side == HandSide.RIGHT ? -0.05 : 0.05), 0.1, 0.0);
	}
}
