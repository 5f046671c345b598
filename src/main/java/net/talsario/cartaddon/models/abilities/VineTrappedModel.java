/*
 * Builds four square vine loops at falling heights, plus two flat leaves, all under one root that
 * is drawn once. Each loop carries a base y turn in 45° steps and a 10° side tilt whose sign
 * alternates. The pose call replaces only the y turn, setting it to the base plus a small
 * age-driven wobble, with each loop out of step with the next. The leaves hang on the first and
 * third loops and so wobble with them.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

/**
 * Vines wound round the body in four square loops from the shins to the shoulders,
 * with two leaves. The loops sway a little with the age ticks.
 */
public class VineTrappedModel extends EntityModel<Entity> {
	private final ModelRenderer vines;
	private final ModelRenderer vine1;
	private final ModelRenderer vine2;
	private final ModelRenderer vine3;
	private final ModelRenderer vine4;
	private final ModelRenderer leaf1;
	private final ModelRenderer leaf2;

	public VineTrappedModel() {
		this.field_78090_t = 64;
		// On the 64-square sheet, long bars unfold to 2*(10+1)=22 texels wide and side bars to
		// 2*(1+8)=18, which is why u steps by 22 or 18. Side bars are 1+8+... 9.5 tall, so rows
		// step by 10 in v.
		this.field_78089_u = 64;

		this.vines = new ModelRenderer(this);
		this.vines.func_78793_a(0.0F, 0.0F, 0.0F);

		this.vine1 = new ModelRenderer(this);
		// Loop pivots sit at y 20, 15, 9 and 3 under the root, and each loop's boxes are 1.5
		// thick, starting at the pivot.
		this.vine1.func_78793_a(0.0F, 20.0F, 0.0F);
		this.vines.func_78792_a(this.vine1);
		this.setRotationAngle(this.vine1, 0.0F, 0.0F, -0.1745F);
		// The four bars form a closed 10 by 10 frame. The long bars cover z -5 to -4 and 4 to 5
		// across the full width, and the side bars fill x -5 to -4 and 4 to 5 only between z -4
		// and 4, so the corners do not overlap.
		this.vine1.func_78784_a(0, 0).func_228303_a_(-5.0F, 0.0F, -5.0F, 10.0F, 1.5F, 1.0F, 0.0F, false);
		this.vine1.func_78784_a(22, 0).func_228303_a_(-5.0F, 0.0F, 4.0F, 10.0F, 1.5F, 1.0F, 0.0F, false);
		this.vine1.func_78784_a(44, 0).func_228303_a_(-5.0F, 0.0F, -4.0F, 1.0F, 1.5F, 8.0F, 0.0F, false);
		this.vine1.func_78784_a(0, 10).func_228303_a_(4.0F, 0.0F, -4.0F, 1.0F, 1.5F, 8.0F, 0.0F, false);

		this.vine2 = new ModelRenderer(this);
		this.vine2.func_78793_a(0.0F, 15.0F, 0.0F);
		this.vines.func_78792_a(this.vine2);
		// This base y of 0.7854 must match the base added back in the pose call. The 0.1745 rad
		// (10°) z tilt alternates in sign from loop to loop and is never changed after
		// construction.
		this.setRotationAngle(this.vine2, 0.0F, 0.7854F, 0.1745F);
		this.vine2.func_78784_a(18, 10).func_228303_a_(-5.0F, 0.0F, -5.0F, 10.0F, 1.5F, 1.0F, 0.0F, false);
		this.vine2.func_78784_a(40, 10).func_228303_a_(-5.0F, 0.0F, 4.0F, 10.0F, 1.5F, 1.0F, 0.0F, false);
		this.vine2.func_78784_a(0, 20).func_228303_a_(-5.0F, 0.0F, -4.0F, 1.0F, 1.5F, 8.0F, 0.0F, false);
		this.vine2.func_78784_a(18, 20).func_228303_a_(4.0F, 0.0F, -4.0F, 1.0F, 1.5F, 8.0F, 0.0F, false);

		this.vine3 = new ModelRenderer(this);
		this.vine3.func_78793_a(0.0F, 9.0F, 0.0F);
		this.vines.func_78792_a(this.vine3);
		this.setRotationAngle(this.vine3, 0.0F, 1.5708F, -0.1745F);
		this.vine3.func_78784_a(36, 20).func_228303_a_(-5.0F, 0.0F, -5.0F, 10.0F, 1.5F, 1.0F, 0.0F, false);
		this.vine3.func_78784_a(0, 30).func_228303_a_(-5.0F, 0.0F, 4.0F, 10.0F, 1.5F, 1.0F, 0.0F, false);
		this.vine3.func_78784_a(22, 30).func_228303_a_(-5.0F, 0.0F, -4.0F, 1.0F, 1.5F, 8.0F, 0.0F, false);
		this.vine3.func_78784_a(40, 30).func_228303_a_(4.0F, 0.0F, -4.0F, 1.0F, 1.5F, 8.0F, 0.0F, false);

		this.vine4 = new ModelRenderer(this);
		this.vine4.func_78793_a(0.0F, 3.0F, 0.0F);
		this.vines.func_78792_a(this.vine4);
		this.setRotationAngle(this.vine4, 0.0F, 2.3562F, 0.1745F);
		this.vine4.func_78784_a(0, 40).func_228303_a_(-5.0F, 0.0F, -5.0F, 10.0F, 1.5F, 1.0F, 0.0F, false);
		this.vine4.func_78784_a(22, 40).func_228303_a_(-5.0F, 0.0F, 4.0F, 10.0F, 1.5F, 1.0F, 0.0F, false);
		this.vine4.func_78784_a(44, 40).func_228303_a_(-5.0F, 0.0F, -4.0F, 1.0F, 1.5F, 8.0F, 0.0F, false);
		this.vine4.func_78784_a(0, 50).func_228303_a_(4.0F, 0.0F, -4.0F, 1.0F, 1.5F, 8.0F, 0.0F, false);

		this.leaf1 = new ModelRenderer(this);
		// x 5 is the loop's outer edge. The leaf box has zero height, which makes it a flat 3 by 3
		// plane reaching out from that edge, tilted 0.5236 rad (30°).
		this.leaf1.func_78793_a(5.0F, 0.0F, 0.0F);
		this.vine1.func_78792_a(this.leaf1);
		this.setRotationAngle(this.leaf1, 0.0F, 0.0F, 0.5236F);
		this.leaf1.func_78784_a(18, 50).func_228303_a_(0.0F, -1.0F, -1.5F, 3.0F, 0.0F, 3.0F, 0.0F, false);

		this.leaf2 = new ModelRenderer(this);
		// Mirror of leaf1 on the third loop: the pivot is at x -5, the box runs from x -3 to 0,
		// and the tilt has the opposite sign.
		this.leaf2.func_78793_a(-5.0F, 0.0F, 0.0F);
		this.vine3.func_78792_a(this.leaf2);
		this.setRotationAngle(this.leaf2, 0.0F, 0.0F, -0.5236F);
		this.leaf2.func_78784_a(30, 50).func_228303_a_(-3.0F, -1.0F, -1.5F, 3.0F, 0.0F, 3.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Every loop gets its base angle plus a wave scaled by 0.1, with the wave's input shifted
		// by 1 rad per loop so neighbours sway out of step. The bases 0, 0.7854, 1.5708 and 2.3562
		// repeat the constructor values; dropping them would snap all four loops to the same turn.
		// Only y is written, so the z tilts stay as built.
		this.vine1.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.05F) * 0.1F;
		this.vine2.field_78796_g = 0.7854F + MathHelper.func_76134_b(ageInTicks * 0.05F + 1.0F) * 0.1F;
		this.vine3.field_78796_g = 1.5708F + MathHelper.func_76134_b(ageInTicks * 0.05F + 2.0F) * 0.1F;
		this.vine4.field_78796_g = 2.3562F + MathHelper.func_76134_b(ageInTicks * 0.05F + 3.0F) * 0.1F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Loops are children of vines and leaves are children of loops, so this one call draws
		// everything.
		this.vines.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
