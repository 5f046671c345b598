// Stand-in for xyz.pixelatedw.mineminenomi.abilities.doru.DoruDoruArtsKenAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.doru;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DoruDoruArtsKenAbility extends Ability
{
    public static final AbilityCore<DoruDoruArtsKenAbility> INSTANCE = new AbilityCore.Builder<DoruDoruArtsKenAbility>("Doru Doru Arts Ken", AbilityCategory.DEVIL_FRUITS, DoruDoruArtsKenAbility::new).build();

    public DoruDoruArtsKenAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
