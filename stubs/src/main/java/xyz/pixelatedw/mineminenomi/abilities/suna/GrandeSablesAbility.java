// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.GrandeSablesAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GrandeSablesAbility extends Ability
{
    public static final AbilityCore<GrandeSablesAbility> INSTANCE = new AbilityCore.Builder<GrandeSablesAbility>("Grande Sables", AbilityCategory.DEVIL_FRUITS, GrandeSablesAbility::new).build();

    public GrandeSablesAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
