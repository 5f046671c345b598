// Stand-in for xyz.pixelatedw.mineminenomi.abilities.baku.BakuFactoryAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.baku;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BakuFactoryAbility extends Ability
{
    public static final AbilityCore<BakuFactoryAbility> INSTANCE = new AbilityCore.Builder<BakuFactoryAbility>("Baku Factory", AbilityCategory.DEVIL_FRUITS, BakuFactoryAbility::new).build();

    public BakuFactoryAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
