// Stand-in for xyz.pixelatedw.mineminenomi.abilities.mero.SlaveArrowAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.mero;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SlaveArrowAbility extends Ability
{
    public static final AbilityCore<SlaveArrowAbility> INSTANCE = new AbilityCore.Builder<SlaveArrowAbility>("Slave Arrow", AbilityCategory.DEVIL_FRUITS, SlaveArrowAbility::new).build();

    public SlaveArrowAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
