// Stand-in for xyz.pixelatedw.mineminenomi.abilities.brawler.HakaiHoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.brawler;

public class HakaiHoAbility {
}
