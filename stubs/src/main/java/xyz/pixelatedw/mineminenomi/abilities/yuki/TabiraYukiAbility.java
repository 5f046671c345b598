// Stand-in for xyz.pixelatedw.mineminenomi.abilities.yuki.TabiraYukiAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.yuki;

public class TabiraYukiAbility {
}
