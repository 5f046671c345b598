// Stand-in for xyz.pixelatedw.mineminenomi.abilities.wara.LifeMinusAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.wara;

public class LifeMinusAbility {
}
