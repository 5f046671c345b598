/*
 * Builds a slim humanoid on a 64 by 128 texture: part sets up the six standard parts, then a cap
 * and a hair panel are added as children of Head. Both are pivoted at the head's origin, so they
 * turn with the head.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Large slim marine woman under a cap, hair down her back.
 */
public class SSnakeModel<T extends CreatureEntity> extends CartHumanoidModel<T> {
	private final ModelRenderer cap;
	private final ModelRenderer hair;

	public SSnakeModel() {
		super(64, 128);
		this.part(this.Head, 0.0F, -5.0F, 0.0F, 0, 0, 0, 18, -4.5F, -9.0F, -4.5F, 9.0F, 9.0F, 9.0F, false);
		this.part(this.Body, 0.0F, -5.0F, 0.0F, 0, 36, 30, 36, -5.0F, 0.0F, -2.5F, 10.0F, 14.0F, 5.0F, false);
		this.part(this.RightArm, -6.0F, -3.0F, 0.0F, 0, 55, 16, 55, -3.0F, -2.0F, -2.0F, 4.0F, 14.0F, 4.0F, false);
		this.part(this.LeftArm, 6.0F, -3.0F, 0.0F, 32, 55, 48, 55, -1.0F, -2.0F, -2.0F, 4.0F, 14.0F, 4.0F, true);
		this.part(this.RightLeg, -2.4F, 9.0F, 0.0F, 0, 73, 16, 73, -2.0F, 0.0F, -2.0F, 4.0F, 15.0F, 4.0F, false);
		this.part(this.LeftLeg, 2.4F, 9.0F, 0.0F, 32, 73, 48, 73, -2.0F, 0.0F, -2.0F, 4.0F, 15.0F, 4.0F, true);

		this.cap = new ModelRenderer(this);
		this.cap.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.cap);
		this.cap.func_78784_a(0, 92).func_228303_a_(-4.5F, -9.5F, -4.5F, 9.0F, 2.0F, 9.0F, 0.0F, false);

		this.hair = new ModelRenderer(this);
		this.hair.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.hair);
		// The hair is 1.5 deep from z 3.5, ending at 5. It is 16 tall from y -8, so it hangs in
		// head space down to y 8.
		this.hair.func_78784_a(36, 92).func_228303_a_(-4.5F, -8.0F, 3.5F, 9.0F, 16.0F, 1.5F, 0.0F, false);
	}
}
