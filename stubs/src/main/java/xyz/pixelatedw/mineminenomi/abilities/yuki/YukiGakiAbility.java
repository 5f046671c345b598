// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.YukiGakiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

public class YukiGakiAbility {
}
