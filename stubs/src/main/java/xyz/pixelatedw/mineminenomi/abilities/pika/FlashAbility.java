// Stand-in for xyz.pixelatedw.mineminenomi.abilities.pika.FlashAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.pika;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class FlashAbility extends Ability
{
    public static final AbilityCore<FlashAbility> INSTANCE = new AbilityCore.Builder<FlashAbility>("Flash", AbilityCategory.DEVIL_FRUITS, FlashAbility::new).build();

    public FlashAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
