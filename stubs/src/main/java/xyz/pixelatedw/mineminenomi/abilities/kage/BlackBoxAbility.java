// Stand-in for xyz.pixelatedw.mineminenomi.abilities.kage.BlackBoxAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.kage;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BlackBoxAbility extends Ability
{
    public static final AbilityCore<BlackBoxAbility> INSTANCE = new AbilityCore.Builder<BlackBoxAbility>("Black Box", AbilityCategory.DEVIL_FRUITS, BlackBoxAbility::new).build();

    public BlackBoxAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
