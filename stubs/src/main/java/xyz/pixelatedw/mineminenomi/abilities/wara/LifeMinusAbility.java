// Stand-in for xyz.pixelatedw.mineminenomi.abilities.wara.LifeMinusAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.wara;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class LifeMinusAbility extends Ability
{
    public static final AbilityCore<LifeMinusAbility> INSTANCE = new AbilityCore.Builder<LifeMinusAbility>("Life Minus", AbilityCategory.DEVIL_FRUITS, LifeMinusAbility::new).build();

    public LifeMinusAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
