// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.YukiLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class YukiLogiaAbility extends Ability
{
    public static final AbilityCore<YukiLogiaAbility> INSTANCE = new AbilityCore.Builder<YukiLogiaAbility>("Yuki Logia", AbilityCategory.DEVIL_FRUITS, YukiLogiaAbility::new).build();

    public YukiLogiaAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
