/*
 * Adds a hood and a back pack to the standard player layout, each attached as a child so it
 * follows Head or Body and is drawn with it.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Hooded trader carrying a pack on his back.
 */
public class BlackMarketTraderModel<T extends CreatureEntity> extends CartHumanoidModel<T> {
	private final ModelRenderer hood;
	private final ModelRenderer pack;

	public BlackMarketTraderModel() {
		super(128);

		this.hood = new ModelRenderer(this);
		this.hood.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.hood);
		this.hood.func_78784_a(0, 64).func_228303_a_(-4.5F, -8.5F, -4.5F, 9.0F, 9.0F, 9.0F, 0.3F, false);

		this.pack = new ModelRenderer(this);
		this.pack.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Body.func_78792_a(this.pack);
		// The hood's 9×9×9 box takes u 0 to 35 on the texture, so the pack starts at u 36.
		this.pack.func_78784_a(36, 64).func_228303_a_(-4.0F, 1.0F, 2.0F, 8.0F, 9.0F, 4.0F, 0.0F, false);
	}
}
