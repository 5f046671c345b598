// Stand-in for xyz.pixelatedw.mineminenomi.abilities.supa.SpiderAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.supa;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SpiderAbility extends Ability
{
    public static final AbilityCore<SpiderAbility> INSTANCE = new AbilityCore.Builder<SpiderAbility>("Spider", AbilityCategory.DEVIL_FRUITS, SpiderAbility::new).build();

    public SpiderAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
