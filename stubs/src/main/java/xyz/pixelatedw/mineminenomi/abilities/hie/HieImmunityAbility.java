// Stand-in for xyz.pixelatedw.mineminenomi.abilities.hie.HieImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.hie;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HieImmunityAbility extends Ability
{
    public static final AbilityCore<HieImmunityAbility> INSTANCE = new AbilityCore.Builder<HieImmunityAbility>("Hie Immunity", AbilityCategory.DEVIL_FRUITS, HieImmunityAbility::new).build();

    public HieImmunityAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
