// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.YukiRabiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class YukiRabiAbility extends Ability
{
    public static final AbilityCore<YukiRabiAbility> INSTANCE = new AbilityCore.Builder<YukiRabiAbility>("Yuki Rabi", AbilityCategory.DEVIL_FRUITS, YukiRabiAbility::new).build();

    public YukiRabiAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
