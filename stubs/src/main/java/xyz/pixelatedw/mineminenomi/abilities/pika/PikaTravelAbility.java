// Stand-in for xyz.pixelatedw.mineminenomi.abilities.pika.PikaTravelAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.pika;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class PikaTravelAbility extends Ability
{
    public static final AbilityCore<PikaTravelAbility> INSTANCE = new AbilityCore.Builder<PikaTravelAbility>("Pika Travel", AbilityCategory.DEVIL_FRUITS, PikaTravelAbility::new).build();

    public PikaTravelAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
