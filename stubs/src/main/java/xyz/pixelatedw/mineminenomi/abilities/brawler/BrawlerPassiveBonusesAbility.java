// Stand-in for xyz.pixelatedw.mineminenomi.abilities.brawler.BrawlerPassiveBonusesAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.brawler;

public class BrawlerPassiveBonusesAbility {
}
