// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yomi.YomiNoReikiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yomi;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class YomiNoReikiAbility extends Ability
{
    public static final AbilityCore<YomiNoReikiAbility> INSTANCE = new AbilityCore.Builder<YomiNoReikiAbility>("Yomi No Reiki", AbilityCategory.DEVIL_FRUITS, YomiNoReikiAbility::new).build();

    public YomiNoReikiAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
