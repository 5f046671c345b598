package net.talsario.cartaddon.abilities.toriphoenixextra;

import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityType;

/**
 * Passive flight, usable only while a phoenix form is continuous. Speed and acceleration depend
 * on which form is active.
 */
public class ReworkedPhoenixFlightAbility extends FormFlightAbility {
    public static final AbilityCore<ReworkedPhoenixFlightAbility> INSTANCE = new AbilityCore.Builder<ReworkedPhoenixFlightAbility>("Phoenix Flight", AbilityCategory.DEVIL_FRUITS, AbilityType.PASSIVE, ReworkedPhoenixFlightAbility::new)
            .build();

    public ReworkedPhoenixFlightAbility(AbilityCore<ReworkedPhoenixFlightAbility> core) {
        super(core, ReworkedPhoenixAssaultPointAbility.INSTANCE, ReworkedPhoenixFlyPointAbility.INSTANCE);
    }
}
