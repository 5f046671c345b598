// Stand-in for xyz.pixelatedw.mineminenomi.abilities.brawler.BrawlerPassiveBonusesAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.brawler;

import xyz.pixelatedw.mineminenomi.api.abilities.Ability;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCategory;
import xyz.pixelatedw.mineminenomi.api.abilities.AbilityCore;

public class BrawlerPassiveBonusesAbility extends Ability
{
    public static final AbilityCore<BrawlerPassiveBonusesAbility> INSTANCE = new AbilityCore.Builder<BrawlerPassiveBonusesAbility>("Brawler Passive Bonuses", AbilityCategory.STYLE, BrawlerPassiveBonusesAbility::new).build();

    public BrawlerPassiveBonusesAbility(AbilityCore<?> core)
    {
        super(core);
    }
}
