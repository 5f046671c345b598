// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.SunaLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SunaLogiaAbility extends Ability
{
    public static final AbilityCore<SunaLogiaAbility> INSTANCE = new AbilityCore.Builder<SunaLogiaAbility>("Suna Logia", AbilityCategory.DEVIL_FRUITS, SunaLogiaAbility::new).build();

    public SunaLogiaAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
