// Stand-in for xyz.pixelatedw.mineminenomi.abilities.gasu.GasuLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.gasu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class GasuLogiaAbility extends Ability
{
    public static final AbilityCore<GasuLogiaAbility> INSTANCE = new AbilityCore.Builder<GasuLogiaAbility>("Gasu Logia", AbilityCategory.DEVIL_FRUITS, GasuLogiaAbility::new).build();

    public GasuLogiaAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
