// Stand-in for xyz.pixelatedw.mineminenomi.abilities.magu.MeigoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.magu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MeigoAbility extends Ability
{
    public static final AbilityCore<MeigoAbility> INSTANCE = new AbilityCore.Builder<MeigoAbility>("Meigo", AbilityCategory.DEVIL_FRUITS, MeigoAbility::new).build();

    public MeigoAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
