// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus.AncientBiteAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class AncientBiteAbility extends Ability
{
    public static final AbilityCore<AncientBiteAbility> INSTANCE = new AbilityCore.Builder<AncientBiteAbility>("Ancient Bite", AbilityCategory.DEVIL_FRUITS, AncientBiteAbility::new).build();

    public AncientBiteAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
