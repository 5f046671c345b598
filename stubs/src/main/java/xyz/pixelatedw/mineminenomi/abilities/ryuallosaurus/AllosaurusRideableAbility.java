// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus.AllosaurusRideableAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class AllosaurusRideableAbility extends Ability
{
    public static final AbilityCore<AllosaurusRideableAbility> INSTANCE = new AbilityCore.Builder<AllosaurusRideableAbility>("Allosaurus Rideable", AbilityCategory.DEVIL_FRUITS, AllosaurusRideableAbility::new).build();

    public AllosaurusRideableAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
