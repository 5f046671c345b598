/*
 * Poses and draws a pair of flat wing planes that swing in mirror image about their y rotation.
 * The constructor hangs rightWing and leftWing under Body. func_225597_a_ picks one of five y
 * rotations for rightWing from getDifferenceToFloor, entity.func_70051_ag() and
 * entity.func_213322_ci().func_189985_c(), then sets leftWing to its negative. func_225598_a_
 * calls Body.func_217177_a with the inherited field_78115_e and then draws Body.
 */
package net.talsario.cartaddon.models.morphs;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

import xyz.pixelatedw.mineminenomi.api.helpers.DevilFruitHelper;
import xyz.pixelatedw.mineminenomi.api.morph.MorphModel;

public class LunarianClosedWingsModel<T extends LivingEntity> extends MorphModel<T> {
	private final ModelRenderer Body;
	private final ModelRenderer rightWing;
	private final ModelRenderer leftWing;
	
	public LunarianClosedWingsModel() {
		super(0F);
		this.field_78090_t = 128;
		this.field_78089_u = 128;

		Body = new ModelRenderer(this);
		Body.func_78793_a(0.0F, 0.0F, 0.0F);


		rightWing = new ModelRenderer(this);
		rightWing.func_78793_a(-1.0F, 0.0F, 2.0F);
		Body.func_78792_a(rightWing);
		rightWing.func_78784_a(0, 0).func_228303_a_(-48.0F, -26.0F, 0.0F, 48.0F, 48.0F, 0.0F, 0.01F, false);

		leftWing = new ModelRenderer(this);
		leftWing.func_78793_a(1.0F, 0.0F, 2.0F);
		Body.func_78792_a(leftWing);
		leftWing.func_78784_a(0, 48).func_228303_a_(0.0F, -26.0F, 0.0F, 48.0F, 48.0F, 0.0F, 0.01F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Above 5, the wings oscillate in every sub-case. On the ground, the func_70051_ag() case
		// instead holds a fixed angle.
		if (DevilFruitHelper.getDifferenceToFloor(entity) > 5) {
			if (entity.func_70051_ag()) {
				// 0.017453292 converts the degree angle ageInTicks × 4.48451 to radians for
				// Math.cos, giving one cycle every 360 / 4.48451 ≈ 80.3 ticks. The amplitude is
				// 1.5415927 × 0.205 ≈ 0.316, so rightWing swings between about 0.384 and 1.016.
				this.rightWing.field_78796_g = 0.7F + (float) Math.cos((ageInTicks * 4.48451F) * 0.017453292F) * 1.5415927F * 0.205F;
				// Every branch sets leftWing to the negative of rightWing, so the wings stay
				// mirrored.
				this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
			} else {
				// When func_189985_c() exceeds 0.01, the amplitude is 1.5415927 × 0.155 ≈ 0.239
				// about 0.65, a range of roughly 0.411 to 0.889.
				if (entity.func_213322_ci().func_189985_c() > 0.01) {
					this.rightWing.field_78796_g = 0.65F + (float) Math.cos((ageInTicks * 4.48451F) * 0.017453292F) * 1.5415927F * 0.155F;
					this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
				} else {
					// Slower rate of 360 / 3.48451 ≈ 103.3 ticks per cycle, with amplitude
					// 1.1415927 × 0.065 ≈ 0.074 about 0.5. The grounded branch repeats this exact
					// formula.
					this.rightWing.field_78796_g = 0.5F + (float) Math.cos((ageInTicks * 3.48451F) * 0.017453292F) * 1.1415927F * 0.065F;
					this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
				}
			}
			
		} else { //Grounded
			if (entity.func_70051_ag()) {
				// No oscillation here: rightWing is held at 1 and leftWing at -1.
				this.rightWing.field_78796_g = 1;
				this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
			} else {
				if (entity.func_213322_ci().func_189985_c() > 0.01) {
					// Same rate as the airborne case but a smaller amplitude, 1.5415927 × 0.095 ≈
					// 0.146 about 0.65.
					this.rightWing.field_78796_g = 0.65F + (float) Math.cos((ageInTicks * 4.48451F) * 0.017453292F) * 1.5415927F * 0.095F;
					this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
				} else {
					this.rightWing.field_78796_g = 0.5F + (float) Math.cos((ageInTicks * 3.48451F) * 0.017453292F) * 1.1415927F * 0.065F;
					this.leftWing.field_78796_g = -this.rightWing.field_78796_g;
				}
			}
		}
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Runs on every call, before Body is drawn, with the inherited field_78115_e as its
		// argument.
		this.Body.func_217177_a(this.field_78115_e);
		Body.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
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
