// Stand-in for xyz.pixelatedw.mineminenomi.abilities.goro.VoltAmaruAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.goro;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class VoltAmaruAbility extends Ability
{
    public static final AbilityCore<VoltAmaruAbility> INSTANCE = new AbilityCore.Builder<VoltAmaruAbility>("Volt Amaru", AbilityCategory.DEVIL_FRUITS, VoltAmaruAbility::new).build();

    public VoltAmaruAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
