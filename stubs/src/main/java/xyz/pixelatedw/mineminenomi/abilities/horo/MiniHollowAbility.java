// Stand-in for xyz.pixelatedw.mineminenomi.abilities.horo.MiniHollowAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.horo;

public class MiniHollowAbility {
}
