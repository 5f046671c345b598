// Stand-in for xyz.pixelatedw.mineminenomi.abilities.nikyu.PadHoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.nikyu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class PadHoAbility extends Ability
{
    public static final AbilityCore<PadHoAbility> INSTANCE = new AbilityCore.Builder<PadHoAbility>("Pad Ho", AbilityCategory.DEVIL_FRUITS, PadHoAbility::new).build();

    public PadHoAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
