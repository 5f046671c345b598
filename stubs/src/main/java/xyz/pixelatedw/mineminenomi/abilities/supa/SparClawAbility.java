// Stand-in for xyz.pixelatedw.mineminenomi.abilities.supa.SparClawAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.supa;

public class SparClawAbility {
}
