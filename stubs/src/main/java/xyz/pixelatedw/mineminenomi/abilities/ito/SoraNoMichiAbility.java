// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ito.SoraNoMichiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ito;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SoraNoMichiAbility extends Ability
{
    public static final AbilityCore<SoraNoMichiAbility> INSTANCE = new AbilityCore.Builder<SoraNoMichiAbility>("Sora No Michi", AbilityCategory.DEVIL_FRUITS, SoraNoMichiAbility::new).build();

    public SoraNoMichiAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
