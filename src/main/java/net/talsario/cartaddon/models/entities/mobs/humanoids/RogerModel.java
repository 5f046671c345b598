/*
 * Lays out a broad figure on an empty six-part base. It attaches a hat brim, crown and moustache
 * to Head and a long coat to Body, so each follows its parent when posed and drawn.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Broad captain in a long coat and a wide hat, with a curled moustache.
 */
public class RogerModel<T extends CreatureEntity> extends CartHumanoidModel<T> {
	private final ModelRenderer hatBrim;
	private final ModelRenderer hatCrown;
	private final ModelRenderer moustache;
	private final ModelRenderer coat;

	public RogerModel() {
		super(64, 128);
		this.part(this.Head, 0.0F, 0.0F, 0.0F, 0, 0, 32, 0, -4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F, false);
		// The 9-wide body spans x ±4.5, and each arm's box is 4 wide from its ±5.5 pivot, so the
		// arms meet the body's sides.
		this.part(this.Body, 0.0F, 0.0F, 0.0F, 0, 16, 28, 16, -4.5F, 0.0F, -2.5F, 9.0F, 12.0F, 5.0F, false);
		this.part(this.RightArm, -5.5F, 2.0F, 0.0F, 0, 33, 16, 33, -3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.part(this.LeftArm, 5.5F, 2.0F, 0.0F, 32, 33, 48, 33, -1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);
		this.part(this.RightLeg, -2.15F, 12.0F, 0.0F, 0, 49, 16, 49, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, false);
		this.part(this.LeftLeg, 2.15F, 12.0F, 0.0F, 32, 49, 48, 49, -2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, true);

		this.hatBrim = new ModelRenderer(this);
		this.hatBrim.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.hatBrim);
		this.hatBrim.func_78784_a(0, 65).func_228303_a_(-6.0F, -8.5F, -6.0F, 12.0F, 1.0F, 12.0F, 0.0F, false);

		this.hatCrown = new ModelRenderer(this);
		this.hatCrown.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.hatCrown);
		this.hatCrown.func_78784_a(0, 78).func_228303_a_(-4.0F, -11.0F, -4.0F, 8.0F, 3.0F, 8.0F, 0.0F, false);

		this.moustache = new ModelRenderer(this);
		this.moustache.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.moustache);
		// Spans the face at y −3 to −2 and sits half a unit in front of it, at z −4.5.
		this.moustache.func_78784_a(32, 78).func_228303_a_(-4.0F, -3.0F, -4.5F, 8.0F, 1.0F, 1.0F, 0.0F, false);

		this.coat = new ModelRenderer(this);
		this.coat.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body.func_78792_a(this.coat);
		// One unit wider than the body and 18 tall against its 12, with a 0.3 grow, so it hangs 6
		// below the waist.
		this.coat.func_78784_a(0, 89).func_228303_a_(-5.0F, 0.0F, -2.5F, 10.0F, 18.0F, 5.0F, 0.3F, false);
	}
}
