// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ito.BlackKnightAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ito;

public class BlackKnightAbility {
}
