// Stand-in for xyz.pixelatedw.mineminenomi.abilities.beta.BetaBetaChainAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.beta;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BetaBetaChainAbility extends Ability
{
    public static final AbilityCore<BetaBetaChainAbility> INSTANCE = new AbilityCore.Builder<BetaBetaChainAbility>("Beta Beta Chain", AbilityCategory.DEVIL_FRUITS, BetaBetaChainAbility::new).build();

    public BetaBetaChainAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
