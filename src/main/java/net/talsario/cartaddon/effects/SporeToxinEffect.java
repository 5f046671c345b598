/*
 * A poison damage-over-time effect with a period of 20 that also spreads by touch.
 */
package net.talsario.cartaddon.effects;

import xyz.pixelatedw.mineminenomi.api.effects.DamageOverTimeEffect;
import xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByTouchEffect;
import xyz.pixelatedw.mineminenomi.init.ModDamageSource;

public class SporeToxinEffect extends DamageOverTimeEffect implements ITransmisibleByTouchEffect {

	public SporeToxinEffect() {
		// Base damage is 5.0, so an added amount of 1 gives 6.0 per hit.
		super(ModDamageSource.POISON, 5.0f, 20);
		this.setDamageFunction((amount) -> {
			// The incoming amount is added on top of the base, not used in place of it.
			return this.getBaseDamage() + amount;
		});
	}

	@Override
	public boolean isTransmisibleByTouch() {
		// Returning true marks this effect as spreadable by touch.
		return true;
	}

}
