// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachiosaurusRideableAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BrachiosaurusRideableAbility extends Ability
{
    public static final AbilityCore<BrachiosaurusRideableAbility> INSTANCE = new AbilityCore.Builder<BrachiosaurusRideableAbility>("Brachiosaurus Rideable", AbilityCategory.DEVIL_FRUITS, BrachiosaurusRideableAbility::new).build();

    public BrachiosaurusRideableAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
