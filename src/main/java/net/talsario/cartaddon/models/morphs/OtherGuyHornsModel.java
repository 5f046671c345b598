/*
 * Builds two three-segment horns under the shared horns root. Each horn leans outward 0.4363 rad
 * (about 25°) at the base, with the z sign flipped between sides, and each later segment tips a
 * further −0.1745 rad (about 10°) in x.
 */
package net.talsario.cartaddon.models.morphs;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Two straight horns that lean outwards and curve slightly forward.
 */
public class OtherGuyHornsModel<T extends LivingEntity> extends HornsModel<T> {
	private final ModelRenderer rightHorn1;
	private final ModelRenderer rightHorn2;
	private final ModelRenderer rightHorn3;
	private final ModelRenderer leftHorn1;
	private final ModelRenderer leftHorn2;
	private final ModelRenderer leftHorn3;

	public OtherGuyHornsModel() {
		this.rightHorn1 = this.segment(this.horns, -3.0F, -7.5F, -1.0F, 0.0F, 0.0F, -0.4363F, 0, 0, -1.1F, -3.0F, -1.1F, 2.2F, 3.0F, 2.2F);
		// A pivot of −2.9 sits 0.1 inside the parent's box top at −3, so the segments overlap.
		// Widths narrow 2.2, 1.8, 1.4 toward the tip.
		this.rightHorn2 = this.segment(this.rightHorn1, 0.0F, -2.9F, 0.0F, -0.1745F, 0.0F, 0.0F, 9, 0, -0.9F, -3.0F, -0.9F, 1.8F, 3.0F, 1.8F);
		this.rightHorn3 = this.segment(this.rightHorn2, 0.0F, -2.9F, 0.0F, -0.1745F, 0.0F, 0.0F, 17, 0, -0.7F, -3.0F, -0.7F, 1.4F, 3.0F, 1.4F);
		this.leftHorn1 = this.segment(this.horns, 3.0F, -7.5F, -1.0F, 0.0F, 0.0F, 0.4363F, 23, 0, -1.1F, -3.0F, -1.1F, 2.2F, 3.0F, 2.2F);
		this.leftHorn2 = this.segment(this.leftHorn1, 0.0F, -2.9F, 0.0F, -0.1745F, 0.0F, 0.0F, 0, 6, -0.9F, -3.0F, -0.9F, 1.8F, 3.0F, 1.8F);
		this.leftHorn3 = this.segment(this.leftHorn2, 0.0F, -2.9F, 0.0F, -0.1745F, 0.0F, 0.0F, 8, 6, -0.7F, -3.0F, -0.7F, 1.4F, 3.0F, 1.4F);
	}
}
