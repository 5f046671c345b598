// Stand-in for xyz.pixelatedw.mineminenomi.abilities.bane.SpringDeathKnockAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.bane;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SpringDeathKnockAbility extends Ability
{
    public static final AbilityCore<SpringDeathKnockAbility> INSTANCE = new AbilityCore.Builder<SpringDeathKnockAbility>("Spring Death Knock", AbilityCategory.DEVIL_FRUITS, SpringDeathKnockAbility::new).build();

    public SpringDeathKnockAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
