// Stand-in for xyz.pixelatedw.mineminenomi.abilities.beta.BetaCoatingAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.beta;

public class BetaCoatingAbility {
}
