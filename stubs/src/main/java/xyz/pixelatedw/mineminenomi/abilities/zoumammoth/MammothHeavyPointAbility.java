// Stand-in for xyz.pixelatedw.mineminenomi.abilities.zoumammoth.MammothHeavyPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.zoumammoth;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MammothHeavyPointAbility extends Ability
{
    public static final AbilityCore<MammothHeavyPointAbility> INSTANCE = new AbilityCore.Builder<MammothHeavyPointAbility>("Mammoth Heavy Point", AbilityCategory.DEVIL_FRUITS, MammothHeavyPointAbility::new).build();

    public MammothHeavyPointAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
