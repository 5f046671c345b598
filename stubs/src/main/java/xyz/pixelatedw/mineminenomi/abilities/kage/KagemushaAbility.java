// Stand-in for xyz.pixelatedw.mineminenomi.abilities.kage.KagemushaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.kage;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class KagemushaAbility extends Ability
{
    public static final AbilityCore<KagemushaAbility> INSTANCE = new AbilityCore.Builder<KagemushaAbility>("Kagemusha", AbilityCategory.DEVIL_FRUITS, KagemushaAbility::new).build();

    public KagemushaAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
