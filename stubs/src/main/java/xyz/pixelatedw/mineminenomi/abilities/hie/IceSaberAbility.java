// Stand-in for xyz.pixelatedw.mineminenomi.abilities.hie.IceSaberAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.hie;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class IceSaberAbility extends Ability
{
    public static final AbilityCore<IceSaberAbility> INSTANCE = new AbilityCore.Builder<IceSaberAbility>("Ice Saber", AbilityCategory.DEVIL_FRUITS, IceSaberAbility::new).build();

    public IceSaberAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
