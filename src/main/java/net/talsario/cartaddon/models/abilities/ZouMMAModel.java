/*
 * Extends the shared quadruped model with an elephant: the standard parts are configured through
 * parts.part, then trunk, ears and tusks are hung on parts.head so they follow its pose. Each
 * frame the inherited pose runs first, after which the trunk's pitch and the ears' yaw are
 * overwritten with slow cosine swings, while the tusks keep the angles fixed at construction.
 */
package net.talsario.cartaddon.models.abilities;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Elephant: a wide body on four thick legs, big ears, two tusks and a two-piece trunk that sways.
 */
public class ZouMMAModel<T extends LivingEntity> extends QuadrupedMMAModel<T> {
	private final ModelRenderer trunk1;
	private final ModelRenderer trunk2;
	private final ModelRenderer earRight;
	private final ModelRenderer earLeft;
	private final ModelRenderer tuskRight;
	private final ModelRenderer tuskLeft;

	public ZouMMAModel() {
		super(128, 128, 1.4F);
		this.parts.part(this.parts.body, 0.0F, 0.0F, 0.0F, 0, 0, -8.0F, 0.0F, -12.0F, 16.0F, 14.0F, 24.0F, false);
		this.parts.part(this.parts.legFrontRight, -5.0F, 14.0F, -8.0F, 80, 0, -3.0F, 0.0F, -3.0F, 6.0F, 10.0F, 6.0F, false);
		this.parts.part(this.parts.legFrontLeft, 5.0F, 14.0F, -8.0F, 104, 0, -3.0F, 0.0F, -3.0F, 6.0F, 10.0F, 6.0F, true);
		this.parts.part(this.parts.legBackRight, -5.0F, 14.0F, 8.0F, 0, 38, -3.0F, 0.0F, -3.0F, 6.0F, 10.0F, 6.0F, false);
		this.parts.part(this.parts.legBackLeft, 5.0F, 14.0F, 8.0F, 24, 38, -3.0F, 0.0F, -3.0F, 6.0F, 10.0F, 6.0F, true);
		this.parts.part(this.parts.head, 0.0F, 4.0F, -11.0F, 48, 38, -5.0F, -5.0F, -8.0F, 10.0F, 10.0F, 8.0F, false);
		this.parts.part(this.parts.tail, 0.0F, 2.0F, 12.0F, 84, 38, -1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 10.0F, false);
		this.setRotationAngle(this.parts.tail, 0.3491F, 0.0F, 0.0F);

		this.trunk1 = new ModelRenderer(this);
		this.trunk1.func_78793_a(0.0F, 3.0F, -8.0F);
		this.parts.head.func_78792_a(this.trunk1);
		this.setRotationAngle(this.trunk1, 0.1745F, 0.0F, 0.0F);
		this.trunk1.func_78784_a(108, 38).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 7.0F, 4.0F, 0.0F, false);

		// trunk2 pivots at y 7, the bottom of trunk1's 7-tall box, so the lower segment hinges at
		// the joint, inherits trunk1's swing and adds its own fixed 0.1745 rad (about 10 degrees)
		// bend.
		this.trunk2 = new ModelRenderer(this);
		this.trunk2.func_78793_a(0.0F, 7.0F, 0.0F);
		this.trunk1.func_78792_a(this.trunk2);
		this.setRotationAngle(this.trunk2, 0.1745F, 0.0F, 0.0F);
		this.trunk2.func_78784_a(0, 56).func_228303_a_(-1.5F, 0.0F, -1.5F, 3.0F, 7.0F, 3.0F, 0.0F, false);

		this.earRight = new ModelRenderer(this);
		this.earRight.func_78793_a(-5.0F, -3.0F, -4.0F);
		this.parts.head.func_78792_a(this.earRight);
		// The ears turn 0.5236 rad (about 30 degrees) in opposite Y directions; setRotationAngles
		// later swings around exactly these values.
		this.setRotationAngle(this.earRight, 0.0F, 0.5236F, 0.0F);
		this.earRight.func_78784_a(12, 56).func_228303_a_(-8.0F, -2.0F, 0.0F, 8.0F, 10.0F, 1.0F, 0.0F, false);

		this.earLeft = new ModelRenderer(this);
		this.earLeft.func_78793_a(5.0F, -3.0F, -4.0F);
		this.parts.head.func_78792_a(this.earLeft);
		this.setRotationAngle(this.earLeft, 0.0F, -0.5236F, 0.0F);
		this.earLeft.func_78784_a(30, 56).func_228303_a_(0.0F, -2.0F, 0.0F, 8.0F, 10.0F, 1.0F, 0.0F, true);

		this.tuskRight = new ModelRenderer(this);
		this.tuskRight.func_78793_a(-3.0F, 3.0F, -7.0F);
		this.parts.head.func_78792_a(this.tuskRight);
		this.setRotationAngle(this.tuskRight, -0.6109F, 0.0F, 0.0F);
		this.tuskRight.func_78784_a(48, 56).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, false);

		this.tuskLeft = new ModelRenderer(this);
		this.tuskLeft.func_78793_a(3.0F, 3.0F, -7.0F);
		this.parts.head.func_78792_a(this.tuskLeft);
		this.setRotationAngle(this.tuskLeft, -0.6109F, 0.0F, 0.0F);
		this.tuskLeft.func_78784_a(56, 56).func_228303_a_(-1.0F, 0.0F, -1.0F, 2.0F, 6.0F, 2.0F, 0.0F, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// cos(ageInTicks*0.1) keeps the trunk pitch within 0.1745±0.15, that is 0.0245 to 0.3245
		// rad, repeating every 2π/0.1 ≈ 63 ticks; at tick 0 it is 0.3245.
		this.trunk1.field_78795_f = 0.1745F + MathHelper.func_76134_b(ageInTicks * 0.1F) * 0.15F;
		// The ear yaw swings from 0.4236 to 0.6236 rad with a period of about 52 ticks; the left
		// ear takes the negated value so both flap in mirror image rather than in parallel.
		this.earRight.field_78796_g = 0.5236F + MathHelper.func_76134_b(ageInTicks * 0.12F) * 0.1F;
		this.earLeft.field_78796_g = -this.earRight.field_78796_g;
	}
}
