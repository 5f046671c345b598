// Stand-in for xyz.pixelatedw.mineminenomi.abilities.baku.BakuFactoryAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.baku;

public class BakuFactoryAbility {
}
