// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.KamakuraAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

public class KamakuraAbility {
}
