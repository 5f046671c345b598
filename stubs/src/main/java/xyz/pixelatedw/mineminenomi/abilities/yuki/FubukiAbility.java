// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.FubukiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

public class FubukiAbility {
}
