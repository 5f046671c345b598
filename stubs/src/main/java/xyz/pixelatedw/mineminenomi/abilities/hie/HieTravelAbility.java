// Stand-in for xyz.pixelatedw.mineminenomi.abilities.hie.HieTravelAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.hie;

public class HieTravelAbility {
}
