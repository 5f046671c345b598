// Stand-in for xyz.pixelatedw.mineminenomi.abilities.brawler.HakaiHoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.brawler;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class HakaiHoAbility extends Ability
{
    public static final AbilityCore<HakaiHoAbility> INSTANCE = new AbilityCore.Builder<HakaiHoAbility>("Hakai Ho", AbilityCategory.STYLE, HakaiHoAbility::new).build();

    public HakaiHoAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
