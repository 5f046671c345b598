// Stand-in for xyz.pixelatedw.mineminenomi.abilities.beta.BetaBetaChainAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.beta;

public class BetaBetaChainAbility {
}
