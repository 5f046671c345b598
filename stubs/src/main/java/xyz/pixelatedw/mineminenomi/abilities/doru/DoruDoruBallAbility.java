// Stand-in for xyz.pixelatedw.mineminenomi.abilities.doru.DoruDoruBallAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.doru;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DoruDoruBallAbility extends Ability
{
    public static final AbilityCore<DoruDoruBallAbility> INSTANCE = new AbilityCore.Builder<DoruDoruBallAbility>("Doru Doru Ball", AbilityCategory.DEVIL_FRUITS, DoruDoruBallAbility::new).build();

    public DoruDoruBallAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
