/*
 * Builds a cape model on BipedModel from a tree of ModelRenderer parts under the cape root, then
 * swings part of it from how the entity is moving. The constructor attaches the neck pieces,
 * cube_r1 to cube_r5 and capeback directly to cape. It attaches the shoulder, arm and side groups
 * further down, under capeback. func_225597_a_ turns the distance moved since the previous tick
 * into an x angle on capeback alone, so only the parts below capeback swing. func_225598_a_ then
 * lines cape up with the inherited field_78115_e and draws the whole tree.
 */
package net.talsario.cartaddon.models.armor;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

public class ZCapeModel<T extends LivingEntity> extends BipedModel<T> {
	/**
	 * cape is the only node drawn. A new part has to be linked beneath it with func_78792_a to
	 * appear at all.
	 */
	private final ModelRenderer cape;
	private final ModelRenderer neck_r1;
	private final ModelRenderer neck_r2;
	private final ModelRenderer neck_r3;
	private final ModelRenderer neck_r4;
	private final ModelRenderer neck_r5;
	private final ModelRenderer neck_r6;
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer capeback;
	private final ModelRenderer capeshoulderright;
	private final ModelRenderer capearmright;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer caperight;
	private final ModelRenderer capeshoulderleft;
	private final ModelRenderer capearmleft;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer capeleft;

	public ZCapeModel() {
		super(0.0F);
		field_78090_t = 128;
		field_78089_u = 128;

		cape = new ModelRenderer(this);
		cape.func_78793_a(0.0F, 0.0F, 0.0F);
		// Boxes on cape itself, like the neck pieces and cube_r1 to cube_r5 after them, sit
		// outside capeback and never take the swing from func_225597_a_.
		cape.func_78784_a(44, 10).func_228303_a_(-10.0F, -1.0F, -4.0F, 5.0F, 3.0F, 7.0F, 0.0F, false);
		cape.func_78784_a(54, 56).func_228303_a_(-4.0F, -3.4F, 2.4F, 8.0F, 4.0F, 2.0F, 0.0F, false);

		neck_r1 = new ModelRenderer(this);
		// The neck parts come in mirrored pairs: r1 with r2, r3 with r6, and r4 with r5. Each
		// partner has the opposite x position and negated y and z angles, and its box's x range is
		// flipped, for example 0 to 4 against -4 to 0.
		neck_r1.func_78793_a(-5.4637F, -0.905F, 0.5662F);
		cape.func_78792_a(neck_r1);
		setRotationAngle(neck_r1, -0.6109F, -0.9599F, 0.0F);
		neck_r1.func_78784_a(64, 37).func_228303_a_(0.0F, -2.515F, -0.99F, 4.0F, 4.0F, 2.0F, 0.0F, false);

		neck_r2 = new ModelRenderer(this);
		neck_r2.func_78793_a(5.4637F, -0.905F, 0.5662F);
		cape.func_78792_a(neck_r2);
		setRotationAngle(neck_r2, -0.6109F, 0.9599F, 0.0F);
		neck_r2.func_78784_a(64, 43).func_228303_a_(-4.0F, -2.515F, -0.99F, 4.0F, 4.0F, 2.0F, 0.0F, false);

		neck_r3 = new ModelRenderer(this);
		neck_r3.func_78793_a(5.3417F, -0.3521F, -2.1319F);
		cape.func_78792_a(neck_r3);
		setRotationAngle(neck_r3, 0.0F, 1.5708F, 0.7418F);
		neck_r3.func_78784_a(64, 30).func_228303_a_(-4.0F, -3.5F, -1.0F, 4.0F, 5.0F, 2.0F, 0.0F, false);

		neck_r4 = new ModelRenderer(this);
		neck_r4.func_78793_a(5.5403F, -0.5344F, -3.3284F);
		cape.func_78792_a(neck_r4);
		setRotationAngle(neck_r4, 1.1266F, 1.408F, 1.7968F);
		neck_r4.func_78784_a(54, 62).func_228303_a_(-2.0F, -4.0F, -1.0F, 5.0F, 6.0F, 2.0F, 0.0F, false);

		neck_r5 = new ModelRenderer(this);
		neck_r5.func_78793_a(-5.5403F, -0.5344F, -3.3284F);
		cape.func_78792_a(neck_r5);
		setRotationAngle(neck_r5, 1.1266F, -1.408F, -1.7968F);
		neck_r5.func_78784_a(0, 62).func_228303_a_(-3.0F, -4.0F, -1.0F, 5.0F, 6.0F, 2.0F, 0.0F, false);

		neck_r6 = new ModelRenderer(this);
		neck_r6.func_78793_a(-5.3417F, -0.3521F, -2.1319F);
		cape.func_78792_a(neck_r6);
		setRotationAngle(neck_r6, 0.0F, -1.5708F, -0.7418F);
		neck_r6.func_78784_a(64, 23).func_228303_a_(0.0F, -3.5F, -1.0F, 4.0F, 5.0F, 2.0F, 0.0F, false);

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(-7.1913F, 3.0F, -3.9567F);
		cape.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, 0.0F, 0.3927F, 0.0F);
		cube_r1.func_78784_a(14, 62).func_228303_a_(-2.5F, -3.0F, 0.0F, 5.0F, 6.0F, 0.0F, 0.0F, false);

