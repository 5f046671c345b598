/*
 * Poses and draws two folding wings, each made of an inner plane with an outer plane hung from its
 * far edge, moving in mirror image. func_225597_a_ first sets the inner wings' x rotation from
 * entity.func_213453_ef(). It then picks y rotations for all four planes from
 * entity.func_70051_ag() and entity.func_213322_ci().func_189985_c(), and every branch gives the
 * left side the negatives of the right. func_225598_a_ draws rightWing and leftWing as two
 * separate roots, each reaching its outer plane through func_78792_a.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class LunarianOpenWingsModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer rightWing;
	private final ModelRenderer outerRightWing;
	private final ModelRenderer leftWing;
	private final ModelRenderer outerLeftWing;
	
	public LunarianOpenWingsModel() {
		super(0F);
		this.field_78090_t = 256;
		this.field_78089_u = 256;

		rightWing = new ModelRenderer(this);
		rightWing.func_78793_a(-1.0F, 2.0F, 2.0F);
		// The inner planes span x from -16 to 0 on the right and 0 to 16 on the left. The outer
		// pivots at ±16 sit on those far edges, and each outer plane is 32 wide, so a full wing
		// reaches 48 from its pivot.
		rightWing.func_78784_a(0, 99).func_228303_a_(-16.0F, -26.0F, 0.0F, 16.0F, 48.0F, 0.0F, 0.0F, false);
		
		outerRightWing = new ModelRenderer(this);
		outerRightWing.func_78793_a(-16.0F, 0.0F, 0.0F);
		// These two links are the only ones, so func_225598_a_ reaches each outer plane only
		// through its inner wing.
		rightWing.func_78792_a(outerRightWing);
		outerRightWing.func_78784_a(0, 49).func_228303_a_(-32.0F, -26.0F, 0.0F, 32.0F, 48.0F, 0.0F, 0.0F, false);

		leftWing = new ModelRenderer(this);
		leftWing.func_78793_a(1.0F, 2.0F, 2.0F);
		leftWing.func_78784_a(33, 99).func_228303_a_(0.0F, -26.0F, 0.0F, 16.0F, 48.0F, 0.0F, 0.0F, false);
		
		outerLeftWing = new ModelRenderer(this);
		outerLeftWing.func_78793_a(16.0F, 0.0F, 0.0F);
		leftWing.func_78792_a(outerLeftWing);
		outerLeftWing.func_78784_a(0, 0).func_228303_a_(0.0F, -26.0F, 0.0F, 32.0F, 48.0F, 0.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

		// When true, both inner wings get x rotation 0.4, otherwise 0. The y rotations set below
		// apply in both cases.
		if (entity.func_213453_ef()) {
			this.rightWing.field_78795_f = 0.4F;
			this.leftWing.field_78795_f = 0.4F;
		} else {
			this.rightWing.field_78795_f = 0;
			this.leftWing.field_78795_f = 0;
			this.outerRightWing.field_78796_g = 0;
			this.outerLeftWing.field_78796_g = 0;
			
		}


		if (entity.func_70051_ag()) {
			// The inner wing oscillates 0.35 ± 0.316 (1.5415927 × 0.205) with a period of 360 /
			// 4.48451 ≈ 80.3 ticks. The outer plane gets the same cosine term with no base offset,
			// so it moves in phase with the inner wing.
			this.rightWing.field_78796_g = 0.35F + (float) Math.cos((ageInTicks * 4.48451F) * 0.017453292F) * 1.5415927F * 0.205F;
			this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
			this.outerRightWing.field_78796_g = (float) Math.cos((ageInTicks * 4.48451F) * 0.017453292F) * 1.5415927F * 0.205F;
			this.outerLeftWing.field_78796_g = -this.outerRightWing.field_78796_g;
		}
		else {
			if (entity.func_213322_ci().func_189985_c() > 0.01) {
				// When func_189985_c() exceeds 0.01, the inner wing moves 0.25 ± 0.239 and the
				// outer ±0.239, at the same rate as above.
				this.rightWing.field_78796_g = 0.25F + (float) Math.cos((ageInTicks * 4.48451F) * 0.017453292F) * 1.5415927F * 0.155F;
				this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
				this.outerRightWing.field_78796_g = (float) Math.cos((ageInTicks * 4.48451F) * 0.017453292F) * 1.5415927F * 0.155F;
				this.outerLeftWing.field_78796_g = -this.outerRightWing.field_78796_g;
			} else {
				// The inner wing uses rate 3.48451 with amplitude ≈ 0.074 about 0.15, while the
				// outer keeps rate 4.48451 with amplitude ≈ 0.100, so the two drift in and out of
				// phase. At ageInTicks 0 the inner is 0.15 + 0.074 = 0.224 and the outer is 0.100.
				this.rightWing.field_78796_g = 0.15F + (float) Math.cos((ageInTicks * 3.48451F) * 0.017453292F) * 1.1415927F * 0.065F;
				this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
				this.outerRightWing.field_78796_g = (float) Math.cos((ageInTicks * 4.48451F) * 0.017453292F) * 1.5415927F * 0.065F;
				this.outerLeftWing.field_78796_g = -this.outerRightWing.field_78796_g;
			}
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Unlike a single-root model, both wings are drawn directly here, and no inherited part is
		// passed in before drawing.
		rightWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		leftWing.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}

	public void renderFirstPersonArm(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {

    }

	public void renderFirstPersonLeg(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha, HandSide handSide) {

    }
}
