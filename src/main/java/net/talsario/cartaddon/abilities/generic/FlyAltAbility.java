package net.talsario.cartaddon.abilities.generic;

import xyz.pixelatedw.mineminenomi.abilities.FlyAbility;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

/**
 * Base for this mod's passive flight abilities (Boot Boosters, Sora Kara Kono, Hollow Flight).
 * The flight itself is the host's FlyAbility; each subclass sets its own display name and
 * overrides getHeightDifference and getSpeedMultiplier, and may add use checks through canUse.
 * There is no INSTANCE here: only the subclasses are registered.
 */
public abstract class FlyAltAbility extends FlyAbility {
	public FlyAltAbility(AbilityCore<? extends FlyAltAbility> core) {
		super(core);
	}
}
