/*
 * Adds eighteen segments to the horns inherited from HornsModel, all made in the constructor
 * through the inherited segment method. Each call takes a parent as its first argument. Six calls
 * start from this.horns, and each of the others hangs from the segment made just before it, giving
 * three chains of three per side. The class adds nothing beyond these constructor calls: no
 * animation and no drawing of its own.
 */
package net.talsario.cartaddon.models.morphs;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * Quillfern horns: three thin quills per side sweeping back over the head.
 */
public class CrimszsHornsModel<T extends LivingEntity> extends HornsModel<T> {
	private final ModelRenderer rightQuillA1;
	private final ModelRenderer rightQuillA2;
	private final ModelRenderer rightQuillA3;
	private final ModelRenderer rightQuillB1;
	private final ModelRenderer rightQuillB2;
	private final ModelRenderer rightQuillB3;
	private final ModelRenderer rightQuillC1;
	private final ModelRenderer rightQuillC2;
	private final ModelRenderer rightQuillC3;
	private final ModelRenderer leftQuillA1;
	private final ModelRenderer leftQuillA2;
	private final ModelRenderer leftQuillA3;
	private final ModelRenderer leftQuillB1;
	private final ModelRenderer leftQuillB2;
	private final ModelRenderer leftQuillB3;
	private final ModelRenderer leftQuillC1;
	private final ModelRenderer leftQuillC2;
	private final ModelRenderer leftQuillC3;

	public CrimszsHornsModel() {
		// Across the A, B and C roots the third value steps -2.5, 0, 2.5, the fourth -0.5236,
		// -0.8727, -1.2217, and the sixth -0.2618, -0.3491, -0.4363.
		this.rightQuillA1 = this.segment(this.horns, -3.0F, -7.5F, -2.5F, -0.5236F, 0.0F, -0.2618F, 0, 0, -0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F);
		// Every second and third segment passes 0, -3.9, 0 and 0.2618. They differ only in their
		// integer pair and their last six values, whose fourth and sixth shrink from 1.2 to 0.9 to
		// 0.6 down each chain, while the first and third stay at minus half of those.
		this.rightQuillA2 = this.segment(this.rightQuillA1, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 5, 0, -0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F);
		this.rightQuillA3 = this.segment(this.rightQuillA2, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 9, 0, -0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F);
		this.rightQuillB1 = this.segment(this.horns, -3.5F, -7.5F, 0.0F, -0.8727F, 0.0F, -0.3491F, 12, 0, -0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F);
		this.rightQuillB2 = this.segment(this.rightQuillB1, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 17, 0, -0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F);
		this.rightQuillB3 = this.segment(this.rightQuillB2, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 21, 0, -0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F);
		this.rightQuillC1 = this.segment(this.horns, -3.5F, -7.0F, 2.5F, -1.2217F, 0.0F, -0.4363F, 24, 0, -0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F);
		this.rightQuillC2 = this.segment(this.rightQuillC1, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 0, 6, -0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F);
		this.rightQuillC3 = this.segment(this.rightQuillC2, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 4, 6, -0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F);
		// Each left call copies its right counterpart with the first and sixth values negated, as
		// 3.0 and 0.2618 against -3.0 and -0.2618 here. The chained calls have nothing to flip and
		// match exactly apart from the integer pair.
		this.leftQuillA1 = this.segment(this.horns, 3.0F, -7.5F, -2.5F, -0.5236F, 0.0F, 0.2618F, 7, 6, -0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F);
		this.leftQuillA2 = this.segment(this.leftQuillA1, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 12, 6, -0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F);
		this.leftQuillA3 = this.segment(this.leftQuillA2, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 16, 6, -0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F);
		this.leftQuillB1 = this.segment(this.horns, 3.5F, -7.5F, 0.0F, -0.8727F, 0.0F, 0.3491F, 19, 6, -0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F);
		this.leftQuillB2 = this.segment(this.leftQuillB1, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 24, 6, -0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F);
		this.leftQuillB3 = this.segment(this.leftQuillB2, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 28, 6, -0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F);
		// No two of the eighteen calls share an integer pair, and the second integer runs only
		// through 0, 6 and 12.
		this.leftQuillC1 = this.segment(this.horns, 3.5F, -7.0F, 2.5F, -1.2217F, 0.0F, 0.4363F, 0, 12, -0.6F, -4.0F, -0.6F, 1.2F, 4.0F, 1.2F);
		this.leftQuillC2 = this.segment(this.leftQuillC1, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 5, 12, -0.45F, -4.0F, -0.45F, 0.9F, 4.0F, 0.9F);
		this.leftQuillC3 = this.segment(this.leftQuillC2, 0.0F, -3.9F, 0.0F, 0.2618F, 0.0F, 0.0F, 9, 12, -0.3F, -3.0F, -0.3F, 0.6F, 3.0F, 0.6F);
	}
}
