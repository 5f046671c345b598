// Stand-in for xyz.pixelatedw.mineminenomi.abilities.chiyu.TearsAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.chiyu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TearsAbility extends Ability
{
    public static final AbilityCore<TearsAbility> INSTANCE = new AbilityCore.Builder<TearsAbility>("Tears", AbilityCategory.DEVIL_FRUITS, TearsAbility::new).build();

    public TearsAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
