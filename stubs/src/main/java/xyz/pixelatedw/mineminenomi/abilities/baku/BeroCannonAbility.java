// Stand-in for xyz.pixelatedw.mineminenomi.abilities.baku.BeroCannonAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.baku;

public class BeroCannonAbility {
}
