// Stand-in for xyz.pixelatedw.mineminenomi.abilities.doru.DoruDoruNoYakataAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.doru;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DoruDoruNoYakataAbility extends Ability
{
    public static final AbilityCore<DoruDoruNoYakataAbility> INSTANCE = new AbilityCore.Builder<DoruDoruNoYakataAbility>("Doru Doru No Yakata", AbilityCategory.DEVIL_FRUITS, DoruDoruNoYakataAbility::new).build();

    public DoruDoruNoYakataAbility(AbilityCore<?> core)
    {
        // Only passes the core up: unlike the host mod's ability, this stub adds no components or
        // use events, so using it does nothing.
        super(core);
    }
}
