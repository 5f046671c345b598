// Stand-in for xyz.pixelatedw.mineminenomi.abilities.hie.HieTravelAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.hie;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HieTravelAbility extends Ability
{
    public static final AbilityCore<HieTravelAbility> INSTANCE = new AbilityCore.Builder<HieTravelAbility>("Hie Travel", AbilityCategory.DEVIL_FRUITS, HieTravelAbility::new).build();

    public HieTravelAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
