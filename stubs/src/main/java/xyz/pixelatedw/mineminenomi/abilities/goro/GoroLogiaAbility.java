// Stand-in for xyz.pixelatedw.mineminenomi.abilities.goro.GoroLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.goro;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GoroLogiaAbility extends Ability
{
    public static final AbilityCore<GoroLogiaAbility> INSTANCE = new AbilityCore.Builder<GoroLogiaAbility>("Goro Logia", AbilityCategory.DEVIL_FRUITS, GoroLogiaAbility::new).build();

    public GoroLogiaAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
