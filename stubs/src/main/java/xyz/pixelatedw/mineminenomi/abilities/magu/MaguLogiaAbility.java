// Stand-in for xyz.pixelatedw.mineminenomi.abilities.magu.MaguLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.magu;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MaguLogiaAbility extends Ability
{
    public static final AbilityCore<MaguLogiaAbility> INSTANCE = new AbilityCore.Builder<MaguLogiaAbility>("Magu Logia", AbilityCategory.DEVIL_FRUITS, MaguLogiaAbility::new).build();

    public MaguLogiaAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
