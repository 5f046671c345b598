/*
 * Builds a tall humanoid on a 64 by 128 texture: part sets up the six standard parts, then a
 * topknot box is hung on Head and a skirt box on Body. Each is a child pivoted at its parent's
 * origin, so both follow their parent's rotation with no animation code of their own.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Tall samurai with a topknot and a kimono skirt.
 */
public class RyumaModel<T extends CreatureEntity> extends CartHumanoidModel<T> {
	private final ModelRenderer topknot;
	private final ModelRenderer skirt;

	public RyumaModel() {
		super(64, 128);
		this.part(this.Head, 0.0F, -3.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		this.part(this.Body, 0.0F, -3.0F, 0.0F, 0, 16, 24, 16, -4.0F, 0.0F, -2.0F, 8.0F, 13.0F, 4.0F, false);
		this.part(this.RightArm, -5.0F, -1.0F, 0.0F, 48, 16, 0, 33, -3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.part(this.LeftArm, 5.0F, -1.0F, 0.0F, 16, 33, 32, 33, -1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);
		this.part(this.RightLeg, -1.9F, 10.0F, 0.0F, 48, 33, 0, 51, -2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, false);
		this.part(this.LeftLeg, 1.9F, 10.0F, 0.0F, 16, 51, 32, 51, -2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, true);

		this.topknot = new ModelRenderer(this);
		this.topknot.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.topknot);
		// In head space this box spans y -10 to -8 and z -1 to 4, so it extends mostly toward +z,
		// the back of the head.
		this.topknot.func_78784_a(48, 51).func_228303_a_(-1.0F, -10.0F, -1.0F, 2.0F, 2.0F, 5.0F, 0.0F, false);

		this.skirt = new ModelRenderer(this);
		this.skirt.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body.func_78792_a(this.skirt);
		this.skirt.func_78784_a(0, 69).func_228303_a_(-4.5F, 8.0F, -2.5F, 9.0F, 9.0F, 5.0F, 0.2F, false);
	}
}
