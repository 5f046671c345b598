// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.SunaTravelAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SunaTravelAbility extends Ability
{
    public static final AbilityCore<SunaTravelAbility> INSTANCE = new AbilityCore.Builder<SunaTravelAbility>("Suna Travel", AbilityCategory.DEVIL_FRUITS, SunaTravelAbility::new).build();

    public SunaTravelAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
