/*
 * Builds oni horns by chaining segments under the shared horns root. Each side horn has four
 * segments and the middle horn has two. Each child is pivoted just inside the top of its parent's
 * box, so it continues the horn from there. Each segment takes its own texture spot, with rows 0,
 * 5 and 10 for the right, left and middle horns.
 */
package net.talsario.cartaddon.models.morphs;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Oni horns: a thick curved horn on each side of the forehead and a short one in the middle.
 * Each segment is its own part, so a texture can give every band its own colour.
 */
public class OniHornRainbow<T extends LivingEntity> extends HornsModel<T> {
	private final ModelRenderer rightHorn1;
	private final ModelRenderer rightHorn2;
	private final ModelRenderer rightHorn3;
	private final ModelRenderer rightHorn4;
	private final ModelRenderer leftHorn1;
	private final ModelRenderer leftHorn2;
	private final ModelRenderer leftHorn3;
	private final ModelRenderer leftHorn4;
	private final ModelRenderer middleHorn1;
	private final ModelRenderer middleHorn2;

	public OniHornRainbow() {
		// Each child pivot sits at −2.4 or −1.9, which is 0.1 inside the parent's box top at −2.5
		// or −2.0, so the pieces overlap with no gap. Every joint tips 0.1745 or 0.2618 rad
		// further in x, so the bend adds up toward the tip, while widths narrow 2.5, 2, 1.5, 1.
		this.rightHorn1 = this.segment(this.horns, -2.5F, -7.5F, -2.5F, -0.1745F, 0.0F, -0.2618F, 0, 0, -1.25F, -2.5F, -1.25F, 2.5F, 2.5F, 2.5F);
		this.rightHorn2 = this.segment(this.rightHorn1, 0.0F, -2.4F, 0.0F, 0.1745F, 0.0F, 0.0F, 10, 0, -1.0F, -2.5F, -1.0F, 2.0F, 2.5F, 2.0F);
		this.rightHorn3 = this.segment(this.rightHorn2, 0.0F, -2.4F, 0.0F, 0.2618F, 0.0F, 0.0F, 18, 0, -0.75F, -2.0F, -0.75F, 1.5F, 2.0F, 1.5F);
		this.rightHorn4 = this.segment(this.rightHorn3, 0.0F, -1.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 24, 0, -0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F);
		// The left horn mirrors the right by flipping the pivot x and the z angle. Its boxes are
		// centred on x, so they need no mirror flag.
		this.leftHorn1 = this.segment(this.horns, 2.5F, -7.5F, -2.5F, -0.1745F, 0.0F, 0.2618F, 0, 5, -1.25F, -2.5F, -1.25F, 2.5F, 2.5F, 2.5F);
		this.leftHorn2 = this.segment(this.leftHorn1, 0.0F, -2.4F, 0.0F, 0.1745F, 0.0F, 0.0F, 10, 5, -1.0F, -2.5F, -1.0F, 2.0F, 2.5F, 2.0F);
		this.leftHorn3 = this.segment(this.leftHorn2, 0.0F, -2.4F, 0.0F, 0.2618F, 0.0F, 0.0F, 18, 5, -0.75F, -2.0F, -0.75F, 1.5F, 2.0F, 1.5F);
		this.leftHorn4 = this.segment(this.leftHorn3, 0.0F, -1.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 24, 5, -0.5F, -2.0F, -0.5F, 1.0F, 2.0F, 1.0F);
		// The middle horn starts at z −3, slightly ahead of the side horns at −2.5, and higher at
		// y −7.8.
		this.middleHorn1 = this.segment(this.horns, 0.0F, -7.8F, -3.0F, 0.0873F, 0.0F, 0.0F, 0, 10, -0.75F, -2.0F, -0.75F, 1.5F, 2.0F, 1.5F);
		this.middleHorn2 = this.segment(this.middleHorn1, 0.0F, -1.9F, 0.0F, 0.1745F, 0.0F, 0.0F, 6, 10, -0.5F, -1.5F, -0.5F, 1.0F, 1.5F, 1.0F);
	}
}
