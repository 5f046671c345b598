// Stand-in for xyz.pixelatedw.mineminenomi.abilities.moku.WhitePullAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.moku;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class WhitePullAbility extends Ability
{
    public static final AbilityCore<WhitePullAbility> INSTANCE = new AbilityCore.Builder<WhitePullAbility>("White Pull", AbilityCategory.DEVIL_FRUITS, WhitePullAbility::new).build();

    public WhitePullAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
