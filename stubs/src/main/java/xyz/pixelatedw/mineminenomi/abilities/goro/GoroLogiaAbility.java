// Stand-in for xyz.pixelatedw.mineminenomi.abilities.goro.GoroLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.goro;

public class GoroLogiaAbility {
}
