// Stand-in for xyz.pixelatedw.mineminenomi.abilities.doru.CandleLockAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.doru;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class CandleLockAbility extends Ability
{
    public static final AbilityCore<CandleLockAbility> INSTANCE = new AbilityCore.Builder<CandleLockAbility>("Candle Lock", AbilityCategory.DEVIL_FRUITS, CandleLockAbility::new).build();

    public CandleLockAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
