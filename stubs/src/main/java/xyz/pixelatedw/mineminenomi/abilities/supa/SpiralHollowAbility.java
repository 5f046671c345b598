// Stand-in for xyz.pixelatedw.mineminenomi.abilities.supa.SpiralHollowAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.supa;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SpiralHollowAbility extends Ability
{
    public static final AbilityCore<SpiralHollowAbility> INSTANCE = new AbilityCore.Builder<SpiralHollowAbility>("Spiral Hollow", AbilityCategory.DEVIL_FRUITS, SpiralHollowAbility::new).build();

    private boolean isDouble;

    public SpiralHollowAbility(AbilityCore<?> core)
    {
        super(core);
    }

    public void setDouble()
    {
        this.isDouble = true;
    }
}
