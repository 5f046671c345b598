// Stand-in for xyz.pixelatedw.mineminenomi.abilities.mera.HidarumaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.mera;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HidarumaAbility extends Ability
{
    public static final AbilityCore<HidarumaAbility> INSTANCE = new AbilityCore.Builder<HidarumaAbility>("Hidaruma", AbilityCategory.DEVIL_FRUITS, HidarumaAbility::new).build();

    public HidarumaAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
