// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.YukiRabiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

public class YukiRabiAbility {
}
