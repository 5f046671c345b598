/*
 * Lays out a tall figure on an empty six-part base and adds a wide hat brim, a crown and a slanted
 * plume. All three are attached to Head, so the hat turns with it.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Tall swordsman in a wide-brimmed hat with a plume.
 */
public class MihawkModel<T extends CreatureEntity> extends CartHumanoidModel<T> {
	private final ModelRenderer hatBrim;
	private final ModelRenderer hatCrown;
	private final ModelRenderer plume;

	public MihawkModel() {
		super(64, 128);
		// Head and body sit 2 higher and body and legs are 13 tall, so the legs from y 11 still
		// end at 24.
		this.part(this.Head, 0.0F, -2.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		this.part(this.Body, 0.0F, -2.0F, 0.0F, 0, 16, 24, 16, -4.0F, 0.0F, -2.0F, 8.0F, 13.0F, 4.0F, false);
		this.part(this.RightArm, -5.0F, 0.0F, 0.0F, 48, 16, 0, 33, -3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.part(this.LeftArm, 5.0F, 0.0F, 0.0F, 16, 33, 32, 33, -1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);
		this.part(this.RightLeg, -1.9F, 11.0F, 0.0F, 48, 33, 0, 50, -2.0F, 0.0F, -2.0F, 4.0F, 13.0F, 4.0F, false);
		this.part(this.LeftLeg, 1.9F, 11.0F, 0.0F, 16, 50, 32, 50, -2.0F, 0.0F, -2.0F, 4.0F, 13.0F, 4.0F, true);

		this.hatBrim = new ModelRenderer(this);
		this.hatBrim.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.hatBrim);
		// 14 wide against the head's 8, so it overhangs 3 on each side.
		this.hatBrim.func_78784_a(0, 67).func_228303_a_(-7.0F, -8.5F, -7.0F, 14.0F, 1.0F, 14.0F, 0.0F, false);

		this.hatCrown = new ModelRenderer(this);
		this.hatCrown.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.hatCrown);
		this.hatCrown.func_78784_a(0, 82).func_228303_a_(-4.0F, -11.0F, -4.0F, 8.0F, 3.0F, 8.0F, 0.0F, false);

		this.plume = new ModelRenderer(this);
		this.plume.func_78793_a(2.0F, -10.0F, 0.0F);
		this.Head.func_78792_a(this.plume);
		// 0.5236 rad is 30 degrees about z, tilting the plume, which rises from its pivot at y
		// −10.
		this.setRotationAngle(this.plume, 0.0F, 0.0F, 0.5236F);
		this.plume.func_78784_a(32, 82).func_228303_a_(0.0F, -6.0F, -0.5F, 1.0F, 6.0F, 4.0F, 0.0F, false);
	}
}
