// Stand-in for xyz.pixelatedw.mineminenomi.abilities.jiki.DamnedPunkAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.jiki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DamnedPunkAbility extends Ability
{
    public static final AbilityCore<DamnedPunkAbility> INSTANCE = new AbilityCore.Builder<DamnedPunkAbility>("Damned Punk", AbilityCategory.DEVIL_FRUITS, DamnedPunkAbility::new).build();

    public DamnedPunkAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
