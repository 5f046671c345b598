/*
 * Builds a broad humanoid on a 128 by 64 texture: part sets up the six standard parts, then a cap
 * and a visor are added as children of Head. Both are pivoted at the head's origin, so they turn
 * with the head and need no animation of their own.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Large marine built like SSharkModel: wide chest and long limbs.
 */
public class SHawkModel<T extends CreatureEntity> extends CartHumanoidModel<T> {
	private final ModelRenderer cap;
	private final ModelRenderer visor;

	public SHawkModel() {
		super(128, 64);
		this.part(this.Head, 0.0F, -5.0F, 0.0F, 0, 0, 36, 0, -4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F, false);
		this.part(this.Body, 0.0F, -5.0F, 0.0F, 72, 0, 0, 21, -6.5F, 0.0F, -3.0F, 13.0F, 15.0F, 6.0F, false);
		this.part(this.RightArm, -7.5F, -3.0F, 0.0F, 38, 21, 56, 21, -4.0F, -2.0F, -2.0F, 5.0F, 15.0F, 4.0F, false);
		this.part(this.LeftArm, 7.5F, -3.0F, 0.0F, 74, 21, 92, 21, -1.0F, -2.0F, -2.0F, 5.0F, 15.0F, 4.0F, true);
		this.part(this.RightLeg, -3.15F, 10.0F, 0.0F, 110, 21, 0, 42, -2.5F, 0.0F, -2.0F, 5.0F, 14.0F, 4.0F, false);
		this.part(this.LeftLeg, 3.15F, 10.0F, 0.0F, 18, 42, 36, 42, -2.5F, 0.0F, -2.0F, 5.0F, 14.0F, 4.0F, true);

		this.cap = new ModelRenderer(this);
		this.cap.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.cap);
		this.cap.func_78784_a(54, 42).func_228303_a_(-4.5F, -9.5F, -4.5F, 9.0F, 2.0F, 9.0F, 0.0F, false);

		this.visor = new ModelRenderer(this);
		this.visor.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.visor);
		// The visor spans z -7.5 to -4.5, just in front of the cap's front edge at -4.5. At y -8
		// it is a strip one unit thick.
		this.visor.func_78784_a(90, 42).func_228303_a_(-4.5F, -8.0F, -7.5F, 9.0F, 1.0F, 3.0F, 0.0F, false);
	}
}
