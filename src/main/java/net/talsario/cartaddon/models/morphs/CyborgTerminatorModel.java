/*
 * Adds metal parts for the head, body and right arm as three origin-pivoted groups on a 64×32
 * texture. func_225598_a_ copies field_78116_c, field_78115_e and field_178723_h into them through
 * func_217177_a before drawing all three. Nothing is added for the left arm or the legs.
 * func_225597_a_ only calls super, and both first-person methods draw nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Terminator cyborg: the right half of the face and the whole right arm laid bare as metal, with a glowing eye.
 */
public class CyborgTerminatorModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer headParts;
	private final ModelRenderer bodyParts;
	private final ModelRenderer rightArmParts;

	public CyborgTerminatorModel() {
		super(0.0F);
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.headParts = new ModelRenderer(this);
		this.headParts.func_78793_a(0.0F, 0.0F, 0.0F);
		this.headParts.func_78784_a(0, 0).func_228303_a_(-4.3F, -5.0F, -4.5F, 4.0F, 2.0F, 1.0F, 0.0F, false);
		// This 4-wide box spans x -4.2 to -0.2, so it covers only the negative-x half of the head,
		// like the 4-wide strip above it at -4.3 to -0.3.
		this.headParts.func_78784_a(10, 0).func_228303_a_(-4.2F, -8.2F, -4.2F, 4.0F, 8.2F, 8.4F, 0.0F, false);

		this.bodyParts = new ModelRenderer(this);
		this.bodyParts.func_78793_a(0.0F, 0.0F, 0.0F);
		this.bodyParts.func_78784_a(35, 0).func_228303_a_(-1.5F, 0.5F, -2.6F, 3.0F, 10.0F, 1.0F, 0.0F, false);

		this.rightArmParts = new ModelRenderer(this);
		this.rightArmParts.func_78793_a(0.0F, 0.0F, 0.0F);
		// Texture columns fill from u 0: 10 for the first head strip and 24.8 for the half-head,
		// then 8 for the chest strip from u 35 and 18 for this arm box from u 43, ending at u 61.
		this.rightArmParts.func_78784_a(43, 0).func_228303_a_(-3.25F, -2.25F, -2.25F, 4.5F, 12.5F, 4.5F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.headParts.func_217177_a(this.field_78116_c);
		this.bodyParts.func_217177_a(this.field_78115_e);
		this.rightArmParts.func_217177_a(this.field_178723_h);
		this.headParts.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.bodyParts.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArmParts.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