		cube_r2 = new ModelRenderer(this);
		cube_r2.func_78793_a(12.0F, 2.0F, 0.0F);
		cape.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, 0.0F, 0.2182F);
		cube_r2.func_78784_a(42, 0).func_228303_a_(-7.0F, -2.0F, -4.0F, 7.0F, 2.0F, 7.0F, 0.0F, false);

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(12.574F, 3.3858F, -1.5F);
		cape.func_78792_a(cube_r3);
		setRotationAngle(cube_r3, 0.0F, -1.5708F, -0.3927F);
		cube_r3.func_78784_a(64, 52).func_228303_a_(-3.5F, -1.5F, 0.0F, 9.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r4 = new ModelRenderer(this);
		cube_r4.func_78793_a(8.9567F, 2.0799F, 3.2939F);
		cape.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.4226F, 0.0288F, 0.1745F);
		// cube_r4 and cube_r5 reuse texture offset 64, 49 with the same 8 by 2 size, and differ
		// only in origin and angles.
		cube_r4.func_78784_a(64, 49).func_228303_a_(-4.0F, -1.0F, 0.0F, 8.0F, 2.0F, 0.0F, 0.0F, false);

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(7.3863F, 2.2569F, -4.6557F);
		cape.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, -0.4363F, 0.0087F, 0.1745F);
		cube_r5.func_78784_a(64, 49).func_228303_a_(-2.5F, -1.5F, 0.0F, 8.0F, 2.0F, 0.0F, 0.0F, false);

		capeback = new ModelRenderer(this);
		// capeback is the node func_225597_a_ tilts. Its three boxes stack downward on y: -1 to 4,
		// then 4 to 15, then 15 to 21.
		capeback.func_78793_a(0.0F, 1.0F, 3.0F);
		cape.func_78792_a(capeback);
		capeback.func_78784_a(0, 0).func_228303_a_(-9.5F, 4.0F, 0.001F, 19.0F, 11.0F, 2.0F, 0.0F, false);
		capeback.func_78784_a(0, 13).func_228303_a_(-9.5F, 15.0F, 0.001F, 19.0F, 6.0F, 3.0F, 0.0F, false);
		capeback.func_78784_a(0, 37).func_228303_a_(-9.5F, -1.0F, 0.001F, 19.0F, 5.0F, 1.0F, 0.0F, false);

		capeshoulderright = new ModelRenderer(this);
		// Both shoulder groups sit 23 below capeback's origin at x -1 and 1, and their arm
		// children have zero offset. The large negative y offsets on cube_r6 to cube_r13 therefore
		// bring those boxes back up; for example, cube_r6 ends at 23 - 19.531 = 3.469 in
		// capeback's frame.
		capeshoulderright.func_78793_a(-1.0F, 23.0F, -3.0F);
		capeback.func_78792_a(capeshoulderright);

		capearmright = new ModelRenderer(this);
		capearmright.func_78793_a(0.0F, 0.0F, 0.0F);
		capeshoulderright.func_78792_a(capearmright);

		cube_r6 = new ModelRenderer(this);
		// cube_r6 mirrors cube_r12, and cube_r8 mirrors cube_r11, each with x position and y, z
		// angles negated. The mirror flag is true on the right-side ones and false on the left.
		// cube_r7, cube_r9, cube_r10 and cube_r13 have positions and angles that are not mirrored.
		cube_r6.func_78793_a(7.3058F, -19.531F, 6.3058F);
		capearmright.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 1.3743F, 0.2227F, 0.2071F);
		cube_r6.func_78784_a(0, 43).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, true);

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(6.928F, -17.0789F, 11.1785F);
		capearmright.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 0.5672F, 0.0F, -0.48F);
		cube_r7.func_78784_a(0, 43).func_228303_a_(-3.0F, 1.0F, -4.0F, 6.0F, 6.0F, 6.0F, 0.0F, true);

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(7.83F, -17.5442F, 10.3756F);
		capearmright.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 0.9317F, 0.2578F, 0.1804F);
		cube_r8.func_78784_a(0, 43).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, true);

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(6.5F, -18.0F, 10.0F);
		capearmright.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.5672F, 0.0F, -0.48F);
		cube_r9.func_78784_a(0, 22).func_228303_a_(-4.0F, 5.0F, -5.0F, 8.0F, 7.0F, 8.0F, 0.0F, false);

		caperight = new ModelRenderer(this);
		caperight.func_78793_a(3.0F, 0.0F, 0.0F);
		capearmright.func_78792_a(caperight);

		capeshoulderleft = new ModelRenderer(this);
		capeshoulderleft.func_78793_a(1.0F, 23.0F, -3.0F);
		capeback.func_78792_a(capeshoulderleft);

		capearmleft = new ModelRenderer(this);
		capearmleft.func_78793_a(0.0F, 0.0F, 0.0F);
		capeshoulderleft.func_78792_a(capearmleft);

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-10.0583F, -11.1646F, 13.7237F);
		capearmleft.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.7561F, 0.6711F, 1.0103F);
		cube_r10.func_78784_a(0, 22).func_228303_a_(-4.0F, -3.5F, -4.0F, 8.0F, 7.0F, 8.0F, 0.0F, true);

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(-7.83F, -17.5442F, 10.3756F);
		capearmleft.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 0.9317F, -0.2578F, -0.1804F);
		cube_r11.func_78784_a(0, 43).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-7.3058F, -19.531F, 6.3058F);
		capearmleft.func_78792_a(cube_r12);
		setRotationAngle(cube_r12, 1.3743F, -0.2227F, -0.2071F);
		cube_r12.func_78784_a(0, 43).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(-8.7338F, -13.6099F, 12.4843F);
		capearmleft.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, 0.7333F, -0.639F, -0.0131F);
		cube_r13.func_78784_a(0, 43).func_228303_a_(-3.0F, -3.0F, -3.0F, 6.0F, 6.0F, 6.0F, 0.0F, false);

		capeleft = new ModelRenderer(this);
		capeleft.func_78793_a(-3.0F, 0.0F, 0.0F);
		capearmleft.func_78792_a(capeleft);

		// capeleft's offset of -3 plus capearmleft's shoulder offset of 1 shifts these boxes by -2
		// in capeback's frame. The first box's -7.5 lands at -9.5 and the third box's 11.5 lands
		// at 9.5, which are exactly the two side edges of capeback's 19-wide boxes.
		capeleft.func_78784_a(38, 58).func_228303_a_(-7.5F, -24.0F, 1.0F, 0.0F, 22.0F, 2.0F, 0.0F, false);
		capeleft.func_78784_a(44, 56).func_228303_a_(6.5F, -24.0F, -3.0F, 5.0F, 20.0F, 0.0F, 0.0F, false);
		capeleft.func_78784_a(24, 43).func_228303_a_(11.5F, -24.0F, -3.0F, 0.0F, 22.0F, 6.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// squared distance moved since the previous tick drives the swing of the cape
		double dist = entity.func_70092_e(entity.field_70169_q, entity.field_70167_r, entity.field_70166_s);
		// A dist of 0.015 is raised to 0.035, which then scales to 34 degrees. Only a dist of 0
		// leaves the cape unswung and skips the added term.
		if (dist > 0 && dist <= 0.02) {
			dist = dist + 0.02;
		}
		double angle = MathHelper.func_151237_a(dist * 1000 - 1, 0, 70);
		final boolean isMoving = dist > 0.02;
		if (isMoving) {
			angle += (MathHelper.func_76126_a((float) MathHelper.func_219803_d(ageInTicks % 1.0F, entity.field_70141_P, entity.field_70140_Q)) * 6F);
		}
		// Only capeback's x field is written. The shoulder, arm and side groups beneath it swing,
		// while the neck pieces, cube_r1 to cube_r5 and cape's own boxes keep their fixed angles.
		capeback.field_78795_f = (float) Math.toRadians(angle);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Nothing is written to cape between func_217177_a and the draw, unlike the 0.2 the yukata
		// forces on its root.
		cape.func_217177_a(field_78115_e);
		cape.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Used in the constructor only for the neck_r and cube_r parts, never for capeback, so nothing
	 * set here competes with the x angle func_225597_a_ writes each frame.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

}
