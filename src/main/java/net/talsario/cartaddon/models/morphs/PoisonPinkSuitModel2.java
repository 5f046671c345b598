/*
 * Builds a tree of model parts and then poses and draws it each frame. The constructor attaches
 * every sub-part under one of six root parts and hands those roots to inherited fields.
 * func_225597_a_ first runs the inherited pose, then reads DevilFruitHelper.getDifferenceToFloor.
 * Above 5 it animates the wing groups; otherwise it tilts movingCape. Last, driven by
 * field_70733_aJ, it adds a body twist and an arm swing. func_225598_a_ draws the six roots, and
 * the two first-person methods each draw one arm or leg after a fixed vertical call on the matrix
 * stack.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;

import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;
import xyz.pixelatedw.mineminenomi.data.entity.entitystats.EntityStatsCapability;

/**
 * The six root parts are head, body, rightArm, leftArm, rightLeg and leftLeg. Every other field is
 * attached under one of them in the constructor.
 */
public class PoisonPinkSuitModel2<T extends LivingEntity> extends MorphModel<T>
{
	private final ModelRenderer head;
	private final ModelRenderer scarf;
	private final ModelRenderer scarfBitTwo_r1;
	private final ModelRenderer scarfBitOne_r1;
	private final ModelRenderer headSet;
	private final ModelRenderer body;
	/**
	 * movingCape and wings are both children of body. func_225597_a_ sets field_78806_j on them in
	 * opposite ways, so each frame exactly one of the two holds true.
	 */
	private final ModelRenderer movingCape;
	private final ModelRenderer cape_r1;
	private final ModelRenderer beltBuckle;
	private final ModelRenderer wings;
	private final ModelRenderer rightWingGroup;
	/**
	 * The under-wing parts are children of the wing groups that func_225597_a_ rotates. Nothing
	 * writes their own angles after construction.
	 */
	private final ModelRenderer rightUnderWin;
	private final ModelRenderer leftWingGroup;
	private final ModelRenderer leftUnderWin;
	private final ModelRenderer rightArm;
	private final ModelRenderer rightPar;
	private final ModelRenderer leftArm;
	private final ModelRenderer leftPar;
	private final ModelRenderer rightLeg;
	private final ModelRenderer rightLegX;
	private final ModelRenderer rightTwoX_r1;
	private final ModelRenderer rightOneX_r1;
	private final ModelRenderer rightFoot;
	private final ModelRenderer leftLeg;
	private final ModelRenderer leftLegX;
	private final ModelRenderer leftTwoX_r1;
	private final ModelRenderer leftOneX_r1;
	private final ModelRenderer leftFoot;

	/**
	 * Builds the part tree once. Later only angles, arm offsets and field_78806_j flags change,
	 * all in func_225597_a_.
	 */
	public PoisonPinkSuitModel2()
	{
		super(0F);
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 0.0F, 0.0F);
		

		this.scarf = new ModelRenderer(this);
		this.scarf.func_78793_a(0.0F, -4.0F, 0.0F);
		this.head.func_78792_a(this.scarf);
		this.scarf.func_78784_a(0, 14).func_228303_a_(-4.5F, 3.0F, -4.5F, 9.0F, 2.0F, 9.0F, 0.1F, false);

