// Stand-in for xyz.pixelatedw.mineminenomi.abilities.wara.WarabideSwordAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.wara;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class WarabideSwordAbility extends Ability
{
    public static final AbilityCore<WarabideSwordAbility> INSTANCE = new AbilityCore.Builder<WarabideSwordAbility>("Warabide Sword", AbilityCategory.DEVIL_FRUITS, WarabideSwordAbility::new).build();

    public WarabideSwordAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
