// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.FubukiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class FubukiAbility extends Ability
{
    public static final AbilityCore<FubukiAbility> INSTANCE = new AbilityCore.Builder<FubukiAbility>("Fubuki", AbilityCategory.DEVIL_FRUITS, FubukiAbility::new).build();

    public FubukiAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
