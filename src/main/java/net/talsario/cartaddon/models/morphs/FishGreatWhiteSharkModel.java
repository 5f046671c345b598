/*
 * Adds shark parts on a 32×32 texture: a dorsal fin, a box on each side of the head and a fin on
 * each arm. func_225598_a_ copies field_78115_e, field_78116_c, field_178723_h and field_178724_i
 * into dorsalFin, headParts, rightArmFin and leftArmFin through func_217177_a, then draws those
 * four, with finBase coming along under dorsalFin. func_225597_a_ only calls super, and both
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
 * Great white shark fishman: a tall dorsal fin on the back, gill slits on both cheeks and a fin on each forearm.
 */
public class FishGreatWhiteSharkModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer dorsalFin;
	private final ModelRenderer finBase;
	private final ModelRenderer headParts;
	private final ModelRenderer rightArmFin;
	private final ModelRenderer leftArmFin;

	public FishGreatWhiteSharkModel() {
		super(0.0F);
		this.field_78090_t = 32;
		this.field_78089_u = 32;

		this.dorsalFin = new ModelRenderer(this);
		// dorsalFin holds no box. The -0.6109 tilt lives on finBase, so the transform copied into
		// dorsalFin each frame leaves that tilt in place.
		this.dorsalFin.func_78793_a(0.0F, 0.0F, 0.0F);

		this.finBase = new ModelRenderer(this);
		this.finBase.func_78793_a(0.0F, 3.0F, 2.0F);
		this.dorsalFin.func_78792_a(this.finBase);
		this.setRotationAngle(this.finBase, -0.6109F, 0.0F, 0.0F);
		// This 1×6×7 box takes 2·(1+7) = 16 columns and 13 rows, which is why the first cheek box
		// goes to u 16 and the second band begins at v 13.
		this.finBase.func_78784_a(0, 0).func_228303_a_(-0.5F, -1.0F, 0.0F, 1.0F, 6.0F, 7.0F, 0.0F, false);

		this.headParts = new ModelRenderer(this);
		this.headParts.func_78793_a(0.0F, 0.0F, 0.0F);
		this.headParts.func_78784_a(16, 0).func_228303_a_(-4.5F, -3.5F, -1.0F, 1.0F, 3.0F, 4.0F, 0.0F, false);
		// The two cheek boxes sit at x -4.5 to -3.5 and 3.5 to 4.5, one on each side of x 0.
		// Unlike the left arm fin, neither one is mirrored.
		this.headParts.func_78784_a(0, 13).func_228303_a_(3.5F, -3.5F, -1.0F, 1.0F, 3.0F, 4.0F, 0.0F, false);

		this.rightArmFin = new ModelRenderer(this);
		this.rightArmFin.func_78793_a(0.0F, 0.0F, 0.0F);
		this.rightArmFin.func_78784_a(10, 13).func_228303_a_(-3.5F, 2.0F, 1.5F, 1.0F, 6.0F, 4.0F, 0.0F, false);

		this.leftArmFin = new ModelRenderer(this);
		this.leftArmFin.func_78793_a(0.0F, 0.0F, 0.0F);
		// The arm fins share the band at v 13. Each 1×6×4 box takes 10 columns and 10 rows, so the
		// left fin ends at u 30 and v 23, inside the 32×32 texture.
		this.leftArmFin.func_78784_a(20, 13).func_228303_a_(2.5F, 2.0F, 1.5F, 1.0F, 6.0F, 4.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		this.dorsalFin.func_217177_a(this.field_78115_e);
		this.headParts.func_217177_a(this.field_78116_c);
		this.rightArmFin.func_217177_a(this.field_178723_h);
		this.leftArmFin.func_217177_a(this.field_178724_i);
		this.dorsalFin.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.headParts.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.rightArmFin.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		this.leftArmFin.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	@Override
	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}

	@Override
	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide side) {
	}
}
