// Stand-in for xyz.pixelatedw.mineminenomi.abilities.mero.PistolKissAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.mero;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class PistolKissAbility extends Ability
{
    public static final AbilityCore<PistolKissAbility> INSTANCE = new AbilityCore.Builder<PistolKissAbility>("Pistol Kiss", AbilityCategory.DEVIL_FRUITS, PistolKissAbility::new).build();

    public PistolKissAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
