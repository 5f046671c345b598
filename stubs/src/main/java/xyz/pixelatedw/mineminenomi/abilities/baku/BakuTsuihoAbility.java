// Stand-in for xyz.pixelatedw.mineminenomi.abilities.baku.BakuTsuihoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.baku;

public class BakuTsuihoAbility {
}
