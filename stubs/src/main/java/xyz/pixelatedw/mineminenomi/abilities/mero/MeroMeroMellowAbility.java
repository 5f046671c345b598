// Stand-in for xyz.pixelatedw.mineminenomi.abilities.mero.MeroMeroMellowAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.mero;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MeroMeroMellowAbility extends Ability
{
    public static final AbilityCore<MeroMeroMellowAbility> INSTANCE = new AbilityCore.Builder<MeroMeroMellowAbility>("Mero Mero Mellow", AbilityCategory.DEVIL_FRUITS, MeroMeroMellowAbility::new).build();

    public MeroMeroMellowAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
