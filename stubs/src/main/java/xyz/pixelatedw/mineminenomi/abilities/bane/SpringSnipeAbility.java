// Stand-in for xyz.pixelatedw.mineminenomi.abilities.bane.SpringSnipeAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.bane;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SpringSnipeAbility extends Ability
{
    public static final AbilityCore<SpringSnipeAbility> INSTANCE = new AbilityCore.Builder<SpringSnipeAbility>("Spring Snipe", AbilityCategory.DEVIL_FRUITS, SpringSnipeAbility::new).build();

    public SpringSnipeAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
