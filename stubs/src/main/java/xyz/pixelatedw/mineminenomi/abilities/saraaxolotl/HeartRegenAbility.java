// Stand-in for xyz.pixelatedw.mineminenomi.abilities.saraaxolotl.HeartRegenAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.saraaxolotl;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HeartRegenAbility extends Ability
{
    public static final AbilityCore<HeartRegenAbility> INSTANCE = new AbilityCore.Builder<HeartRegenAbility>("Heart Regen", AbilityCategory.DEVIL_FRUITS, HeartRegenAbility::new).build();

    public HeartRegenAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
