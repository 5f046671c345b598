// Stand-in for xyz.pixelatedw.mineminenomi.abilities.baku.BakuTsuihoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.baku;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BakuTsuihoAbility extends Ability
{
    public static final AbilityCore<BakuTsuihoAbility> INSTANCE = new AbilityCore.Builder<BakuTsuihoAbility>("Baku Tsuiho", AbilityCategory.DEVIL_FRUITS, BakuTsuihoAbility::new).build();

    public BakuTsuihoAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
