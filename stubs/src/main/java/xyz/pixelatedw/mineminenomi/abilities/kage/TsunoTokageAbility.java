// Stand-in for xyz.pixelatedw.mineminenomi.abilities.kage.TsunoTokageAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.kage;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class TsunoTokageAbility extends Ability
{
    public static final AbilityCore<TsunoTokageAbility> INSTANCE = new AbilityCore.Builder<TsunoTokageAbility>("Tsuno Tokage", AbilityCategory.DEVIL_FRUITS, TsunoTokageAbility::new).build();

    public TsunoTokageAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
