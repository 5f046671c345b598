/*
 * Builds and poses a very large block model on the imported MorphModel base: a head carrying the
 * treeLeaves box cluster, a wide body with five angled pieces hung under root, and two huge arms
 * with forearm children. The constructor builds the part tree once. Each frame the pose method
 * sets head and arm angles from movement, crouching and swing progress, then the render method
 * draws the four top-level parts, and their children follow their transforms. Nearly every part
 * has a twin, 0.25 larger and textured from another region, that forms an outer layer. Two further
 * methods place the forearm and the held item in first person.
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
 * Generic over any LivingEntity, but the pose method takes a plain LivingEntity, so the type
 * parameter does not narrow what it reads.
 */
public class KinnikuMoriMoriModel<T extends LivingEntity> extends MorphModel<T> {

	
	/**
	 * Each part below is a node in the constructor's tree. Parts ending in Overlay, and long_r2,
	 * repeat a sibling's boxes inflated by 0.25 so they sit just outside them.
	 */
	private final ModelRenderer head;
	private final ModelRenderer treeLeaves;
	private final ModelRenderer treeLeavesOverlay;
	private final ModelRenderer body;
	private final ModelRenderer overlay;
	private final ModelRenderer root;
	private final ModelRenderer rootOne;
	private final ModelRenderer rootOneOverlay;
	private final ModelRenderer rootTwo;
	private final ModelRenderer long_r1;
	private final ModelRenderer rootTwoOverlay;
	private final ModelRenderer long_r2;
	private final ModelRenderer rootThree;
	private final ModelRenderer rootThreeOverlay;
	private final ModelRenderer rootFour;
	private final ModelRenderer rootFourOverlay;
	private final ModelRenderer rootFive;
	private final ModelRenderer rootFiveOverlay;
	private final ModelRenderer leftArm;
	private final ModelRenderer leftArm2;
	private final ModelRenderer rightArm;
	private final ModelRenderer rightArm2;
	
