// Stand-in for xyz.pixelatedw.mineminenomi.abilities.horo.NegativeHollowAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.horo;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class NegativeHollowAbility extends Ability
{
    public static final AbilityCore<NegativeHollowAbility> INSTANCE = new AbilityCore.Builder<NegativeHollowAbility>("Negative Hollow", AbilityCategory.DEVIL_FRUITS, NegativeHollowAbility::new).build();

    public NegativeHollowAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
