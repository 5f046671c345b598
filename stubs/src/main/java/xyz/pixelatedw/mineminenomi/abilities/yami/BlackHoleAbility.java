// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yami.BlackHoleAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yami;

public class BlackHoleAbility {
}
