/*
 * Keeps the standard player layout and adds a hair bun on the head and a wider sleeve on each arm,
 * all as children so they swing and render with their parents.
 */
package net.talsario.cartaddon.models.entities.mobs.humanoids;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.CreatureEntity;

/**
 * Kimono-wearing gunman with wide sleeves and a hair bun.
 */
public class IzouModel<T extends CreatureEntity> extends CartHumanoidModel<T> {
	private final ModelRenderer bun;
	private final ModelRenderer rightSleeve;
	private final ModelRenderer leftSleeve;

	public IzouModel() {
		super(128);

		this.bun = new ModelRenderer(this);
		this.bun.func_78793_a(0.0F, 0.0F, 0.0F);
		this.Head.func_78792_a(this.bun);
		this.bun.func_78784_a(48, 48).func_228303_a_(-2.0F, -11.0F, -1.0F, 4.0F, 3.0F, 4.0F, 0.0F, false);

		this.rightSleeve = new ModelRenderer(this);
		this.rightSleeve.func_78793_a(0.0F, 0.0F, 0.0F);
		this.RightArm.func_78792_a(this.rightSleeve);
		// Half a unit wider than the arm on every side, covering y 3 to 10, the lower part of the
		// arm.
		this.rightSleeve.func_78784_a(0, 64).func_228303_a_(-3.5F, 3.0F, -2.5F, 5.0F, 7.0F, 5.0F, 0.0F, false);

		this.leftSleeve = new ModelRenderer(this);
		this.leftSleeve.func_78793_a(0.0F, 0.0F, 0.0F);
		this.LeftArm.func_78792_a(this.leftSleeve);
		this.leftSleeve.func_78784_a(20, 64).func_228303_a_(-1.5F, 3.0F, -2.5F, 5.0F, 7.0F, 5.0F, 0.0F, false);
	}
}
