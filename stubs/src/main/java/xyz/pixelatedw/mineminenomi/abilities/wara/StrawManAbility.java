// Stand-in for xyz.pixelatedw.mineminenomi.abilities.wara.StrawManAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.wara;

public class StrawManAbility {
}
