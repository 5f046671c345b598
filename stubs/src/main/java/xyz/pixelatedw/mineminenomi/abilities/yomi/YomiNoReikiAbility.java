// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yomi.YomiNoReikiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yomi;

public class YomiNoReikiAbility {
}
