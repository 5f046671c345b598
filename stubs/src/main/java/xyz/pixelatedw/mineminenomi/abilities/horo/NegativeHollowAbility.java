// Stand-in for xyz.pixelatedw.mineminenomi.abilities.horo.NegativeHollowAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.horo;

public class NegativeHollowAbility {
}
