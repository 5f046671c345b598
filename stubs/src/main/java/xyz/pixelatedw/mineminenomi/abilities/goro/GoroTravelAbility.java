// Stand-in for xyz.pixelatedw.mineminenomi.abilities.goro.GoroTravelAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.goro;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GoroTravelAbility extends Ability
{
    public static final AbilityCore<GoroTravelAbility> INSTANCE = new AbilityCore.Builder<GoroTravelAbility>("Goro Travel", AbilityCategory.DEVIL_FRUITS, GoroTravelAbility::new).build();

    public GoroTravelAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
