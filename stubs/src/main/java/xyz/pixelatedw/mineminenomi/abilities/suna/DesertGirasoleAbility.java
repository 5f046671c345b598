// Stand-in for xyz.pixelatedw.mineminenomi.abilities.suna.DesertGirasoleAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.suna;

public class DesertGirasoleAbility {
}
