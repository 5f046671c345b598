// Stand-in for xyz.pixelatedw.mineminenomi.abilities.mera.HikenAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.mera;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HikenAbility extends Ability
{
    public static final AbilityCore<HikenAbility> INSTANCE = new AbilityCore.Builder<HikenAbility>("Hiken", AbilityCategory.DEVIL_FRUITS, HikenAbility::new).build();

    public HikenAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
