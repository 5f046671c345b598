// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.BarjanAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

public class BarjanAbility {
}
