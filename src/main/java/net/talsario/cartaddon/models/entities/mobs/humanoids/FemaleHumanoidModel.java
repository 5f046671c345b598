/*
 * Lays out a slim-armed figure on an empty six-part base at standard pivots. It then adds hair
 * behind the head and a tilted chest piece on the body as children, so both move and render with
 * their parents.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Slim-armed humanoid with longer hair and a narrower waist, for the female NPCs.
 */
public class FemaleHumanoidModel<T extends CreatureEntity> extends CartHumanoidModel<T> {
	private final ModelRenderer hair;
	private final ModelRenderer chest;

	public FemaleHumanoidModel() {
		super(64, 128);
		this.part(this.Head, 0.0F, 0.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		this.part(this.Body, 0.0F, 0.0F, 0.0F, 0, 16, 24, 16, -4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F, false);
		// Arms are 3 wide instead of 4, so each arm's texture footprint is 14 wide, and the
		// offsets that follow (14, 28, 42) pack against it.
		this.part(this.RightArm, -5.0F, 2.0F, 0.0F, 48, 16, 0, 32, -2.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, false);
		this.part(this.LeftArm, 5.0F, 2.0F, 0.0F, 14, 32, 28, 32, -1.0F, -2.0F, -2.0F, 3.0F, 12.0F, 4.0F, true);
		this.part(this.RightLeg, -1.9F, 12.0F, 0.0F, 42, 32, 0, 48, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.part(this.LeftLeg, 1.9F, 12.0F, 0.0F, 16, 48, 32, 48, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);

		this.hair = new ModelRenderer(this);
		this.hair.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.hair);
		// Sits at z 3 to 4.5 against the back of the head and runs 12 down, to y 4.
		this.hair.func_78784_a(0, 64).func_228303_a_(-4.0F, -8.0F, 3.0F, 8.0F, 12.0F, 1.5F, 0.0F, false);

		this.chest = new ModelRenderer(this);
		this.chest.func_78793_a(0.0F, 2.0F, -2.0F);
		this.Body.func_78792_a(this.chest);
		this.setRotationAngle(this.chest, -0.2618F, 0.0F, 0.0F);
		this.chest.func_78784_a(19, 64).func_228303_a_(-3.5F, 0.0F, -1.5F, 7.0F, 3.0F, 2.0F, 0.0F, false);
	}
}
