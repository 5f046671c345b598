/*
 * Model base that hands all its work to one QuadrupedParts: pose calls feed it walk and look
 * input, and render calls draw its seven parts.
 */
package net.talsario.cartaddon.models.abilities;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Four-legged beast of the MMA forms, drawn and posed through its QuadrupedParts; each beast lays those parts out and
 * hangs its own parts on them.
 */
public class QuadrupedMMAModel<T extends LivingEntity> extends EntityModel<T> {
	protected final QuadrupedParts parts;

	/**
	 * The texture size is assigned before the parts are made because each part takes it when
	 * built; reordering these lines would leave the parts with the earlier size.
	 */
	protected QuadrupedMMAModel(int textureWidth, int textureHeight, float legSwing) {
		this.field_78090_t = textureWidth;
		this.field_78089_u = textureHeight;
		this.parts = new QuadrupedParts(this, legSwing);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// ageInTicks is not passed on, so nothing here animates over time; only walking and head
		// look move the parts.
		this.parts.pose(limbSwing, limbSwingAmount, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.parts.render(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	/**
	 * Lets a subclass set fixed angles while laying out its parts. pose later overwrites the legs'
	 * x rotation and the head's x and y.
	 */
	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}
