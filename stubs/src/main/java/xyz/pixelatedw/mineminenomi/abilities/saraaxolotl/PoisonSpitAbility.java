// Stand-in for xyz.pixelatedw.mineminenomi.abilities.saraaxolotl.PoisonSpitAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.saraaxolotl;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class PoisonSpitAbility extends Ability
{
    public static final AbilityCore<PoisonSpitAbility> INSTANCE = new AbilityCore.Builder<PoisonSpitAbility>("Poison Spit", AbilityCategory.DEVIL_FRUITS, PoisonSpitAbility::new).build();

    public PoisonSpitAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
