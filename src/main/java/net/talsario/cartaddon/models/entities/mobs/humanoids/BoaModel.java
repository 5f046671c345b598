/*
 * Lays out a taller, slimmer figure on an empty six-part base. It then adds hair on the head and a
 * tilted chest piece on the body as children, so both follow those parts when posed and drawn.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Tall slim woman with hair falling to the waist.
 */
public class BoaModel<T extends CreatureEntity> extends CartHumanoidModel<T> {
	private final ModelRenderer hair;
	private final ModelRenderer chest;

	public BoaModel() {
		super(64, 128);
		// Head and body sit 3 higher and the body is 13 tall, so the 14-tall legs from y 10 still
		// end at 24.
		this.part(this.Head, 0.0F, -3.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		this.part(this.Body, 0.0F, -3.0F, 0.0F, 0, 16, 24, 16, -4.0F, 0.0F, -2.0F, 8.0F, 13.0F, 4.0F, false);
		this.part(this.RightArm, -5.0F, -1.0F, 0.0F, 48, 16, 0, 33, -2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, false);
		this.part(this.LeftArm, 5.0F, -1.0F, 0.0F, 14, 33, 28, 33, -1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, true);
		this.part(this.RightLeg, -1.9F, 10.0F, 0.0F, 42, 33, 0, 51, -2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, false);
		this.part(this.LeftLeg, 1.9F, 10.0F, 0.0F, 16, 51, 32, 51, -2.0F, 0.0F, -2.0F, 4.0F, 14.0F, 4.0F, true);

		this.hair = new ModelRenderer(this);
		this.hair.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.hair);
		this.hair.func_78784_a(0, 69).func_228303_a_(-4.0F, -8.0F, 3.0F, 8.0F, 18.0F, 1.5F, 0.0F, false);

		this.chest = new ModelRenderer(this);
		this.chest.func_78793_a(0.0F, 2.0F, -2.0F);
		this.Body.func_78792_a(this.chest);
		this.setRotationAngle(this.chest, -0.2618F, 0.0F, 0.0F);
		// Pivoted on the body's front face (z −2) and tilted about 15 degrees. The hair's texture
		// footprint is 19 wide, 2×(1.5+8), so this box starts at u 19.
		this.chest.func_78784_a(19, 69).func_228303_a_(-3.5F, 0.0F, -1.5F, 7.0F, 3.0F, 2.0F, 0.0F, false);
	}
}
