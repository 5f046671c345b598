// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.YukiImmunityAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class YukiImmunityAbility extends Ability
{
    public static final AbilityCore<YukiImmunityAbility> INSTANCE = new AbilityCore.Builder<YukiImmunityAbility>("Yuki Immunity", AbilityCategory.DEVIL_FRUITS, YukiImmunityAbility::new).build();

    public YukiImmunityAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
