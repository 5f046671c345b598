// Stand-in for xyz.pixelatedw.mineminenomi.abilities.zou.ZouGuardPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.zou;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class ZouGuardPointAbility extends Ability
{
    public static final AbilityCore<ZouGuardPointAbility> INSTANCE = new AbilityCore.Builder<ZouGuardPointAbility>("Zou Guard Point", AbilityCategory.DEVIL_FRUITS, ZouGuardPointAbility::new).build();

    public ZouGuardPointAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
