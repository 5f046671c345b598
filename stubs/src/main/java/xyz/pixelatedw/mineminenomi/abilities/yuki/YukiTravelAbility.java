// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.YukiTravelAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class YukiTravelAbility extends Ability
{
    public static final AbilityCore<YukiTravelAbility> INSTANCE = new AbilityCore.Builder<YukiTravelAbility>("Yuki Travel", AbilityCategory.DEVIL_FRUITS, YukiTravelAbility::new).build();

    public YukiTravelAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
