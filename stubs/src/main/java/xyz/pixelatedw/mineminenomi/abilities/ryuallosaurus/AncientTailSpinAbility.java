// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus.AncientTailSpinAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryuallosaurus;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class AncientTailSpinAbility extends Ability
{
    public static final AbilityCore<AncientTailSpinAbility> INSTANCE = new AbilityCore.Builder<AncientTailSpinAbility>("Ancient Tail Spin", AbilityCategory.DEVIL_FRUITS, AncientTailSpinAbility::new).build();

    public AncientTailSpinAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
