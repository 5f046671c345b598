// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yami.BlackHoleAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yami;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BlackHoleAbility extends Ability
{
    public static final AbilityCore<BlackHoleAbility> INSTANCE = new AbilityCore.Builder<BlackHoleAbility>("Black Hole", AbilityCategory.DEVIL_FRUITS, BlackHoleAbility::new).build();

    public BlackHoleAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
