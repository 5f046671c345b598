// Stand-in for xyz.pixelatedw.mineminenomi.abilities.zou.ZouHeavyPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.zou;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class ZouHeavyPointAbility extends Ability
{
    public static final AbilityCore<ZouHeavyPointAbility> INSTANCE = new AbilityCore.Builder<ZouHeavyPointAbility>("Zou Heavy Point", AbilityCategory.DEVIL_FRUITS, ZouHeavyPointAbility::new).build();

    public ZouHeavyPointAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
