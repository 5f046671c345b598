// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.YukiGakiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class YukiGakiAbility extends Ability
{
    public static final AbilityCore<YukiGakiAbility> INSTANCE = new AbilityCore.Builder<YukiGakiAbility>("Yuki Gaki", AbilityCategory.DEVIL_FRUITS, YukiGakiAbility::new).build();

    public YukiGakiAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
