// Stand-in for xyz.pixelatedw.mineminenomi.abilities.horo.TokuHollowAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.horo;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TokuHollowAbility extends Ability
{
    public static final AbilityCore<TokuHollowAbility> INSTANCE = new AbilityCore.Builder<TokuHollowAbility>("Toku Hollow", AbilityCategory.DEVIL_FRUITS, TokuHollowAbility::new).build();

    public TokuHollowAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
