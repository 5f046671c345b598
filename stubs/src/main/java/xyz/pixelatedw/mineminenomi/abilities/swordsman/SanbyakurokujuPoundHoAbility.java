// Stand-in for xyz.pixelatedw.mineminenomi.abilities.swordsman.SanbyakurokujuPoundHoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.swordsman;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SanbyakurokujuPoundHoAbility extends Ability
{
    public static final AbilityCore<SanbyakurokujuPoundHoAbility> INSTANCE = new AbilityCore.Builder<SanbyakurokujuPoundHoAbility>("Sanbyakurokuju Pound Ho", AbilityCategory.STYLE, SanbyakurokujuPoundHoAbility::new).build();

    public SanbyakurokujuPoundHoAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
