// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ito.SoraNoMichiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ito;

public class SoraNoMichiAbility {
}
