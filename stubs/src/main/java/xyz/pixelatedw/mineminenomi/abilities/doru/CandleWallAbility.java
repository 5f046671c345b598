// Stand-in for xyz.pixelatedw.mineminenomi.abilities.doru.CandleWallAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.doru;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class CandleWallAbility extends Ability
{
    public static final AbilityCore<CandleWallAbility> INSTANCE = new AbilityCore.Builder<CandleWallAbility>("Candle Wall", AbilityCategory.DEVIL_FRUITS, CandleWallAbility::new).build();

    public CandleWallAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
