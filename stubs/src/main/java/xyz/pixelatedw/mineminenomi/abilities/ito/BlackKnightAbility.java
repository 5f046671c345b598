// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ito.BlackKnightAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ito;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BlackKnightAbility extends Ability
{
    public static final AbilityCore<BlackKnightAbility> INSTANCE = new AbilityCore.Builder<BlackKnightAbility>("Black Knight", AbilityCategory.DEVIL_FRUITS, BlackKnightAbility::new).build();

    public BlackKnightAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
