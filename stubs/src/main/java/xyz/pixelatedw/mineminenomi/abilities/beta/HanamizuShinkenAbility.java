// Stand-in for xyz.pixelatedw.mineminenomi.abilities.beta.HanamizuShinkenAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.beta;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HanamizuShinkenAbility extends Ability
{
    public static final AbilityCore<HanamizuShinkenAbility> INSTANCE = new AbilityCore.Builder<HanamizuShinkenAbility>("Hanamizu Shinken", AbilityCategory.DEVIL_FRUITS, HanamizuShinkenAbility::new).build();

    public HanamizuShinkenAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
