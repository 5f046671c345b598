// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.YukiLogiaAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

public class YukiLogiaAbility {
}
