// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachiosaurusGuardPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BrachiosaurusGuardPointAbility extends Ability
{
    public static final AbilityCore<BrachiosaurusGuardPointAbility> INSTANCE = new AbilityCore.Builder<BrachiosaurusGuardPointAbility>("Brachiosaurus Guard Point", AbilityCategory.DEVIL_FRUITS, BrachiosaurusGuardPointAbility::new).build();

    public BrachiosaurusGuardPointAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
