// Stand-in for xyz.pixelatedw.mineminenomi.abilities.goro.KariAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.goro;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class KariAbility extends Ability
{
    public static final AbilityCore<KariAbility> INSTANCE = new AbilityCore.Builder<KariAbility>("Kari", AbilityCategory.DEVIL_FRUITS, KariAbility::new).build();

    public KariAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
