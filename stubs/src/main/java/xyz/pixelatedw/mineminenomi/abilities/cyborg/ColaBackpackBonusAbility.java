// Stand-in for xyz.pixelatedw.mineminenomi.abilities.cyborg.ColaBackpackBonusAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.cyborg;

public class ColaBackpackBonusAbility {
}
