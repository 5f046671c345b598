// Stand-in for xyz.pixelatedw.mineminenomi.abilities.baku.BakuMunchAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.baku;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BakuMunchAbility extends Ability
{
    public static final AbilityCore<BakuMunchAbility> INSTANCE = new AbilityCore.Builder<BakuMunchAbility>("Baku Munch", AbilityCategory.DEVIL_FRUITS, BakuMunchAbility::new).build();

    public BakuMunchAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
