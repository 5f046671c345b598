// Stand-in for xyz.pixelatedw.mineminenomi.abilities.ito.TamaitoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.ito;

public class TamaitoAbility {
}
