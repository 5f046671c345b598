// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus.BrachioBomberAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ryubrachiosaurus;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BrachioBomberAbility extends Ability
{
    public static final AbilityCore<BrachioBomberAbility> INSTANCE = new AbilityCore.Builder<BrachioBomberAbility>("Brachio Bomber", AbilityCategory.DEVIL_FRUITS, BrachioBomberAbility::new).build();

    public BrachioBomberAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
