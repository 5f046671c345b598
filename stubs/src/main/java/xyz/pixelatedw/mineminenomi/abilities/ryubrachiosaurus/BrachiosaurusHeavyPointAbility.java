// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachiosaurusHeavyPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BrachiosaurusHeavyPointAbility extends Ability
{
    public static final AbilityCore<BrachiosaurusHeavyPointAbility> INSTANCE = new AbilityCore.Builder<BrachiosaurusHeavyPointAbility>("Brachiosaurus Heavy Point", AbilityCategory.DEVIL_FRUITS, BrachiosaurusHeavyPointAbility::new).build();

    public BrachiosaurusHeavyPointAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
