// Stand-in for xyz.pixelatedw.mineminenomi.abilities.supa.SparklingDaisyAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.supa;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SparklingDaisyAbility extends Ability
{
    public static final AbilityCore<SparklingDaisyAbility> INSTANCE = new AbilityCore.Builder<SparklingDaisyAbility>("Sparkling Daisy", AbilityCategory.DEVIL_FRUITS, SparklingDaisyAbility::new).build();

    private int projectilesAmount = 1;

    public SparklingDaisyAbility(AbilityCore<?> core)
    {
        super(core);
    }

    public void setProjectilesAmount(int projectilesAmount)
    {
        this.projectilesAmount = projectilesAmount;
    }
}
