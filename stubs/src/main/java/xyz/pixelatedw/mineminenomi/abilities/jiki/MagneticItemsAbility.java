// Stand-in for xyz.pixelatedw.mineminenomi.abilities.jiki.MagneticItemsAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.jiki;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class MagneticItemsAbility extends Ability
{
    public static final AbilityCore<MagneticItemsAbility> INSTANCE = new AbilityCore.Builder<MagneticItemsAbility>("Magnetic Items", AbilityCategory.DEVIL_FRUITS, MagneticItemsAbility::new).build();

    public MagneticItemsAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
