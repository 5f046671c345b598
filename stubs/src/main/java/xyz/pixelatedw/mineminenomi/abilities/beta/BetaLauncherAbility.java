// Stand-in for xyz.pixelatedw.mineminenomi.abilities.beta.BetaLauncherAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.beta;

public class BetaLauncherAbility {
}
