package net.talsario.cartaddon.abilities.ryupteranodonextra;

import net.talsario.cartaddon.abilities.toriphoenixextra.FormFlightAbility;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

/**
 * Passive flight, usable only while a pteranodon form is continuous. Speed and acceleration depend
 * on which form is active.
 */
public class ReworkedPteranodonFlightAbility extends FormFlightAbility
{
	public static final AbilityCore<ReworkedPteranodonFlightAbility> INSTANCE = new AbilityCore.Builder<ReworkedPteranodonFlightAbility>("Pteranodon Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedPteranodonFlightAbility::new)
			.build();

	public ReworkedPteranodonFlightAbility(AbilityCore<ReworkedPteranodonFlightAbility> core)
	{
		super(core, ReworkedPteranodonAssaultPointAbility.INSTANCE, ReworkedPteranodonFlyPointAbility.INSTANCE);
	}
}
