// Stand-in for xyz.pixelatedw.mineminenomi.abilities.chiyu.KenpopoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.chiyu;

public class KenpopoAbility {
}
