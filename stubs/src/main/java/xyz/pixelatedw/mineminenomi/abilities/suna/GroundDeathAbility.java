// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.GroundDeathAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GroundDeathAbility extends Ability
{
    public static final AbilityCore<GroundDeathAbility> INSTANCE = new AbilityCore.Builder<GroundDeathAbility>("Ground Death", AbilityCategory.DEVIL_FRUITS, GroundDeathAbility::new).build();

    public GroundDeathAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
