// Stand-in for xyz.pixelatedw.mineminenomi.abilities.sai.SaiWalkPointAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.sai;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class SaiWalkPointAbility extends Ability
{
    public static final AbilityCore<SaiWalkPointAbility> INSTANCE = new AbilityCore.Builder<SaiWalkPointAbility>("Sai Walk Point", AbilityCategory.DEVIL_FRUITS, SaiWalkPointAbility::new).build();

    public SaiWalkPointAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
