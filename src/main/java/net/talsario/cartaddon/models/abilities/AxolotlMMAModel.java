/*
 * Builds an axolotl on the shared quadruped base, filling its body, legs, head and tail through
 * parts.part and adding three flat gill fans as children of the head. The pose is the base one,
 * followed by a tail wag and a gill flutter driven by age alone, so both move even when the entity
 * stands still.
 */
package net.talsario.cartaddon.models.abilities;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.MathHelper;

/**
 * Axolotl: low body on four short legs, wide head with three gill fans, flat finned tail.
 */
public class AxolotlMMAModel<T extends LivingEntity> extends QuadrupedMMAModel<T> {
	private final ModelRenderer gillRight;
	private final ModelRenderer gillLeft;
	private final ModelRenderer gillTop;

	public AxolotlMMAModel() {
		super(64, 64, 1.4F);
		this.parts.part(this.parts.body, 0.0F, 16.0F, 0.0F, 0, 0, -4.0F, 0.0F, -7.0F, 8.0F, 5.0F, 14.0F, false);
		this.parts.part(this.parts.legFrontRight, -2.5F, 21.0F, -4.5F, 44, 0, -1.5F, 0.0F, -1.5F, 3.0F, 3.0F, 3.0F, false);
		this.parts.part(this.parts.legFrontLeft, 2.5F, 21.0F, -4.5F, 0, 19, -1.5F, 0.0F, -1.5F, 3.0F, 3.0F, 3.0F, true);
		this.parts.part(this.parts.legBackRight, -2.5F, 21.0F, 4.5F, 12, 19, -1.5F, 0.0F, -1.5F, 3.0F, 3.0F, 3.0F, false);
		this.parts.part(this.parts.legBackLeft, 2.5F, 21.0F, 4.5F, 24, 19, -1.5F, 0.0F, -1.5F, 3.0F, 3.0F, 3.0F, true);
		this.parts.part(this.parts.head, 0.0F, 17.0F, -7.0F, 36, 19, -4.0F, -2.5F, -6.0F, 8.0F, 5.0F, 6.0F, false);
		this.parts.part(this.parts.tail, 0.0F, 18.0F, 7.0F, 0, 30, -0.5F, -3.0F, 0.0F, 1.0F, 6.0F, 12.0F, false);

		this.gillRight = new ModelRenderer(this);
		this.gillRight.func_78793_a(-4.0F, -1.0F, -2.0F);
		// Each gill is attached to the head, so it follows the head's turn and pitch.
		this.parts.head.func_78792_a(this.gillRight);
		this.setRotationAngle(this.gillRight, 0.0F, 0.0F, -0.5236F);
		// Depth 0 makes each gill a flat plane; the side fans are rolled 30 degrees (0.5236 rad)
		// outward in opposite directions.
		this.gillRight.func_78784_a(26, 30).func_228303_a_(-3.0F, -3.0F, 0.0F, 3.0F, 5.0F, 0.0F, 0.0F, false);

		this.gillLeft = new ModelRenderer(this);
		this.gillLeft.func_78793_a(4.0F, -1.0F, -2.0F);
		this.parts.head.func_78792_a(this.gillLeft);
		this.setRotationAngle(this.gillLeft, 0.0F, 0.0F, 0.5236F);
		this.gillLeft.func_78784_a(32, 30).func_228303_a_(0.0F, -3.0F, 0.0F, 3.0F, 5.0F, 0.0F, 0.0F, true);

		this.gillTop = new ModelRenderer(this);
		this.gillTop.func_78793_a(0.0F, -2.5F, -2.0F);
		this.parts.head.func_78792_a(this.gillTop);
		this.gillTop.func_78784_a(38, 30).func_228303_a_(-4.0F, -3.0F, 0.0F, 8.0F, 3.0F, 0.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// The base pose runs first, so the two assignments after it decide the tail yaw and the
		// top gill pitch, whatever the base set.
		super.func_225597_a_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// The tail yaw swings ±0.3 rad with a period of 2π/0.3, about 21 ticks; the top gill tilts
		// ±0.1 rad over about 42 ticks.
		this.parts.tail.field_78796_g = MathHelper.func_76134_b(ageInTicks * 0.3F) * 0.3F;
		this.gillTop.field_78795_f = MathHelper.func_76134_b(ageInTicks * 0.15F) * 0.1F;
	}
}
