// Stand-in for xyz.pixelatedw.mineminenomi.abilities.nikyu.PuniAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.nikyu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class PuniAbility extends Ability
{
    public static final AbilityCore<PuniAbility> INSTANCE = new AbilityCore.Builder<PuniAbility>("Puni", AbilityCategory.DEVIL_FRUITS, PuniAbility::new).build();

    public PuniAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
