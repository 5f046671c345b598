/*
 * Builds a bison on the shared quadruped base, filling the body, legs, head and tail through
 * parts.part, then adding a hump to the body and two horns to the head as child renderers so they
 * follow those parts. No pose method is overridden, so any movement comes from the base class.
 */
package net.talsario.cartaddon.models.abilities;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Bison: a heavy body with a shoulder hump on four legs, a low head with two curved horns, a short tail.
 */
public class BisonMMAModel<T extends LivingEntity> extends QuadrupedMMAModel<T> {
	private final ModelRenderer hump;
	private final ModelRenderer hornRight;
	private final ModelRenderer hornLeft;

	public BisonMMAModel() {
		super(128, 128, 1.4F);
		this.parts.part(this.parts.body, 0.0F, 2.0F, 0.0F, 0, 0, -7.0F, 0.0F, -11.0F, 14.0F, 12.0F, 22.0F, false);
		this.parts.part(this.parts.legFrontRight, -4.5F, 14.0F, -7.5F, 72, 0, -2.5F, 0.0F, -2.5F, 5.0F, 10.0F, 5.0F, false);
		this.parts.part(this.parts.legFrontLeft, 4.5F, 14.0F, -7.5F, 92, 0, -2.5F, 0.0F, -2.5F, 5.0F, 10.0F, 5.0F, true);
		this.parts.part(this.parts.legBackRight, -4.5F, 14.0F, 7.5F, 0, 34, -2.5F, 0.0F, -2.5F, 5.0F, 10.0F, 5.0F, false);
		this.parts.part(this.parts.legBackLeft, 4.5F, 14.0F, 7.5F, 20, 34, -2.5F, 0.0F, -2.5F, 5.0F, 10.0F, 5.0F, true);
		this.parts.part(this.parts.head, 0.0F, 6.0F, -11.0F, 40, 34, -4.0F, -4.5F, -8.0F, 8.0F, 9.0F, 8.0F, false);
		this.parts.part(this.parts.tail, 0.0F, 4.0F, 11.0F, 72, 34, -1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 8.0F, false);
		// The tail is set to hang at 30 degrees (0.5236 rad) once, here.
		this.setRotationAngle(this.parts.tail, 0.5236F, 0.0F, 0.0F);

		this.hump = new ModelRenderer(this);
		this.hump.func_78793_a(0.0F, 0.0F, 0.0F);
		this.parts.body.func_78792_a(this.hump);
		// The hump spans y -4 to 0, just above the body's top face, and z -11 to -1, so it covers
		// only the front half of the body.
		this.hump.func_78784_a(0, 51).func_228303_a_(-6.0F, -4.0F, -11.0F, 12.0F, 4.0F, 10.0F, 0.0F, false);

		this.hornRight = new ModelRenderer(this);
		this.hornRight.func_78793_a(-4.0F, -3.0F, -5.0F);
		this.parts.head.func_78792_a(this.hornRight);
		this.setRotationAngle(this.hornRight, 0.0F, 0.0F, -0.2618F);
		// Each horn is a 4-wide bar pointing outward with a 3-tall tip rising at its outer end;
		// the two horns mirror each other in x and in their 15 degree (0.2618 rad) roll.
		this.hornRight.func_78784_a(44, 51).func_228303_a_(-4.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, false);
		this.hornRight.func_78784_a(56, 51).func_228303_a_(-4.0F, -4.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, false);

		this.hornLeft = new ModelRenderer(this);
		this.hornLeft.func_78793_a(4.0F, -3.0F, -5.0F);
		this.parts.head.func_78792_a(this.hornLeft);
		this.setRotationAngle(this.hornLeft, 0.0F, 0.0F, 0.2618F);
		this.hornLeft.func_78784_a(64, 51).func_228303_a_(0.0F, -1.0F, -1.0F, 4.0F, 2.0F, 2.0F, 0.0F, true);
		this.hornLeft.func_78784_a(76, 51).func_228303_a_(2.0F, -4.0F, -1.0F, 2.0F, 3.0F, 2.0F, 0.0F, true);
	}
}
