/*
 * Lays out a broad figure on an empty six-part base, with a wider body, arms and legs. It adds a
 * coat as a child of Body, so the coat bends and renders with the torso.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Broad, heavily built marine with a coat that hangs below the waist.
 */
public class GarpModel<T extends CreatureEntity> extends CartHumanoidModel<T> {
	private final ModelRenderer coat;

	public GarpModel() {
		super(64, 128);
		this.part(this.Head, 0.0F, 0.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		// The 10×12×5 body's texture footprint is 30 wide and 17 tall, so its outer layer starts
		// at u 30 and the arms at v 33.
		this.part(this.Body, 0.0F, 0.0F, 0.0F, 0, 16, 30, 16, -5.0F, 0.0F, -2.5F, 10.0F, 12.0F, 5.0F, false);
		this.part(this.RightArm, -6.0F, 2.0F, 0.0F, 0, 33, 18, 33, -4.0F, -2.0F, -2.0F, 5.0F, 13.0F, 4.0F, false);
		this.part(this.LeftArm, 6.0F, 2.0F, 0.0F, 36, 33, 0, 50, -1.0F, -2.0F, -2.0F, 5.0F, 13.0F, 4.0F, true);
		this.part(this.RightLeg, -2.4F, 12.0F, 0.0F, 18, 50, 36, 50, -2.5F, 0.0F, -2.0F, 5.0F, 12.0F, 4.0F, false);
		this.part(this.LeftLeg, 2.4F, 12.0F, 0.0F, 0, 67, 18, 67, -2.5F, 0.0F, -2.0F, 5.0F, 12.0F, 4.0F, true);

		this.coat = new ModelRenderer(this);
		this.coat.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body.func_78792_a(this.coat);
		this.coat.func_78784_a(0, 83).func_228303_a_(-5.5F, 0.0F, -3.0F, 11.0F, 17.0F, 6.0F, 0.3F, false);
	}
}
