// Stand-in for xyz.pixelatedw.mineminenomi.abilities.baku.BeroCannonAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.baku;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BeroCannonAbility extends Ability
{
    public static final AbilityCore<BeroCannonAbility> INSTANCE = new AbilityCore.Builder<BeroCannonAbility>("Bero Cannon", AbilityCategory.DEVIL_FRUITS, BeroCannonAbility::new).build();

    public BeroCannonAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
