// Stand-in for xyz.pixelatedw.mineminenomi.abilities.doru.CandleHouseAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.doru;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class CandleHouseAbility extends Ability
{
    public static final AbilityCore<CandleHouseAbility> INSTANCE = new AbilityCore.Builder<CandleHouseAbility>("Candle House", AbilityCategory.DEVIL_FRUITS, CandleHouseAbility::new).build();

    public CandleHouseAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
