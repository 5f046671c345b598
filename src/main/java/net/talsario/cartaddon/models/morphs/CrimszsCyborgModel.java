/*
 * Adds cyborg parts as four origin-pivoted groups on a 64×32 texture, with two boxes in each
 * group. func_225598_a_ first copies field_78116_c, field_78115_e, field_178723_h and
 * field_178724_i into the matching group through func_217177_a, and only then draws the four, so
 * the boxes follow those parts. func_225597_a_ adds nothing to the super call, and both
 * first-person methods draw nothing.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

/**
 * Cyborg plating: a visor and an antenna on the head, a chest plate and a spine pack, shoulder and forearm guards.
 */
public class CrimszsCyborgModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer headParts;
	private final ModelRenderer bodyParts;
	private final ModelRenderer rightArmParts;
	private final ModelRenderer leftArmParts;

	public CrimszsCyborgModel() {
		super(0.0F);
		this.field_78090_t = 64;
		this.field_78089_u = 32;

		this.headParts = new ModelRenderer(this);
		this.headParts.func_78793_a(0.0F, 0.0F, 0.0F);
		// Texture columns follow 2·(width+depth): this 9×2×1 box takes 20, so the next box starts
		// at u 20. That 1×4×5 box ends at u 32, where bodyParts begins.
		this.headParts.func_78784_a(0, 0).func_228303_a_(-4.5F, -5.0F, -4.5F, 9.0F, 2.0F, 1.0F, 0.0F, false);
		this.headParts.func_78784_a(20, 0).func_228303_a_(3.5F, -8.5F, -3.0F, 1.0F, 4.0F, 5.0F, 0.0F, false);

		this.bodyParts = new ModelRenderer(this);
		this.bodyParts.func_78793_a(0.0F, 0.0F, 0.0F);
		this.bodyParts.func_78784_a(32, 0).func_228303_a_(-4.5F, 1.0F, -2.5F, 9.0F, 6.0F, 1.0F, 0.0F, false);
		this.bodyParts.func_78784_a(52, 0).func_228303_a_(-2.0F, 2.0F, 2.0F, 4.0F, 8.0F, 2.0F, 0.0F, false);

		this.rightArmParts = new ModelRenderer(this);
		this.rightArmParts.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightArmParts.func_78784_a(0, 10).func_228303_a_(-4.0F, -2.5F, -2.5F, 5.0F, 4.0F, 5.0F, 0.0F, false);
		// The arm boxes take 9 or 10 rows from v 10, so the last left-arm box drops to a new band
		// at v 20 and ends at v 30, inside the 32-row texture.
		this.rightArmParts.func_78784_a(20, 10).func_228303_a_(-3.5F, 5.0F, -2.5F, 4.0F, 5.0F, 5.0F, 0.0F, false);

		this.leftArmParts = new ModelRenderer(this);
		this.leftArmParts.func_78793_a(0.0F, 0.0F, 0.0F);
		// The left boxes span x -1 to 4 against the right's -4 to 1, a reflection about x 0, with
		// the mirror flag set.
		this.leftArmParts.func_78784_a(38, 10).func_228303_a_(-1.0F, -2.5F, -2.5F, 5.0F, 4.0F, 5.0F, 0.0F, true);
		this.leftArmParts.func_78784_a(0, 20).func_228303_a_(-0.5F, 5.0F, -2.5F, 4.0F, 5.0F, 5.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// All four copies run before any draw. A group drawn before its copy would still hold
		// whatever it was given on the previous frame.
		this.headParts.func_217177_a(this.field_78116_c);
		this.bodyParts.func_217177_a(this.field_78115_e);
		this.rightArmParts.func_217177_a(this.field_178723_h);
		this.leftArmParts.func_217177_a(this.field_178724_i);
		this.headParts.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.bodyParts.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArmParts.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArmParts.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
