// Stand-in for xyz.pixelatedw.mineminenomi.abilities.moku.WhiteStrikeAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.moku;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class WhiteStrikeAbility extends Ability
{
    public static final AbilityCore<WhiteStrikeAbility> INSTANCE = new AbilityCore.Builder<WhiteStrikeAbility>("White Strike", AbilityCategory.DEVIL_FRUITS, WhiteStrikeAbility::new).build();

    public WhiteStrikeAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
