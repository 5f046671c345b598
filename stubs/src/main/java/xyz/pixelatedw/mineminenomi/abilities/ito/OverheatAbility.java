// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ito.OverheatAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ito;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class OverheatAbility extends Ability
{
    public static final AbilityCore<OverheatAbility> INSTANCE = new AbilityCore.Builder<OverheatAbility>("Overheat", AbilityCategory.DEVIL_FRUITS, OverheatAbility::new).build();

    public OverheatAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
