/*
 * Defines a still serpent model as a chain of parts. The head holds the jaw and the first body
 * part, and each body part holds the next at its far end, so angles add along the chain and
 * drawing the head draws everything.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * White serpent: an open-jawed snake head with a body of three parts trailing behind it.
 */
public class WhiteSerpentModel extends EntityModel<Entity> {
	private final ModelRenderer head;
	private final ModelRenderer jaw;
	private final ModelRenderer body1;
	private final ModelRenderer body2;
	private final ModelRenderer body3;

	public WhiteSerpentModel() {
		this.field_78090_t = 32;
		this.field_78089_u = 64;

		this.head = new ModelRenderer(this);
		this.head.func_78793_a(0.0F, 0.0F, 0.0F);
		// Head: 6×4×8, reaching forward to z -8 from its pivot, with its bottom face at y 1.
		this.head.func_78784_a(0, 0).func_228303_a_(-3.0F, -3.0F, -8.0F, 6.0F, 4.0F, 8.0F, 0.0F, false);

		this.jaw = new ModelRenderer(this);
		// The jaw hinges at the head's bottom face (y 1) and drops open by 0.3491 (20°) about x.
		this.jaw.func_78793_a(0.0F, 1.0F, 0.0F);
		this.head.func_78792_a(this.jaw);
		this.setRotationAngle(this.jaw, 0.3491F, 0.0F, 0.0F);
		this.jaw.func_78784_a(0, 12).func_228303_a_(-2.5F, 0.0F, -7.5F, 5.0F, 2.0F, 7.5F, 0.0F, false);

		this.body1 = new ModelRenderer(this);
		this.body1.func_78793_a(0.0F, 0.0F, 0.0F);
		this.head.func_78792_a(this.body1);
		this.body1.func_78784_a(0, 22).func_228303_a_(-2.5F, -2.5F, 0.0F, 5.0F, 5.0F, 8.0F, 0.0F, false);

		this.body2 = new ModelRenderer(this);
		// Each body part pivots 8 units back, at the end of its parent's 8-long box. body2 turns
		// 0.2618 (15°) about y and body3 turns a further −0.3491 (−20°), which leaves body3 at −5°
		// from the head.
		this.body2.func_78793_a(0.0F, 0.0F, 8.0F);
		this.body1.func_78792_a(this.body2);
		this.setRotationAngle(this.body2, 0.0F, 0.2618F, 0.0F);
		// Each segment narrows by one unit, from 5 to 4 to 3. Each layout row is 8 plus the
		// segment's height tall, so the segments stack at v 22, 35 and 47.
		this.body2.func_78784_a(0, 35).func_228303_a_(-2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 8.0F, 0.0F, false);

		this.body3 = new ModelRenderer(this);
		this.body3.func_78793_a(0.0F, 0.0F, 8.0F);
		this.body2.func_78792_a(this.body3);
		this.setRotationAngle(this.body3, 0.0F, -0.3491F, 0.0F);
		this.body3.func_78784_a(0, 47).func_228303_a_(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 8.0F, 0.0F, false);
	}

	/**
	 * Empty: the pose never changes.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.head.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
