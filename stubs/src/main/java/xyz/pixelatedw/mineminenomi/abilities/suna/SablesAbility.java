// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.SablesAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SablesAbility extends Ability
{
    public static final AbilityCore<SablesAbility> INSTANCE = new AbilityCore.Builder<SablesAbility>("Sables", AbilityCategory.DEVIL_FRUITS, SablesAbility::new).build();

    public SablesAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
