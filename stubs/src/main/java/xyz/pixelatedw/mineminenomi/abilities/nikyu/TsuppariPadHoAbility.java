// Stand-in for xyz.pixelatedw.mineminenomi.abilities.nikyu.TsuppariPadHoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.nikyu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TsuppariPadHoAbility extends Ability
{
    public static final AbilityCore<TsuppariPadHoAbility> INSTANCE = new AbilityCore.Builder<TsuppariPadHoAbility>("Tsuppari Pad Ho", AbilityCategory.DEVIL_FRUITS, TsuppariPadHoAbility::new).build();

    public TsuppariPadHoAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
