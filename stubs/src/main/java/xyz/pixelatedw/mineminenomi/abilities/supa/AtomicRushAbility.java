// Stand-in for xyz.pixelatedw.mineminenomi.abilities.supa.AtomicRushAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.supa;

public class AtomicRushAbility {
}
