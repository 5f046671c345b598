// Stand-in for xyz.pixelatedw.mineminenomi.abilities.kage.DoppelmanAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.kage;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DoppelmanAbility extends Ability
{
    public static final AbilityCore<DoppelmanAbility> INSTANCE = new AbilityCore.Builder<DoppelmanAbility>("Doppelman", AbilityCategory.DEVIL_FRUITS, DoppelmanAbility::new).build();

    public DoppelmanAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
