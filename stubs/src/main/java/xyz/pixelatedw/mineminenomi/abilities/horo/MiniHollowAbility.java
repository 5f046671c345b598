// Stand-in for xyz.pixelatedw.mineminenomi.abilities.horo.MiniHollowAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.horo;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MiniHollowAbility extends Ability
{
    public static final AbilityCore<MiniHollowAbility> INSTANCE = new AbilityCore.Builder<MiniHollowAbility>("Mini Hollow", AbilityCategory.DEVIL_FRUITS, MiniHollowAbility::new).build();

    public MiniHollowAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
