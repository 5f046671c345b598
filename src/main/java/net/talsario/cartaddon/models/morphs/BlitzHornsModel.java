/*
 * Builds two four-segment horns on the horns part. Each segment is a child of the one before it
 * and is pivoted 2.9 above its parent's origin, so rotations add up along the chain. The left horn
 * repeats the right with the x pivot and every z angle negated, and uses texture row 5 instead of
 * 0.
 */
package net.talsario.cartaddon.models.morphs;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Two zigzag horns, bent back and forth like lightning, rising from the forehead.
 */
public class BlitzHornsModel<T extends LivingEntity> extends HornsModel<T> {
	private final ModelRenderer rightHorn1;
	private final ModelRenderer rightHorn2;
	private final ModelRenderer rightHorn3;
	private final ModelRenderer rightHorn4;
	private final ModelRenderer leftHorn1;
	private final ModelRenderer leftHorn2;
	private final ModelRenderer leftHorn3;
	private final ModelRenderer leftHorn4;

	public BlitzHornsModel() {
		// The root is tilted -0.2618 rad (15 degrees) on x and 0.3491 rad (20 degrees) on z. The
		// later z angles alternate in sign (0.6, -0.9, 0.7), which gives the zigzag. Each box is 3
		// tall while the next pivot is 2.9 up, so the segments overlap by 0.1.
		this.rightHorn1 = this.segment(this.horns, -2.5F, -7.5F, -2.0F, -0.2618F, 0.0F, -0.3491F, 0, 0, -1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F);
		this.rightHorn2 = this.segment(this.rightHorn1, 0.0F, -2.9F, 0.0F, 0.0F, 0.0F, 0.6F, 8, 0, -0.8F, -3.0F, -0.8F, 1.6F, 3.0F, 1.6F);
		this.rightHorn3 = this.segment(this.rightHorn2, 0.0F, -2.9F, 0.0F, 0.0F, 0.0F, -0.9F, 15, 0, -0.65F, -3.0F, -0.65F, 1.3F, 3.0F, 1.3F);
		this.rightHorn4 = this.segment(this.rightHorn3, 0.0F, -2.9F, 0.0F, 0.0F, 0.0F, 0.7F, 21, 0, -0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F);
		this.leftHorn1 = this.segment(this.horns, 2.5F, -7.5F, -2.0F, -0.2618F, 0.0F, 0.3491F, 0, 5, -1.0F, -3.0F, -1.0F, 2.0F, 3.0F, 2.0F);
		this.leftHorn2 = this.segment(this.leftHorn1, 0.0F, -2.9F, 0.0F, 0.0F, 0.0F, -0.6F, 8, 5, -0.8F, -3.0F, -0.8F, 1.6F, 3.0F, 1.6F);
		this.leftHorn3 = this.segment(this.leftHorn2, 0.0F, -2.9F, 0.0F, 0.0F, 0.0F, 0.9F, 15, 5, -0.65F, -3.0F, -0.65F, 1.3F, 3.0F, 1.3F);
		this.leftHorn4 = this.segment(this.leftHorn3, 0.0F, -2.9F, 0.0F, 0.0F, 0.0F, -0.7F, 21, 5, -0.5F, -3.0F, -0.5F, 1.0F, 3.0F, 1.0F);
	}
}
