// Stand-in for xyz.pixelatedw.mineminenomi.abilities.gasu.BlueSwordAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.gasu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BlueSwordAbility extends Ability
{
    public static final AbilityCore<BlueSwordAbility> INSTANCE = new AbilityCore.Builder<BlueSwordAbility>("Blue Sword", AbilityCategory.DEVIL_FRUITS, BlueSwordAbility::new).build();

    public BlueSwordAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
