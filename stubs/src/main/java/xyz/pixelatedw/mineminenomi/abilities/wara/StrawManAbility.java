// Stand-in for xyz.pixelatedw.mineminenomi.abilities.wara.StrawManAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.wara;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class StrawManAbility extends Ability
{
    public static final AbilityCore<StrawManAbility> INSTANCE = new AbilityCore.Builder<StrawManAbility>("Straw Man", AbilityCategory.DEVIL_FRUITS, StrawManAbility::new).build();

    public StrawManAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
