// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.KamakuraAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class KamakuraAbility extends Ability
{
    public static final AbilityCore<KamakuraAbility> INSTANCE = new AbilityCore.Builder<KamakuraAbility>("Kamakura", AbilityCategory.DEVIL_FRUITS, KamakuraAbility::new).build();

    public KamakuraAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
