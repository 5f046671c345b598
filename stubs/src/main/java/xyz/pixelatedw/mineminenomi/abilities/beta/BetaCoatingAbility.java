// Stand-in for xyz.pixelatedw.mineminenomi.abilities.beta.BetaCoatingAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.beta;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BetaCoatingAbility extends Ability
{
    public static final AbilityCore<BetaCoatingAbility> INSTANCE = new AbilityCore.Builder<BetaCoatingAbility>("Beta Coating", AbilityCategory.DEVIL_FRUITS, BetaCoatingAbility::new).build();

    public BetaCoatingAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
