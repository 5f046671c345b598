// Stand-in for xyz.pixelatedw.mineminenomi.abilities.hie.HieLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.hie;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HieLogiaAbility extends Ability
{
    public static final AbilityCore<HieLogiaAbility> INSTANCE = new AbilityCore.Builder<HieLogiaAbility>("Hie Logia", AbilityCategory.DEVIL_FRUITS, HieLogiaAbility::new).build();

    public HieLogiaAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
