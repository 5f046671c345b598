/*
 * Defines a poison damage-over-time effect that players can remove, with damage starting at 7.5.
 */
package net.talsario.cartaddon.effects;

import xyz.pixelatedw.mineminenomi.api.effects.DamageOverTimeEffect;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class PoisonPinkEffect extends DamageOverTimeEffect {

	public PoisonPinkEffect() {
		super(ModDamageSource.POISON, 7.5F, 20);
		// Adds the base 7.5 to the incoming amount, so an amount of 2 gives 9.5.
		this.setDamageFunction((amount) -> {
			return this.getBaseDamage() + amount;
		});
	}

	public boolean isRemoveable() {
		return true;
	}
}
