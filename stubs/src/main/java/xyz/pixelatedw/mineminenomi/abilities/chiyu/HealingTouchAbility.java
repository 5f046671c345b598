// Stand-in for xyz.pixelatedw.mineminenomi.abilities.chiyu.HealingTouchAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.chiyu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HealingTouchAbility extends Ability
{
    public static final AbilityCore<HealingTouchAbility> INSTANCE = new AbilityCore.Builder<HealingTouchAbility>("Healing Touch", AbilityCategory.DEVIL_FRUITS, HealingTouchAbility::new).build();

    public HealingTouchAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
