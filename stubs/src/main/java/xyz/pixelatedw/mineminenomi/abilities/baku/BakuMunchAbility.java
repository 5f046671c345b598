// Stand-in for xyz.pixelatedw.mineminenomi.abilities.baku.BakuMunchAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.baku;

public class BakuMunchAbility {
}
