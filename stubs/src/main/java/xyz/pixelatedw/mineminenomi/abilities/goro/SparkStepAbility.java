// Stand-in for xyz.pixelatedw.mineminenomi.abilities.goro.SparkStepAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.goro;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SparkStepAbility extends Ability
{
    public static final AbilityCore<SparkStepAbility> INSTANCE = new AbilityCore.Builder<SparkStepAbility>("Spark Step", AbilityCategory.DEVIL_FRUITS, SparkStepAbility::new).build();

    public SparkStepAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
