/*
 * Defines a still eighth-note model: a head and stem on one part, plus a child flag part held at a
 * fixed angle, all drawn through the head part.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Eighth note: an oval head, a stem and a flag bent off the top of the stem.
 */
public class EightNoteModel extends EntityModel<Entity> {
	private final ModelRenderer note;
	private final ModelRenderer flag;

	public EightNoteModel() {
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.note = new ModelRenderer(this);
		this.note.func_78793_a(0.0F, 0.0F, 0.0F);
		// Note head: 4×3×2, centred on the origin.
		this.note.func_78784_a(0, 0).func_228303_a_(-2.0F, -1.5F, -1.0F, 4.0F, 3.0F, 2.0F, 0.0F, false);
		// Stem: 1×8×1 along the right edge from y -9 to -1. Its foot reaches into the head, whose
		// top face is at -1.5.
		this.note.func_78784_a(12, 0).func_228303_a_(1.0F, -9.0F, -0.5F, 1.0F, 8.0F, 1.0F, 0.0F, false);

		this.flag = new ModelRenderer(this);
		// The flag pivots at the stem's top centre (x 1.5, y -9), so its -0.5236 (−30°) z angle
		// swings it about that point.
		this.flag.func_78793_a(1.5F, -9.0F, 0.0F);
		this.note.func_78792_a(this.flag);
		this.setRotationAngle(this.flag, 0.0F, 0.0F, -0.5236F);
		// The flag is an L: a 3-unit bar running out from the pivot, then a 3-unit drop at its far
		// end.
		this.flag.func_78784_a(16, 0).func_228303_a_(0.0F, 0.0F, -0.5F, 3.0F, 1.0F, 1.0F, 0.0F, false);
		this.flag.func_78784_a(24, 0).func_228303_a_(2.0F, 1.0F, -0.5F, 1.0F, 3.0F, 1.0F, 0.0F, false);
	}

	/**
	 * Empty: the note holds its constructed pose.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.note.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
