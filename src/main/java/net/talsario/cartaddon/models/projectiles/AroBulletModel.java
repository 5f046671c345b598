/*
 * Defines a fixed arrow-bullet model: four boxes on one part, with no animation, drawn by a single
 * render call on that part.
 */
package net.talsario.cartaddon.models.projectiles;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;

/**
 * Arrow bullet: a short shaft with a square head and two flat fletchings, built as in LongAroModel.
 */
public class AroBulletModel extends EntityModel<Entity> {
	private final ModelRenderer bullet;

	public AroBulletModel() {
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.bullet = new ModelRenderer(this);
		this.bullet.func_78793_a(0.0F, 0.0F, 0.0F);
		// Shaft: 1×1×8 along z from -4 to 4. Its layout is 2×(1+8)=18 wide, so the head's layout
		// starts at u=18.
		this.bullet.func_78784_a(0, 0).func_228303_a_(-0.5F, -0.5F, -4.0F, 1.0F, 1.0F, 8.0F, 0.0F, false);
		// Head: 2×2×2 from z -6 to -4, just ahead of the shaft.
		this.bullet.func_78784_a(18, 0).func_228303_a_(-1.0F, -1.0F, -6.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);
		// Two zero-thickness fins at the back (z 3 to 5), one upright here and one flat below,
		// crossing at the shaft's axis.
		this.bullet.func_78784_a(26, 0).func_228303_a_(0.0F, -2.0F, 3.0F, 0.0F, 4.0F, 2.0F, 0.0F, false);
		this.bullet.func_78784_a(0, 9).func_228303_a_(-2.0F, 0.0F, 3.0F, 4.0F, 0.0F, 2.0F, 0.0F, false);
	}

	/**
	 * Empty, so the bullet never moves relative to its pivot.
	 */
	@Override
	public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.bullet.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
