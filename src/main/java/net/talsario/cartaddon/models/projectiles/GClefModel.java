/*
 * Defines a still treble-clef model: one 18-unit stem part with four child parts. Each child is
 * pivoted at a point along the stem, so its boxes are placed relative to that point, and drawing
 * the stem draws them all.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Treble clef: a stem with a hook over the top, an upper loop and a wide lower loop round it, and a tail
 * curling under.
 */
public class GClefModel extends EntityModel<Entity> {
	private final ModelRenderer clef;
	private final ModelRenderer hook;
	private final ModelRenderer upperLoop;
	private final ModelRenderer lowerLoop;
	private final ModelRenderer tail;

	public GClefModel() {
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.clef = new ModelRenderer(this);
		this.clef.func_78793_a(0.0F, 0.0F, 0.0F);
		// Stem, from y -12 to 6. Its layout fills the first 19 rows of the 32 by 32 sheet (18+1),
		// so the next row of layouts starts at v=19.
		this.clef.func_78784_a(0, 0).func_228303_a_(-0.5F, -12.0F, -0.5F, 1.0F, 18.0F, 1.0F, 0.0F, false);
		// A 1-unit block under the stem's foot, from y 6 to 7.
		this.clef.func_78784_a(4, 0).func_228303_a_(-0.5F, 6.0F, -0.5F, 1.0F, 1.0F, 1.0F, 0.0F, false);

		this.hook = new ModelRenderer(this);
		// The hook pivots at the stem's top (y -12): a 2-unit bar just above it to the right, then
		// a 3-unit drop.
		this.hook.func_78793_a(0.0F, -12.0F, 0.0F);
		this.clef.func_78792_a(this.hook);
		this.hook.func_78784_a(8, 0).func_228303_a_(0.5F, -1.0F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
		this.hook.func_78784_a(14, 0).func_228303_a_(1.5F, 0.0F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);

		this.upperLoop = new ModelRenderer(this);
		// The upper loop pivots 6 units above the origin and is tilted 0.2618 (15°) about z: a
		// 3-unit bar to the left, then a 4-unit drop.
		this.upperLoop.func_78793_a(0.0F, -6.0F, 0.0F);
		this.clef.func_78792_a(this.upperLoop);
		this.setRotationAngle(this.upperLoop, 0.0F, 0.0F, 0.2618F);
		this.upperLoop.func_78784_a(18, 0).func_228303_a_(-3.0F, -1.0F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		this.upperLoop.func_78784_a(26, 0).func_228303_a_(-3.0F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F, 0.0F, false);

		this.lowerLoop = new ModelRenderer(this);
		// The lower loop pivots at y 1 with no tilt. It has an 8-wide top bar, a 5-unit left side,
		// a 4-unit right side and a 6-wide bottom bar at local y 5, so the right side stops one
		// unit above the bottom bar.
		this.lowerLoop.func_78793_a(0.0F, 1.0F, 0.0F);
		this.clef.func_78792_a(this.lowerLoop);
		this.lowerLoop.func_78784_a(0, 19).func_228303_a_(-4.0F, -1.0F, -0.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);
		this.lowerLoop.func_78784_a(18, 19).func_228303_a_(-4.0F, 0.0F, -0.5F, 1.0F, 5.0F, 1.0F, 0.0F, false);
		this.lowerLoop.func_78784_a(22, 19).func_228303_a_(3.0F, 0.0F, -0.5F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		this.lowerLoop.func_78784_a(0, 25).func_228303_a_(-3.0F, 5.0F, -0.5F, 6.0F, 1.0F, 1.0F, 0.0F, false);

		this.tail = new ModelRenderer(this);
		// The tail pivots at y 7, the bottom of the foot block: a 2-unit bar to the left, with a
		// 1.5-unit rise at its end.
		this.tail.func_78793_a(0.0F, 7.0F, 0.0F);
		this.clef.func_78792_a(this.tail);
		this.tail.func_78784_a(14, 25).func_228303_a_(-2.0F, 0.0F, -0.5F, 2.0F, 1.0F, 1.0F, 0.0F, false);
		this.tail.func_78784_a(20, 25).func_228303_a_(-2.5F, -1.5F, -0.5F, 1.0F, 1.5F, 1.0F, 0.0F, false);
	}

	/**
	 * Empty: no animation.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.clef.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
