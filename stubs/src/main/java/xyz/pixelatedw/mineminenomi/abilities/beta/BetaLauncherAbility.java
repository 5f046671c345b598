// Stand-in for xyz.pixelatedw.mineminenomi.abilities.beta.BetaLauncherAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.beta;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BetaLauncherAbility extends Ability
{
    public static final AbilityCore<BetaLauncherAbility> INSTANCE = new AbilityCore.Builder<BetaLauncherAbility>("Beta Launcher", AbilityCategory.DEVIL_FRUITS, BetaLauncherAbility::new).build();

    public BetaLauncherAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
