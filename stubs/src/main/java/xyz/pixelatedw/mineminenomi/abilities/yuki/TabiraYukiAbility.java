// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.TabiraYukiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TabiraYukiAbility extends Ability
{
    public static final AbilityCore<TabiraYukiAbility> INSTANCE = new AbilityCore.Builder<TabiraYukiAbility>("Tabira Yuki", AbilityCategory.DEVIL_FRUITS, TabiraYukiAbility::new).build();

    public TabiraYukiAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
