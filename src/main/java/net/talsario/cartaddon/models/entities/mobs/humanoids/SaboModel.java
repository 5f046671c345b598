/*
 * Calls the one-argument superclass constructor with 128 and makes no part calls of its own. It
 * only adds a hat and a coat: hatBrim and hatCrown hang on Head and coat hangs on Body. Each is
 * pivoted at its parent's origin, so it follows that part.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Young revolutionary in a top hat and a long coat.
 */
public class SaboModel<T extends CreatureEntity> extends CartHumanoidModel<T> {
	private final ModelRenderer hatBrim;
	private final ModelRenderer hatCrown;
	private final ModelRenderer coat;

	public SaboModel() {
		super(128);

		this.hatBrim = new ModelRenderer(this);
		this.hatBrim.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.hatBrim);
		this.hatBrim.func_78784_a(0, 64).func_228303_a_(-5.0F, -9.0F, -5.0F, 10.0F, 1.0F, 10.0F, 0.0F, false);

		this.hatCrown = new ModelRenderer(this);
		this.hatCrown.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.hatCrown);
		// The crown spans y -14 to -9, so it rests directly on the brim's upper face at -9.
		this.hatCrown.func_78784_a(0, 75).func_228303_a_(-3.5F, -14.0F, -3.5F, 7.0F, 5.0F, 7.0F, 0.0F, false);

		this.coat = new ModelRenderer(this);
		this.coat.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body.func_78792_a(this.coat);
		this.coat.func_78784_a(28, 75).func_228303_a_(-4.5F, 0.0F, -2.5F, 9.0F, 16.0F, 5.0F, 0.3F, false);
	}
}
