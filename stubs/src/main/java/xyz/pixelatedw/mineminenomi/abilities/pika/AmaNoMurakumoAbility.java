// Stand-in for xyz.pixelatedw.mineminenomi.abilities.pika.AmaNoMurakumoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.pika;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class AmaNoMurakumoAbility extends Ability
{
    public static final AbilityCore<AmaNoMurakumoAbility> INSTANCE = new AbilityCore.Builder<AmaNoMurakumoAbility>("Ama No Murakumo", AbilityCategory.DEVIL_FRUITS, AmaNoMurakumoAbility::new).build();

    public AmaNoMurakumoAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