	/**
	 * Child pivots are relative to their parent's pivot, so box coordinates are local. treeLeaves
	 * hangs at y 100 under a head at y -77, which puts its pivot at y 23 and its -157 box top near
	 * y -134.
	 */
	public KinnikuMoriMoriModel() {
		super(0.0f);
		
		// Texture offsets below reach past 700 on both axes, so the sheet is declared 1024 wide
		// and tall; a smaller size would map boxes onto the wrong texels.
		field_78090_t = 1024;
        field_78089_u = 1024;
        
        head = new ModelRenderer(this);
		head.func_78793_a(0.0F, -77.0F, -16.0F);
		head.func_78784_a(720, 399).func_228303_a_(-13.0F, -25.0F, -12.0F, 26.0F, 26.0F, 26.0F, 0.0F, false);
		// Same 26-unit cube as the line above, grown by 0.25 on every side and textured from
		// another region, forming the head's outer layer.
		head.func_78784_a(336, 727).func_228303_a_(-13.0F, -25.0F, -12.0F, 26.0F, 26.0F, 26.0F, 0.25F, false);

		treeLeaves = new ModelRenderer(this);
		treeLeaves.func_78793_a(0.0F, 100.0F, 16.0F);
		head.func_78792_a(treeLeaves);
		treeLeaves.func_78784_a(464, 199).func_228303_a_(-24.0F, -157.0F, -45.0F, 48.0F, 32.0F, 40.0F, 0.0F, false);
		treeLeaves.func_78784_a(0, 0).func_228303_a_(-27.0F, -168.0F, -4.0F, 60.0F, 60.0F, 60.0F, 0.0F, false);
		treeLeaves.func_78784_a(208, 415).func_228303_a_(1.0F, -169.0F, -31.0F, 48.0F, 48.0F, 48.0F, 0.0F, false);
		treeLeaves.func_78784_a(400, 415).func_228303_a_(-47.0F, -178.0F, -31.0F, 48.0F, 48.0F, 48.0F, 0.0F, false);
		treeLeaves.func_78784_a(640, 271).func_228303_a_(-11.0F, -183.0F, -4.0F, 32.0F, 32.0F, 32.0F, 0.0F, false);
		treeLeaves.func_78784_a(640, 643).func_228303_a_(33.0F, -160.0F, 19.0F, 32.0F, 32.0F, 32.0F, 0.0F, false);
		treeLeaves.func_78784_a(672, 483).func_228303_a_(-59.0F, -152.0F, 18.0F, 32.0F, 32.0F, 32.0F, 0.0F, false);
		treeLeaves.func_78784_a(128, 725).func_228303_a_(-80.0F, -149.0F, 18.0F, 26.0F, 26.0F, 26.0F, 0.0F, false);
		treeLeaves.func_78784_a(688, 0).func_228303_a_(39.0F, -160.0F, -27.0F, 32.0F, 32.0F, 32.0F, 0.0F, false);
		treeLeaves.func_78784_a(128, 639).func_228303_a_(21.0F, -173.0F, 8.0F, 32.0F, 54.0F, 32.0F, 0.0F, false);
		treeLeaves.func_78784_a(592, 396).func_228303_a_(-51.0F, -173.0F, 8.0F, 32.0F, 55.0F, 32.0F, 0.0F, false);
		treeLeaves.func_78784_a(192, 511).func_228303_a_(-83.0F, -165.0F, -19.0F, 40.0F, 40.0F, 40.0F, 0.0F, false);
		treeLeaves.func_78784_a(352, 511).func_228303_a_(43.0F, -165.0F, -15.0F, 40.0F, 40.0F, 40.0F, 0.0F, false);

		// Mirrors treeLeaves box for box, with the same pivot and 0.25 inflation. A box moved
		// above must move here too, or the layers separate.
		treeLeavesOverlay = new ModelRenderer(this);
		treeLeavesOverlay.func_78793_a(0.0F, 100.0F, 16.0F);
		head.func_78792_a(treeLeavesOverlay);
		treeLeavesOverlay.func_78784_a(464, 271).func_228303_a_(-24.0F, -157.0F, -45.0F, 48.0F, 32.0F, 40.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(0, 120).func_228303_a_(-27.0F, -168.0F, -4.0F, 60.0F, 60.0F, 60.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(0, 447).func_228303_a_(1.0F, -169.0F, -31.0F, 48.0F, 48.0F, 48.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(448, 103).func_228303_a_(-47.0F, -178.0F, -31.0F, 48.0F, 48.0F, 48.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(688, 547).func_228303_a_(-11.0F, -183.0F, -4.0F, 32.0F, 32.0F, 32.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(640, 707).func_228303_a_(33.0F, -160.0F, 19.0F, 32.0F, 32.0F, 32.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(0, 710).func_228303_a_(-59.0F, -152.0F, 18.0F, 32.0F, 32.0F, 32.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(232, 727).func_228303_a_(-80.0F, -149.0F, 18.0F, 26.0F, 26.0F, 26.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(720, 335).func_228303_a_(39.0F, -160.0F, -27.0F, 32.0F, 32.0F, 32.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(640, 101).func_228303_a_(21.0F, -173.0F, 8.0F, 32.0F, 54.0F, 32.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(0, 623).func_228303_a_(-51.0F, -173.0F, 8.0F, 32.0F, 55.0F, 32.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(512, 511).func_228303_a_(-83.0F, -165.0F, -19.0F, 40.0F, 40.0F, 40.0F, 0.25F, false);
		treeLeavesOverlay.func_78784_a(0, 543).func_228303_a_(43.0F, -165.0F, -15.0F, 40.0F, 40.0F, 40.0F, 0.25F, false);

		body = new ModelRenderer(this);
		body.func_78793_a(0.0F, -21.0F, 0.0F);
		body.func_78784_a(0, 240).func_228303_a_(-40.0F, -55.0F, -24.0F, 80.0F, 55.0F, 48.0F, 0.0F, false);
		body.func_78784_a(496, 53).func_228303_a_(-29.0F, 0.0F, -19.0F, 58.0F, 10.0F, 38.0F, 0.0F, false);
		body.func_78784_a(352, 591).func_228303_a_(-26.0F, 10.0F, -16.0F, 52.0F, 20.0F, 32.0F, 0.0F, false);
		body.func_78784_a(464, 343).func_228303_a_(-29.0F, 30.0F, -19.0F, 58.0F, 15.0F, 38.0F, 0.0F, false);

		// The overlay pivot sits 45 lower, so each box is shifted up by 45 to line up with the
		// body: the body's top box starts at y -55, and -100 + 45 gives the same -55.
		overlay = new ModelRenderer(this);
		overlay.func_78793_a(0.0F, 45.0F, 0.0F);
		body.func_78792_a(overlay);
		overlay.func_78784_a(240, 0).func_228303_a_(-40.0F, -100.0F, -24.0F, 80.0F, 55.0F, 48.0F, 0.25F, false);
		overlay.func_78784_a(160, 591).func_228303_a_(-29.0F, -45.0F, -19.0F, 58.0F, 10.0F, 38.0F, 0.25F, false);
		overlay.func_78784_a(520, 591).func_228303_a_(-26.0F, -35.0F, -16.0F, 52.0F, 20.0F, 32.0F, 0.25F, false);
		overlay.func_78784_a(496, 0).func_228303_a_(-29.0F, -15.0F, -19.0F, 58.0F, 15.0F, 38.0F, 0.25F, false);

		// An empty grouping node at the body's pivot; the five pieces below hang from it, so
		// turning root turns them together.
		root = new ModelRenderer(this);
		root.func_78793_a(0.0F, 0.0F, 0.0F);
		body.func_78792_a(root);
		

		rootOne = new ModelRenderer(this);
		rootOne.func_78793_a(-28.0F, 41.0F, -23.5F);
		root.func_78792_a(rootOne);
		// Fixed tilts in radians, set once here; the pose method never writes these pieces, so
		// they keep these angles on every frame.
		setRotationAngle(rootOne, -0.3927F, 0.6109F, 0.0F);
		rootOne.func_78784_a(688, 64).func_228303_a_(-8.0F, -23.0F, -8.5F, 16.0F, 20.0F, 16.0F, 0.0F, false);
		rootOne.func_78784_a(208, 343).func_228303_a_(-6.0F, -3.0F, -5.5F, 12.0F, 32.0F, 12.0F, 0.0F, false);

		// Overlay children sit at zero pivot with no rotation, so they take the parent's pivot and
		// tilt exactly and only add the inflated boxes.
		rootOneOverlay = new ModelRenderer(this);
		rootOneOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		rootOne.func_78792_a(rootOneOverlay);
		rootOneOverlay.func_78784_a(768, 611).func_228303_a_(-8.0F, -23.0F, -8.5F, 16.0F, 20.0F, 16.0F, 0.25F, false);
		rootOneOverlay.func_78784_a(440, 771).func_228303_a_(-6.0F, -3.0F, -5.5F, 12.0F, 32.0F, 12.0F, 0.25F, false);

		// rootTwo has no boxes or angles of its own; its tilted geometry lives in long_r1, and its
		// outer layer lives in long_r2.
		rootTwo = new ModelRenderer(this);
		rootTwo.func_78793_a(0.0F, 0.0F, 0.0F);
		root.func_78792_a(rootTwo);
		

		long_r1 = new ModelRenderer(this);
		long_r1.func_78793_a(35.0F, 35.5F, -27.0F);
		rootTwo.func_78792_a(long_r1);
		setRotationAngle(long_r1, -0.6109F, -0.48F, -0.2182F);
		long_r1.func_78784_a(656, 335).func_228303_a_(-8.0F, -2.5F, -8.0F, 16.0F, 34.0F, 16.0F, 0.0F, false);
		long_r1.func_78784_a(440, 727).func_228303_a_(-10.0F, -26.5F, -10.0F, 20.0F, 24.0F, 20.0F, 0.0F, false);

		rootTwoOverlay = new ModelRenderer(this);
		rootTwoOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		rootTwo.func_78792_a(rootTwoOverlay);
		

		// Copy of long_r1 under rootTwoOverlay. Both parents sit at zero pivot, so the matching
		// pivot and angles put the inflated boxes right over the inner ones; changing one without
		// the other splits them.
		long_r2 = new ModelRenderer(this);
		long_r2.func_78793_a(35.0F, 35.5F, -27.0F);
		rootTwoOverlay.func_78792_a(long_r2);
		setRotationAngle(long_r2, -0.6109F, -0.48F, -0.2182F);
		long_r2.func_78784_a(768, 148).func_228303_a_(-8.0F, -2.5F, -8.0F, 16.0F, 34.0F, 16.0F, 0.25F, false);
		long_r2.func_78784_a(520, 727).func_228303_a_(-10.0F, -26.5F, -10.0F, 20.0F, 24.0F, 20.0F, 0.25F, false);

		rootThree = new ModelRenderer(this);
		rootThree.func_78793_a(-1.5F, 42.25F, 27.5F);
		root.func_78792_a(rootThree);
		setRotationAngle(rootThree, 0.7418F, -0.1745F, 0.0F);
		rootThree.func_78784_a(768, 64).func_228303_a_(-9.5F, -26.25F, -9.5F, 19.0F, 23.0F, 19.0F, 0.0F, false);
		rootThree.func_78784_a(768, 198).func_228303_a_(-7.5F, -3.25F, -7.5F, 15.0F, 36.0F, 15.0F, 0.0F, false);

		rootThreeOverlay = new ModelRenderer(this);
		rootThreeOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		rootThree.func_78792_a(rootThreeOverlay);
		rootThreeOverlay.func_78784_a(768, 106).func_228303_a_(-9.5F, -26.25F, -9.5F, 19.0F, 23.0F, 19.0F, 0.25F, false);
		rootThreeOverlay.func_78784_a(768, 249).func_228303_a_(-7.5F, -3.25F, -7.5F, 15.0F, 36.0F, 15.0F, 0.25F, false);

		rootFour = new ModelRenderer(this);
		rootFour.func_78793_a(-33.0F, 46.0F, 18.5F);
		root.func_78792_a(rootFour);
		setRotationAngle(rootFour, 0.48F, -0.9599F, 0.0F);
		rootFour.func_78784_a(768, 647).func_228303_a_(-8.0F, -23.0F, -8.5F, 16.0F, 20.0F, 16.0F, 0.0F, false);
		rootFour.func_78784_a(488, 771).func_228303_a_(-6.0F, -3.0F, -5.5F, 12.0F, 32.0F, 12.0F, 0.0F, false);

		rootFourOverlay = new ModelRenderer(this);
		rootFourOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		rootFour.func_78792_a(rootFourOverlay);
		rootFourOverlay.func_78784_a(768, 683).func_228303_a_(-8.0F, -23.0F, -8.5F, 16.0F, 20.0F, 16.0F, 0.25F, false);
		rootFourOverlay.func_78784_a(536, 771).func_228303_a_(-6.0F, -3.0F, -5.5F, 12.0F, 32.0F, 12.0F, 0.25F, false);

		rootFive = new ModelRenderer(this);
		rootFive.func_78793_a(37.0F, 45.0F, 23.5F);
		root.func_78792_a(rootFive);
		setRotationAngle(rootFive, -0.5236F, -2.3998F, -0.3491F);
		rootFive.func_78784_a(768, 719).func_228303_a_(-8.0F, -23.0F, -8.5F, 16.0F, 20.0F, 16.0F, 0.0F, false);
		rootFive.func_78784_a(584, 771).func_228303_a_(-6.0F, -3.0F, -5.5F, 12.0F, 32.0F, 12.0F, 0.0F, false);

		rootFiveOverlay = new ModelRenderer(this);
		rootFiveOverlay.func_78793_a(0.0F, 0.0F, 0.0F);
		rootFive.func_78792_a(rootFiveOverlay);
		rootFiveOverlay.func_78784_a(768, 755).func_228303_a_(-8.0F, -23.0F, -8.5F, 16.0F, 20.0F, 16.0F, 0.25F, false);
		rootFiveOverlay.func_78784_a(632, 771).func_228303_a_(-6.0F, -3.0F, -5.5F, 12.0F, 32.0F, 12.0F, 0.25F, false);

		// Arm pivots sit at x ±40, the body's side edges. The left box runs from -1 to 51 and the
		// right from -52 to 0, so each grows away from the body.
		leftArm = new ModelRenderer(this);
		leftArm.func_78793_a(40.0F, -66.0F, 0.0F);
		leftArm.func_78784_a(256, 207).func_228303_a_(-1.0F, -28.0F, -26.0F, 52.0F, 52.0F, 52.0F, 0.0F, false);
		leftArm.func_78784_a(256, 311).func_228303_a_(-1.0F, -28.0F, -26.0F, 52.0F, 52.0F, 52.0F, 0.25F, false);

		// Being a child of the upper arm, the forearm swings with it; renderFirstPersonArm also
		// draws it on its own.
		leftArm2 = new ModelRenderer(this);
		leftArm2.func_78793_a(15.0F, 50.0F, 12.0F);
		leftArm.func_78792_a(leftArm2);
		leftArm2.func_78784_a(640, 187).func_228303_a_(-6.0F, -26.0F, -26.0F, 32.0F, 52.0F, 32.0F, 0.0F, false);
		leftArm2.func_78784_a(384, 643).func_228303_a_(-6.0F, -26.0F, -26.0F, 32.0F, 52.0F, 32.0F, 0.25F, false);

		rightArm = new ModelRenderer(this);
		rightArm.func_78793_a(-40.0F, -66.0F, 0.0F);
		rightArm.func_78784_a(240, 103).func_228303_a_(-52.0F, -28.0F, -26.0F, 52.0F, 52.0F, 52.0F, 0.0F, false);
		rightArm.func_78784_a(0, 343).func_228303_a_(-52.0F, -28.0F, -26.0F, 52.0F, 52.0F, 52.0F, 0.25F, false);

		rightArm2 = new ModelRenderer(this);
		rightArm2.func_78793_a(-36.0F, 50.0F, 12.0F);
		rightArm.func_78792_a(rightArm2);
		rightArm2.func_78784_a(256, 643).func_228303_a_(-6.0F, -26.0F, -26.0F, 32.0F, 52.0F, 32.0F, 0.0F, false);
		rightArm2.func_78784_a(512, 643).func_228303_a_(-6.0F, -26.0F, -26.0F, 32.0F, 52.0F, 32.0F, 0.25F, false);

		// Puts the parts into inherited slots, so base-class code that reads those slots works on
		// this model's head, body and arms.
		field_78116_c = head;
		field_78115_e = body;
		field_178724_i = leftArm;
		field_178723_h = rightArm;
	}
	/**
	 * Head yaw comes straight from netHeadYaw and pitch takes one of three paths. The arms then
	 * swing from limb motion, crouching shifts body, arms and head, and an active swing adds body
	 * yaw and arm motion.
	 */
	@Override
	public void func_225597_a_(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Once the func_184599_cB value passes 4, the head is held at -π/4 whatever headPitch
		// says.
		boolean useHeadTilt = entity.func_184599_cB() > 4;
		boolean isSwimming = entity.func_213314_bj();
		// Degrees to radians: 90 degrees of yaw becomes about 1.571.
		this.head.field_78796_g = netHeadYaw * 0.017453292F;
		

		if (useHeadTilt) {
			this.head.field_78795_f = -0.7853982F;
		} else if (this.field_205061_a > 0.0F) {
			if (isSwimming) {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, -0.7853982F, this.field_205061_a);
			} else {
				this.head.field_78795_f = this.func_205060_a(this.head.field_78795_f, headPitch * 0.017453292F, this.field_205061_a);
			}
		} else {
			// Only this plain path caps pitch at 0.60 rad, so 45 degrees (0.785) is clamped to
			// 0.60; the two branches above stay unclamped.
			this.head.field_78795_f = headPitch * 0.017453292F;
			if(this.head.field_78795_f > 0.60) {
			this.head.field_78795_f = 0.60f;				
			}
		}

		// limbScale is fixed at 1, so the divisions below leave the amplitude unchanged.
		float limbScale = 1.0F;
		// Adding π puts the arms in opposite phase. With limbSwing 0 and limbSwingAmount 1, the
		// right arm gets cos(π) × 0.4 = -0.4 and the left +0.4; a non-empty main-hand stack then
		// takes the right arm to -0.55.
		this.rightArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + 3.1415927F) * 0.8F * limbSwingAmount * 0.5F / limbScale;
		this.leftArm.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 0.8F * limbSwingAmount * 0.5F / limbScale;
		if (!entity.func_184614_ca().func_190926_b())
			this.rightArm.field_78795_f += -0.15F;

		
		// Crouch offsets are added to the current pivots rather than set, except head z, which is
		// set to -6. The body leans 0.2 rad and both arms tip back 0.3.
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

			this.head.field_78798_e = -6.0F;
			this.head.field_78797_d += 8.0F;
		}

		// Copies the entity's swing progress; zero skips the whole swing block below.
		this.field_217112_c = entity.field_70733_aJ;

		// Read from the entity's stats capability on every frame, before the swing check.
		boolean isBlackLeg = EntityStatsCapability.get(entity).isBlackLeg();
		if (this.field_217112_c > 0.0F) {
			// Black Leg users attack with the right leg instead of the arm
			if (isBlackLeg) {
				// Body yaw follows sin(√p × 2π) × 0.2. At p 0.0625, √p is 0.25 and yaw is 0.2; at
				// p 0.25 it is back to 0. The same yaw is added to the inherited field_178721_j
				// and field_178722_k slots.
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;
				this.field_178721_j.field_78796_g += this.body.field_78796_g;
				this.field_178722_k.field_78796_g += this.body.field_78796_g;
				// The swing progress is eased as swingEase = 1 - (1 - p)^4, so it rises fast and
				// settles late. At p = 0.5, swingEase = 1 - 0.0625 = 0.9375 and swingLift =
				// sin(0.9375π) ≈ 0.195.
				float swingEase = 1.0F - this.field_217112_c;
				swingEase *= swingEase;
				swingEase *= swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * 3.1415927F);
				// The head-pitch term grows as the head pitch falls below 0.7. With the head tilt
				// at -π/4 and p = 0.5, swingTilt ≈ 1 × 1.485 × 0.75 ≈ 1.11.
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// The swing goes to field_178721_j with a 1.5 scale rather than to an arm, though
				// it starts from the right arm's current pitch.
				this.field_178721_j.field_78795_f = (float)(this.rightArm.field_78795_f - (swingLift * 1.5D + swingTilt));
				this.field_178721_j.field_78796_g += this.body.field_78796_g * 2.0F;
			} else {
				// Same body yaw as the other branch, used here to swing the arm pivots around the
				// torso. At yaw 0.2 the right arm's z becomes sin(0.2) × 12 ≈ 2.38 and its x
				// becomes -cos(0.2) × 20 ≈ -19.6, overwriting the -40 the constructor set.
				this.body.field_78796_g = MathHelper.func_76126_a(MathHelper.func_76129_c(this.field_217112_c) * 6.2831855F) * 0.2F;
				this.rightArm.field_78798_e = MathHelper.func_76126_a(this.body.field_78796_g) * 12.0F;
				this.rightArm.field_78800_c = -MathHelper.func_76134_b(this.body.field_78796_g) * 20.0F;
				this.rightArm.field_78796_g += this.body.field_78796_g;
				// The left arm moves the opposite way in z, at the smaller radius of 5, and also
				// pitches by the body yaw.
				this.leftArm.field_78798_e = -MathHelper.func_76126_a(this.body.field_78796_g) * 5.0F;
				this.leftArm.field_78796_g += this.body.field_78796_g;
				this.leftArm.field_78795_f += this.body.field_78796_g;
				float swingEase = 1.0F - this.field_217112_c;
				swingEase *= swingEase;
				swingEase *= swingEase;
				swingEase = 1.0F - swingEase;
				float swingLift = MathHelper.func_76126_a(swingEase * 3.1415927F);
				float swingTilt = MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -(this.head.field_78795_f - 0.7F) * 0.75F;
				// Arm lift uses a 1.2 scale here, against 1.5 in the other branch, with the same
				// ease and head-pitch tilt.
				this.rightArm.field_78795_f = (float)(this.rightArm.field_78795_f - (swingLift * 1.2D + swingTilt));
				this.rightArm.field_78796_g += this.body.field_78796_g * 2.0F;
				// Adds a roll that peaks mid-swing: at p 0.5, sin(π/2) × -0.4 = -0.4.
				this.rightArm.field_78808_h += MathHelper.func_76126_a(this.field_217112_c * 3.1415927F) * -0.4F;
			}
		}
	}
	/**
	 * Draws only the four top-level parts; every other part reaches the buffer through its parent,
	 * so a new part must hang under one of these to appear.
	 */
	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

		body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		rightArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftArm.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
	
	
	/**
	 * Sets all three angles outright, replacing any earlier values; the constructor uses it for
	 * the fixed tilts.
	 */
	public void setRotationAngle(ModelRenderer model, float x, float y, float z) {
		model.field_78795_f = x;
		model.field_78796_g = y;
		model.field_78808_h = z;
	}

	/**
	 * Draws only the forearm for the given side, after tilting the caller's matrix stack about Z
	 * and shifting it. These changes stay on the caller's stack after return.
	 */
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {
		if (side == HandSide.RIGHT) {
			// Right and left are mirror images: -10 against 10 degrees and x 1.7 against -1.7,
			// with the same y and z.
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(-10.0F));
			matrixStack.func_227861_a_(1.7, -2.0, 0.4);
			rightArm2.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		} else {
			matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(10.0F));
			matrixStack.func_227861_a_(-1.7, -2.0, 0.4);
			leftArm2.func_228309_a_(matrixStack, vertex, packedLight, OverlayTexture.field_229196_a_, red, green, blue, alpha);
		}
	}

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder vertex, int packedLight, int overlay, float red, float green, float blue, float alpha, HandSide side) {

	}

	/**
	 * Starts from the base placement for the given hand, then shifts by a side-mirrored x (-1.5
	 * for right, 1.5 for left), 3.6 on y and -0.8 on z.
	 */
	@Override
	public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
		super.func_225599_a_(side, matrixStack);
		matrixStack.func_227861_a_(side == HandSide.RIGHT ? -1.5 : 1.5, 3.6, -0.8);
	}
}
