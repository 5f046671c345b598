// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.DesertSpadaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DesertSpadaAbility extends Ability
{
    public static final AbilityCore<DesertSpadaAbility> INSTANCE = new AbilityCore.Builder<DesertSpadaAbility>("Desert Spada", AbilityCategory.DEVIL_FRUITS, DesertSpadaAbility::new).build();

    public DesertSpadaAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
