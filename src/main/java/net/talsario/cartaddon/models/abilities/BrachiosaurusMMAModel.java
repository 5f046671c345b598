/*
 * Builds a long-necked sauropod on the shared quadruped base, adds a neck as a child of the body,
 * and slowly sways the tail after the base pose each frame.
 */
package net.talsario.cartaddon.models.abilities;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Brachiosaurus: a deep body on four pillar legs, a long raised neck ending in a small head, a long tail.
 */
public class BrachiosaurusMMAModel<T extends LivingEntity> extends QuadrupedMMAModel<T> {
	private final ModelRenderer neck;

	public BrachiosaurusMMAModel() {
		super(128, 128, 0.8F);
		this.parts.part(this.parts.body, 0.0F, 0.0F, 0.0F, 0, 0, -7.0F, 0.0F, -12.0F, 14.0F, 12.0F, 24.0F, false);
		this.parts.part(this.parts.legFrontRight, -4.5F, 12.0F, -8.5F, 76, 0, -2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F, false);
		this.parts.part(this.parts.legFrontLeft, 4.5F, 12.0F, -8.5F, 96, 0, -2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F, true);
		this.parts.part(this.parts.legBackRight, -4.5F, 12.0F, 8.5F, 0, 36, -2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F, false);
		this.parts.part(this.parts.legBackLeft, 4.5F, 12.0F, 8.5F, 20, 36, -2.5F, 0.0F, -2.5F, 5.0F, 12.0F, 5.0F, true);
		// The head pivot is placed by hand near the top of the neck and is not attached to it, so
		// changing the neck's angle or length means moving this pivot too.
		this.parts.part(this.parts.head, 0.0F, -26.0F, -20.0F, 40, 36, -2.5F, -2.5F, -8.0F, 5.0F, 5.0F, 8.0F, false);
		this.parts.part(this.parts.tail, 0.0F, 2.0F, 12.0F, 66, 36, -2.0F, -2.0F, 0.0F, 4.0F, 4.0F, 20.0F, false);
		this.setRotationAngle(this.parts.tail, -0.2618F, 0.0F, 0.0F);

		this.neck = new ModelRenderer(this);
		this.neck.func_78793_a(0.0F, 2.0F, -12.0F);
		this.parts.body.func_78792_a(this.neck);
		// Tilted 40 degrees (0.6981 rad) from near the top of the body's front face, the 26-tall
		// neck climbs toward the head.
		this.setRotationAngle(this.neck, 0.6981F, 0.0F, 0.0F);
		this.neck.func_78784_a(0, 60).func_228303_a_(-3.0F, -24.0F, -3.0F, 6.0F, 26.0F, 6.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Runs after the base pose: a slow sway of ±0.2 rad over 2π/0.08, about 79 ticks.
		this.parts.tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.08F) * 0.2F;
	}
}
