// Stand-in for xyz.pixelatedw.mineminenomi.abilities.chiyu.KenpopoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.chiyu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class KenpopoAbility extends Ability
{
    public static final AbilityCore<KenpopoAbility> INSTANCE = new AbilityCore.Builder<KenpopoAbility>("Kenpopo", AbilityCategory.DEVIL_FRUITS, KenpopoAbility::new).build();

    public KenpopoAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