		this.scarfBitTwo_r1 = new ModelRenderer(this);
		this.scarfBitTwo_r1.func_78793_a(-4.0F, 3.5F, -1.0F);
		this.scarf.func_78792_a(this.scarfBitTwo_r1);
		// The two scarf bits share pivot x and y and sit 1 apart in z. They differ only in their
		// last angle (0.1745 here, 0.5672 below) and in their offset pair.
		setRotationAngle(this.scarfBitTwo_r1, 0.0F, 3.1416F, 0.1745F);
		this.scarfBitTwo_r1.func_78784_a(28, 17).func_228303_a_(0.0F, -0.5F, -1.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		this.scarfBitOne_r1 = new ModelRenderer(this);
		this.scarfBitOne_r1.func_78793_a(-4.0F, 3.5F, 0.0F);
		this.scarf.func_78792_a(this.scarfBitOne_r1);
		setRotationAngle(this.scarfBitOne_r1, 0.0F, 3.1416F, 0.5672F);
		this.scarfBitOne_r1.func_78784_a(28, 14).func_228303_a_(0.0F, -0.5F, -1.0F, 3.0F, 1.0F, 1.0F, 0.0F, false);

		this.headSet = new ModelRenderer(this);
		this.headSet.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.headSet);
		this.headSet.func_78784_a(41, 101).func_228303_a_(3.5F, -8.5F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		this.headSet.func_78784_a(36, 18).func_228303_a_(-3.5F, -8.5F, -1.0F, 7.0F, 1.0F, 2.0F, 0.0F, false);
		this.headSet.func_78784_a(34, 101).func_228303_a_(-4.5F, -8.5F, -1.0F, 1.0F, 6.0F, 2.0F, 0.0F, false);
		this.headSet.func_78784_a(34, 94).func_228303_a_(-5.0F, -5.5F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		this.headSet.func_78784_a(34, 87).func_228303_a_(4.0F, -5.5F, -1.5F, 1.0F, 3.0F, 3.0F, 0.0F, false);
		this.headSet.func_78784_a(34, 67).func_228303_a_(4.5F, -5.0F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);
		this.headSet.func_78784_a(34, 72).func_228303_a_(-5.5F, -5.0F, -1.0F, 1.0F, 2.0F, 2.0F, 0.0F, false);

		this.body = new ModelRenderer(this);
		this.body.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78784_a(79, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.0F, false);
		// Repeats the box above with 0.25 as its last argument instead of 0 and with offset pair
		// (104, 0). The arms and legs repeat this pairing with their own offsets.
		this.body.func_78784_a(104, 0).func_228303_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, 0.25F, false);
		this.body.func_78784_a(0, 26).func_228303_a_(-9.0F, -0.3F, -2.5F, 18.0F, 5.0F, 5.0F, 0.001F, false);

		this.movingCape = new ModelRenderer(this);
		this.movingCape.func_78793_a(0.0F, 0.0F, 2.0F);
		this.body.func_78792_a(this.movingCape);
		this.movingCape.func_78784_a(176, 0).func_228303_a_(-20.0F, 0.0F, 0.0F, 40.0F, 24.0F, 0.0F, 0.0F, false);

		this.cape_r1 = new ModelRenderer(this);
		this.cape_r1.func_78793_a(12.0F, 3.0F, 0.0F);
		this.movingCape.func_78792_a(this.cape_r1);
		// cape_r1 takes the same 0.0436 x angle that wings starts with. Nothing writes it later,
		// so it stays fixed relative to movingCape while movingCape's angle changes.
		setRotationAngle(this.cape_r1, 0.0436F, 0.0F, 0.0F);
		this.cape_r1.func_78784_a(176, 25).func_228303_a_(-32.0F, -3.0F, 0.0F, 40.0F, 24.0F, 0.0F, 0.001F, false);

		this.beltBuckle = new ModelRenderer(this);
		this.beltBuckle.func_78793_a(0.0F, 0.0F, 0.0F);
		this.body.func_78792_a(this.beltBuckle);
		
		this.wings = new ModelRenderer(this);
		this.wings.func_78793_a(0.0F, 0.0F, 2.0F);
		this.body.func_78792_a(this.wings);
		setRotationAngle(this.wings, 0.0436F, 0.0F, 0.0F);
		

		this.rightWingGroup = new ModelRenderer(this);
		this.rightWingGroup.func_78793_a(-1.0F, 0.0F, 0.0F);
		this.wings.func_78792_a(this.rightWingGroup);
		// The wing groups mirror each other: pivots at -1 and 1, y angles 0.0873 and -0.0873.
		// func_225597_a_ keeps the mirror by writing each left angle as the negation of the right
		// one.
		setRotationAngle(this.rightWingGroup, 0.0F, 0.0873F, 0.0F);
		this.rightWingGroup.func_78784_a(196, 83).func_228303_a_(-29.8257F, -2.0F, 0.0076F, 30.0F, 30.0F, 0.0F, 0.001F, false);

		this.rightUnderWin = new ModelRenderer(this);
		// Pivot and angle mirror leftUnderWin's: 0.1743 against -0.1743 in x, and -0.0436 against
		// 0.0436 in y.
		this.rightUnderWin.func_78793_a(0.1743F, 4.0F, -1.9924F);
		this.rightWingGroup.func_78792_a(this.rightUnderWin);
		setRotationAngle(this.rightUnderWin, 0.0F, -0.0436F, 0.0F);
		this.rightUnderWin.func_78784_a(135, 83).func_228303_a_(-30.0F, -6.0F, 2.0F, 30.0F, 30.0F, 0.0F, 0.0F, false);

		this.leftWingGroup = new ModelRenderer(this);
		this.leftWingGroup.func_78793_a(1.0F, 0.0F, 0.0F);
		this.wings.func_78792_a(this.leftWingGroup);
		setRotationAngle(this.leftWingGroup, 0.0F, -0.0873F, 0.0F);
		this.leftWingGroup.func_78784_a(196, 52).func_228303_a_(-0.1743F, -2.0F, 0.0076F, 30.0F, 30.0F, 0.0F, 0.001F, false);

		this.leftUnderWin = new ModelRenderer(this);
		this.leftUnderWin.func_78793_a(-0.1743F, 4.0F, -1.9924F);
		this.leftWingGroup.func_78792_a(this.leftUnderWin);
		setRotationAngle(this.leftUnderWin, 0.0F, 0.0436F, 0.0F);
		this.leftUnderWin.func_78784_a(135, 52).func_228303_a_(0.0F, -6.0F, 2.0F, 30.0F, 30.0F, 0.0F, 0.0F, false);

		this.rightArm = new ModelRenderer(this);
		this.rightArm.func_78793_a(-5.0F, 2.0F, 0.0F);
		this.rightArm.func_78784_a(0, 54).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.rightArm.func_78784_a(0, 88).func_228303_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.rightPar = new ModelRenderer(this);
		this.rightPar.func_78793_a(-1.0F, 5.5F, 0.0F);
		this.rightArm.func_78792_a(this.rightPar);
		this.rightPar.func_78784_a(0, 7).func_228303_a_(-2.5F, -2.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		// Two boxes with the same offset pair (0, 7), placed 1.5 apart in y. leftPar repeats them
		// with offset pair (0, 0).
		this.rightPar.func_78784_a(0, 7).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.leftArm = new ModelRenderer(this);
		this.leftArm.func_78793_a(5.0F, 2.0F, 0.0F);
		this.leftArm.func_78784_a(17, 54).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.leftArm.func_78784_a(17, 88).func_228303_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.leftPar = new ModelRenderer(this);
		this.leftPar.func_78793_a(1.0F, 5.5F, 0.0F);
		this.leftArm.func_78792_a(this.leftPar);
		this.leftPar.func_78784_a(0, 0).func_228303_a_(-2.5F, -2.0F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);
		this.leftPar.func_78784_a(0, 0).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-1.9F, 12.0F, 0.0F);
		this.rightLeg.func_78784_a(0, 71).func_228303_a_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.rightLeg.func_78784_a(17, 37).func_228303_a_(-2.1F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.rightLegX = new ModelRenderer(this);
		this.rightLegX.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightLeg.func_78792_a(this.rightLegX);
		

		this.rightTwoX_r1 = new ModelRenderer(this);
		this.rightTwoX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		this.rightLegX.func_78792_a(this.rightTwoX_r1);
		// The two X pieces share one pivot and have opposite z angles, 0.4363 and -0.4363. The
		// left leg repeats this under leftLegX, whose pivot is shifted by 0.2 in x.
		setRotationAngle(this.rightTwoX_r1, 0.0F, 0.0F, 0.4363F);
		this.rightTwoX_r1.func_78784_a(42, 0).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.rightOneX_r1 = new ModelRenderer(this);
		this.rightOneX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		this.rightLegX.func_78792_a(this.rightOneX_r1);
		setRotationAngle(this.rightOneX_r1, 0.0F, 0.0F, -0.4363F);
		this.rightOneX_r1.func_78784_a(42, 7).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.rightFoot = new ModelRenderer(this);
		// The foot pivots, 0.9 here and 1.1 on the left, differ by the same 0.2 given to leftLegX.
		this.rightFoot.func_78793_a(0.9F, 13.0F, 0.0F);
		this.rightLeg.func_78792_a(this.rightFoot);
		this.rightFoot.func_78784_a(0, 105).func_228303_a_(-2.5F, -1.0F, -1.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);
		this.rightFoot.func_78784_a(34, 77).func_228303_a_(-2.5F, -4.5F, 1.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);

		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(1.9F, 12.0F, 0.0F);
		this.leftLeg.func_78784_a(17, 71).func_228303_a_(-1.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.0F, false);
		this.leftLeg.func_78784_a(0, 37).func_228303_a_(-1.9F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, 0.25F, false);

		this.leftLegX = new ModelRenderer(this);
		this.leftLegX.func_78793_a(0.2F, 0.0F, 0.0F);
		this.leftLeg.func_78792_a(this.leftLegX);
		

		this.leftTwoX_r1 = new ModelRenderer(this);
		this.leftTwoX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		this.leftLegX.func_78792_a(this.leftTwoX_r1);
		setRotationAngle(this.leftTwoX_r1, 0.0F, 0.0F, 0.4363F);
		this.leftTwoX_r1.func_78784_a(21, 7).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.leftOneX_r1 = new ModelRenderer(this);
		this.leftOneX_r1.func_78793_a(-0.1F, 5.5F, 0.0F);
		this.leftLegX.func_78792_a(this.leftOneX_r1);
		setRotationAngle(this.leftOneX_r1, 0.0F, 0.0F, -0.4363F);
		this.leftOneX_r1.func_78784_a(21, 0).func_228303_a_(-2.5F, -0.5F, -2.5F, 5.0F, 1.0F, 5.0F, 0.0F, false);

		this.leftFoot = new ModelRenderer(this);
		this.leftFoot.func_78793_a(1.1F, 13.0F, 0.0F);
		this.leftLeg.func_78792_a(this.leftFoot);
		this.leftFoot.func_78784_a(13, 105).func_228303_a_(-2.5F, -1.0F, -1.5F, 3.0F, 1.0F, 3.0F, 0.0F, false);
		this.leftFoot.func_78784_a(34, 82).func_228303_a_(-2.5F, -4.5F, 1.5F, 3.0F, 3.0F, 1.0F, 0.0F, false);
		
		// These inherited fields receive the same six objects that the later lines of
		// func_225597_a_ adjust, so the super call there and the additions after it act on one
		// shared set of parts.
		super.field_78116_c = head;
		super.field_78115_e = body;
		super.field_178724_i = leftArm;
		super.field_178723_h = rightArm;
		super.field_178722_k = leftLeg;
		super.field_178721_j = rightLeg;
	}

	/**
	 * Poses the parts for one frame. The super call has to come first, because several arm lines
	 * below use += and so build on whatever angles it leaves.
	 */
	@Override
	public void func_225597_a_(T entity, float limbSwing,
			float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch)
	{
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Values above 5 run the wings branch; anything else, including exactly 5, runs the cape
		// branch.
		double dif = DevilFruitHelper.getDifferenceToFloor(entity);
		if (dif > 5)
		{
			wings.field_78806_j = true;
			movingCape.field_78806_j = false;
			// Both groups get 0.4 when func_213453_ef() is true and 0 otherwise, so no earlier x
			// angle survives into this frame.
			if (entity.func_213453_ef())
			{
				this.rightWingGroup.field_78795_f = 0.4F;
				this.leftWingGroup.field_78795_f = 0.4F;
			} else {
				this.rightWingGroup.field_78795_f = 0;
				this.leftWingGroup.field_78795_f = 0;
			}
			// Three tiers set the swing size: func_70051_ag() first, then
			// func_213322_ci().func_189985_c() above 0.01, then all other cases. At a cosine of 1
			// this tier gives y = 0.15 + 1.5415927*0.16 ≈ 0.397 and z = 0.3 + 1.5415927*0.1 ≈
			// 0.454.
			if (entity.func_70051_ag())
			{
				rightWingGroup.field_78796_g = .15F + ((float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F) * 0.16F;
				leftWingGroup.field_78796_g = -rightWingGroup.field_78796_g;
				rightWingGroup.field_78808_h = .3F + ((float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F) * 0.1F;
				leftWingGroup.field_78808_h = -rightWingGroup.field_78808_h;
			} else if (entity.func_213322_ci().func_189985_c() > 0.01) {
				// At a cosine of 1 this tier gives y ≈ 0.15 + 0.224 = 0.374 and z ≈ 0.15 + 0.077 =
				// 0.227, both below the first tier.
				rightWingGroup.field_78796_g = .15F + ((float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F) * 0.145F;
				leftWingGroup.field_78796_g = -rightWingGroup.field_78796_g;
				rightWingGroup.field_78808_h = .15F + ((float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F) * 0.05F;
				leftWingGroup.field_78808_h = -rightWingGroup.field_78808_h;
			} else {
				// The y term uses 3.48451 and 1.1415927 where z uses 4.48451 and 1.5415927. Its
				// cycle therefore runs slower than z's, and its peak is 0.15 + 0.143 ≈ 0.293.
				rightWingGroup.field_78796_g = .15F + ((float) Math.cos(ageInTicks * 3.48451F * 0.017453292F) * 1.1415927F) * 0.125F;
				leftWingGroup.field_78796_g = -rightWingGroup.field_78796_g;
				rightWingGroup.field_78808_h = .1F + ((float) Math.cos(ageInTicks * 4.48451F * 0.017453292F) * 1.5415927F) * 0.025F;
				leftWingGroup.field_78808_h = -rightWingGroup.field_78808_h;
			}
			// The cape branch repeats this computation; only its upper bound differs.
			double moveAngle = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);

			// Any positive value up to 0.02 is raised by 0.02; for example, 0.01 becomes 0.03. So
			// moving is true for every positive value and false only for 0 or less.
			if (moveAngle > 0 && moveAngle <= 0.02)
		    	moveAngle += 0.02;
			// For 0.03 the first argument is 0.03*1000 - 1 = 29, which lies between the bounds 0
			// and 35. For 0.05 it would be 49, past 35.
			double angle = MathHelper.func_151237_a(moveAngle * 1000 - 1, 0, 35);
			boolean moving = moveAngle > 0.02;
			if (moving)
				angle += MathHelper.func_76126_a((float)MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6F;
			// Adding 5 before Math.toRadians turns an angle of 29 into 34 degrees, about 0.593
			// radians. An angle of 0 still gives about 0.087.
			wings.field_78795_f = (float)Math.toRadians(5F + angle);
		} else { 
			wings.field_78806_j = false;
			movingCape.field_78806_j = true;
			double moveAngle = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);

			if (moveAngle > 0 && moveAngle <= 0.02)
		    	moveAngle += 0.02;
			// The cape branch passes 70 as the upper bound instead of 35, so the 49 from a value
			// of 0.05 falls inside it.
			double angle = MathHelper.func_151237_a(moveAngle * 1000 - 1, 0, 70);
			boolean moving = moveAngle > 0.02;
			if (moving)
				angle += MathHelper.func_76126_a((float)MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6F;
			movingCape.field_78795_f = (float)Math.toRadians(5F + angle);
		}

		// The block below is skipped only when isBlackLeg is true and func_190926_b() on
		// func_184614_ca() also returns true. In that case nothing further changes any part.
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		if (!isBlackLeg || !entity.func_184614_ca().func_190926_b())
		{
			// A copied value of 0 or less skips every swing change below.
			this.field_217112_c = entity.field_70733_aJ;
			
			if (this.field_217112_c > 0.0F)
			{
				// body.field_78796_g must be set before the arm lines, since every arm offset and
				// angle addition that follows derives from it. The left arm's z offset takes the
				// opposite sign of the right arm's.
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * ((float)Math.PI * 2F)) * 0.2F;
				this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 5.0F;
				this.rightArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.leftArm.field_78796_g += this.body.field_78796_g;
				// leftArm gets the body twist added to its x angle. rightArm's x angle is instead
				// rewritten below from swingLift and swingTilt.
				this.leftArm.field_78795_f += this.body.field_78796_g;

				// The ease curve is swingEase = 1-(1-p)^4. At p = 0.5 this gives 1-0.0625 = 0.9375,
				// so the arm reaches most of its lift early in the swing.
				float swingEase = 1.0F - this.field_217112_c;
				swingEase = swingEase * swingEase;
				swingEase = swingEase * swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * (float)Math.PI);
				// swingTilt depends on the head's current x angle. With head.field_78795_f at 0.7
				// the term is 0, and a larger head angle makes it negative.
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// At field_217112_c 0.5, swingEase is 0.9375, so swingLift is func_76126_a of
				// 0.9375π. Its result times 1.2, plus swingTilt, is subtracted from the right
				// arm's x angle.
				this.rightArm.field_78795_f = (float)(this.rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
				this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * (float)Math.PI) * -0.4F;

			}
		}
	}

	/**
	 * Draws the six roots with the same light, overlay and colour arguments for each. Parts
	 * attached with func_78792_a in the constructor are not passed here directly, and
	 * field_78806_j is not checked here.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer,
			int packedLight, int packedOverlay, float red, float green,
			float blue, float alpha)
	{
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay,
				red, green, blue, alpha);
		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay,
				red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay,
				red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay,
				red, green, blue, alpha);
		rightLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay,
				red, green, blue, alpha);
		leftLeg.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay,
				red, green, blue, alpha);
	}

	/**
	 * Overwrites all three angle fields, discarding previous values. The constructor uses it to
	 * set fixed starting angles.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y,
			float z)
	{
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	/**
	 * Both sides call func_227861_a_ with (0, 0.04, 0) on the given stack and draw without a push
	 * or pop here. The overlay parameter is not used; OverlayTexture.field_229196_a_ is passed in
	 * its place.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack,
			IVertexBuilder vertex, int packedLight, int overlay, float red,
			float green, float blue, float alpha, HandSide side)
	{
		ModelRenderer bodyModel;
		if (side == HandSide.RIGHT)
		{
			bodyModel = this.rightArm;
			matrixStack.func_227861_a_(0, 0.04, 0);
			bodyModel.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		} else {
			bodyModel = this.leftArm;
			matrixStack.func_227861_a_(0, 0.04, 0);
			bodyModel.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}

	/**
	 * Follows renderFirstPersonArm, but calls func_227861_a_ with (0, -0.75, 0) and passes the
	 * overlay argument through unchanged.
	 */
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side)
	{
		ModelRenderer bodyModel;
		if (side == HandSide.RIGHT)
		{
			bodyModel = this.rightLeg;
			matrixStack.func_227861_a_(0, -0.75, 0);
			bodyModel.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		} else {
			bodyModel = this.leftLeg;
			matrixStack.func_227861_a_(0, -0.75, 0);
			bodyModel.func_228309_a_(matrixStack, vertex, packedLight, overlay, red, green, blue, alpha);
		}
	}
}
