// Stand-in for xyz.pixelatedw.mineminenomi.abilities.moku.SmokeLaunchAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.moku;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SmokeLaunchAbility extends Ability
{
    public static final AbilityCore<SmokeLaunchAbility> INSTANCE = new AbilityCore.Builder<SmokeLaunchAbility>("Smoke Launch", AbilityCategory.DEVIL_FRUITS, SmokeLaunchAbility::new).build();

    public SmokeLaunchAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
