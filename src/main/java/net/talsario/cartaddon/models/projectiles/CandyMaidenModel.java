/*
 * Builds a static, client-only model of three upright panels studded in a grid. The central panel
 * is on the root part, and two side panels hang from child parts yawed by equal and opposite
 * angles. Each side panel has three children of its own, one stud apiece along its inner edge,
 * each given a further small yaw. The entity hook does nothing, so the pose set in the constructor
 * is the only one. Render draws the root, whose render call carries every child with it.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CandyMaidenModel extends EntityModel {
	private final ModelRenderer Maiden;
	private final ModelRenderer bone3;
	private final ModelRenderer bone;
	private final ModelRenderer bone5;
	private final ModelRenderer bone8;
	private final ModelRenderer bone9;
	private final ModelRenderer bone2;
	private final ModelRenderer bone4;
	private final ModelRenderer bone6;
	private final ModelRenderer bone7;

	public CandyMaidenModel() {
		// 128 by 128 texture; each box's offset picks its region within this sheet.
		field_78090_t = 128;
		field_78089_u = 128;

		Maiden = new ModelRenderer(this);
		// Root pivot x -15.3 moves the central boxes, placed at local x 7.3 to 23.3, to model x -8
		// to 8, centring the panel on x 0.
		Maiden.func_78793_a(-15.3F, 15.0F, -2.4F);
		// Two 16 by 18 slabs stacked at y -27 and -9 form the central panel, 36 pixels tall.
		Maiden.func_78784_a(0, 0).func_228303_a_(7.3F, -27.0F, 1.4F, 16.0F, 18.0F, 2.0F, 0.0F, false);
		Maiden.func_78784_a(0, 20).func_228303_a_(7.3F, -9.0F, 1.4F, 16.0F, 18.0F, 2.0F, 0.0F, false);
		// Crest of three layers above the panel; each is narrower and sits further toward negative
		// z than the one before.
		Maiden.func_78784_a(0, 60).func_228303_a_(7.3F, -35.0F, 0.4F, 16.0F, 15.0F, 2.0F, 0.0F, false);
		Maiden.func_78784_a(36, 60).func_228303_a_(8.3F, -34.0F, -0.6F, 14.0F, 12.0F, 2.0F, 0.0F, false);
		// Studs of 2 by 2 by 3 sit on columns x 10.3, 14.3, 18.3 and rows y -20, -11, -2, nine on
		// this panel. Their centres land at model x -4, 0 and 4, the same columns used on the side
		// panels.
		Maiden.func_78784_a(72, 54).func_228303_a_(18.3F, -20.0F, -2.6F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		Maiden.func_78784_a(72, 40).func_228303_a_(10.3F, -32.0F, -1.6F, 10.0F, 10.0F, 4.0F, 0.0F, false);
		Maiden.func_78784_a(76, 75).func_228303_a_(14.3F, -20.0F, -2.6F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		Maiden.func_78784_a(0, 77).func_228303_a_(18.3F, -11.0F, -2.6F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		Maiden.func_78784_a(10, 77).func_228303_a_(14.3F, -11.0F, -2.6F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		Maiden.func_78784_a(20, 77).func_228303_a_(10.3F, -11.0F, -2.6F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		Maiden.func_78784_a(76, 80).func_228303_a_(10.3F, -20.0F, -2.6F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		// 16-wide, 2-tall bars at y -2, -11 and -20 run across the panel on the same rows as the
		// studs.
		Maiden.func_78784_a(68, 60).func_228303_a_(7.3F, -2.0F, 0.4F, 16.0F, 2.0F, 3.0F, 0.0F, false);
		Maiden.func_78784_a(0, 82).func_228303_a_(10.3F, -2.0F, -2.6F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		Maiden.func_78784_a(10, 82).func_228303_a_(18.3F, -2.0F, -2.6F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		Maiden.func_78784_a(20, 82).func_228303_a_(14.3F, -2.0F, -2.6F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		Maiden.func_78784_a(68, 65).func_228303_a_(7.3F, -11.0F, 0.4F, 16.0F, 2.0F, 3.0F, 0.0F, false);
		Maiden.func_78784_a(68, 70).func_228303_a_(7.3F, -20.0F, 0.4F, 16.0F, 2.0F, 3.0F, 0.0F, false);

		bone3 = new ModelRenderer(this);
		bone3.func_78793_a(0.0F, 0.0F, 0.0F);
		Maiden.func_78792_a(bone3);
		// Same pivot and yaw as bone2, so this single 2 by 18 rail at x -8 lines up as the lower
		// half of bone2's outer edge, below bone2's upper rail at y -27.
		setRotationAngle(bone3, 0.0F, -0.3054F, 0.0F);
		bone3.func_78784_a(36, 74).func_228303_a_(-8.0F, -9.0F, -2.0F, 2.0F, 18.0F, 3.0F, 0.0F, false);

		bone = new ModelRenderer(this);
		// Pivot x 30.6 is twice the root's -15.3 offset, so this panel's centre lands at model x
		// 15.3, the mirror of bone2 at -15.3. Its edge at local -8 meets the central panel's edge
		// at model x 7.3 before the yaw.
		bone.func_78793_a(30.6F, 0.0F, 0.0F);
		Maiden.func_78792_a(bone);
		// Yaw of +0.3054 radians here against -0.3054 on bone2 and bone3 gives the two sides
		// mirrored angles.
		setRotationAngle(bone, 0.0F, 0.3054F, 0.0F);
		bone.func_78784_a(36, 0).func_228303_a_(-8.0F, -27.0F, -1.0F, 16.0F, 18.0F, 2.0F, 0.0F, false);
		// Rails at local x 6 cover both halves of this panel's outer edge, y -27 to 9.
		bone.func_78784_a(46, 74).func_228303_a_(6.0F, -27.0F, -2.0F, 2.0F, 18.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(56, 74).func_228303_a_(6.0F, -9.0F, -2.0F, 2.0F, 18.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(72, 0).func_228303_a_(-8.0F, -27.0F, -2.0F, 16.0F, 2.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(72, 5).func_228303_a_(-8.0F, -11.0F, -2.0F, 16.0F, 2.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(72, 10).func_228303_a_(-8.0F, -20.0F, -2.0F, 16.0F, 2.0F, 3.0F, 0.0F, false);
		// Nine studs on columns -5, -1, 3 and rows -20, -11, -2, centred at -4, 0, 4 like the
		// central grid, but reaching out to z -5.
		bone.func_78784_a(82, 54).func_228303_a_(-1.0F, -2.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(36, 20).func_228303_a_(-8.0F, -9.0F, -1.0F, 16.0F, 18.0F, 2.0F, 0.0F, false);
		bone.func_78784_a(72, 15).func_228303_a_(-8.0F, -2.0F, -2.0F, 16.0F, 2.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(76, 85).func_228303_a_(3.0F, -2.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(86, 75).func_228303_a_(3.0F, -11.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(86, 80).func_228303_a_(3.0F, -20.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(86, 85).func_228303_a_(-1.0F, -11.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(0, 87).func_228303_a_(-1.0F, -20.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(10, 87).func_228303_a_(-5.0F, -20.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(20, 87).func_228303_a_(-5.0F, -11.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone.func_78784_a(76, 90).func_228303_a_(-5.0F, -2.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		bone5 = new ModelRenderer(this);
		// Pivot x -7.5 lies on the inner edge next to the central panel, and y -10, -19 and -1 are
		// the centres of the three stud rows. The box spans -1 to 1 around the pivot, so each stud
		// is centred on it.
		bone5.func_78793_a(-7.5F, -10.0F, -3.5F);
		bone.func_78792_a(bone5);
		// This -0.1745 radian yaw adds to the parent's +0.3054 because child transforms compose.
		setRotationAngle(bone5, 0.0F, -0.1745F, 0.0F);
		bone5.func_78784_a(10, 92).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		bone8 = new ModelRenderer(this);
		bone8.func_78793_a(-7.5F, -19.0F, -3.5F);
		bone.func_78792_a(bone8);
		setRotationAngle(bone8, 0.0F, -0.1745F, 0.0F);
		bone8.func_78784_a(20, 92).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		bone9 = new ModelRenderer(this);
		bone9.func_78793_a(-7.5F, -1.0F, -3.5F);
		bone.func_78792_a(bone9);
		setRotationAngle(bone9, 0.0F, -0.1745F, 0.0F);
		bone9.func_78784_a(92, 54).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		bone2 = new ModelRenderer(this);
		bone2.func_78793_a(0.0F, 0.0F, 0.0F);
		Maiden.func_78792_a(bone2);
		setRotationAngle(bone2, 0.0F, -0.3054F, 0.0F);
		bone2.func_78784_a(0, 40).func_228303_a_(-8.0F, -9.0F, -1.0F, 16.0F, 18.0F, 2.0F, 0.0F, false);
		bone2.func_78784_a(36, 40).func_228303_a_(-8.0F, -27.0F, -1.0F, 16.0F, 18.0F, 2.0F, 0.0F, false);
		bone2.func_78784_a(66, 75).func_228303_a_(-8.0F, -27.0F, -2.0F, 2.0F, 18.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(72, 20).func_228303_a_(-8.0F, -27.0F, -2.0F, 16.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(72, 25).func_228303_a_(-8.0F, -2.0F, -2.0F, 16.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(30, 95).func_228303_a_(-5.0F, -2.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(40, 95).func_228303_a_(-5.0F, -11.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(50, 95).func_228303_a_(-5.0F, -20.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(76, 95).func_228303_a_(-1.0F, -20.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(86, 95).func_228303_a_(3.0F, -20.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(60, 96).func_228303_a_(3.0F, -11.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(96, 75).func_228303_a_(3.0F, -2.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(96, 95).func_228303_a_(-1.0F, -11.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(0, 97).func_228303_a_(-1.0F, -2.0F, -5.0F, 2.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(72, 30).func_228303_a_(-8.0F, -20.0F, -2.0F, 16.0F, 2.0F, 3.0F, 0.0F, false);
		bone2.func_78784_a(72, 35).func_228303_a_(-8.0F, -11.0F, -2.0F, 16.0F, 2.0F, 3.0F, 0.0F, false);

		bone4 = new ModelRenderer(this);
		// Mirror of bone5, bone8 and bone9: pivots at x +7.5 on bone2's inner edge, with the
		// opposite +0.1745 yaw.
		bone4.func_78793_a(7.5F, -1.0F, -3.5F);
		bone2.func_78792_a(bone4);
		setRotationAngle(bone4, 0.0F, 0.1745F, 0.0F);
		bone4.func_78784_a(96, 80).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		bone6 = new ModelRenderer(this);
		bone6.func_78793_a(7.5F, -10.0F, -3.5F);
		bone2.func_78792_a(bone6);
		setRotationAngle(bone6, 0.0F, 0.1745F, 0.0F);
		bone6.func_78784_a(96, 85).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, false);

		bone7 = new ModelRenderer(this);
		bone7.func_78793_a(7.5F, -19.0F, -3.5F);
		bone2.func_78792_a(bone7);
		setRotationAngle(bone7, 0.0F, 0.1745F, 0.0F);
		bone7.func_78784_a(96, 90).func_228303_a_(-1.0F, -1.0F, -1.5F, 2.0F, 2.0F, 3.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Rendering the root draws every child part through it, so no extra stack handling is
		// needed.
		Maiden.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
