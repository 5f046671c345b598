// Stand-in for xyz.pixelatedw.mineminenomi.abilities.mera.MeraLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.mera;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MeraLogiaAbility extends Ability
{
    public static final AbilityCore<MeraLogiaAbility> INSTANCE = new AbilityCore.Builder<MeraLogiaAbility>("Mera Logia", AbilityCategory.DEVIL_FRUITS, MeraLogiaAbility::new).build();

    public MeraLogiaAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
