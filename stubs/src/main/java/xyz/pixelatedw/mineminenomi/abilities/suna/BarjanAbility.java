// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.BarjanAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BarjanAbility extends Ability
{
    public static final AbilityCore<BarjanAbility> INSTANCE = new AbilityCore.Builder<BarjanAbility>("Barjan", AbilityCategory.DEVIL_FRUITS, BarjanAbility::new).build();

    public BarjanAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
