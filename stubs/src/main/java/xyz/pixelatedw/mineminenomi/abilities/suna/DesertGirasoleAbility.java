// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.DesertGirasoleAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class DesertGirasoleAbility extends Ability
{
    public static final AbilityCore<DesertGirasoleAbility> INSTANCE = new AbilityCore.Builder<DesertGirasoleAbility>("Desert Girasole", AbilityCategory.DEVIL_FRUITS, DesertGirasoleAbility::new).build();

    public DesertGirasoleAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
