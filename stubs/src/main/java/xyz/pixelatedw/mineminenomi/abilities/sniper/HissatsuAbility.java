// Stand-in for xyz.pixelatedw.mineminenomi.abilities.sniper.HissatsuAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.sniper;

public class HissatsuAbility {
}
