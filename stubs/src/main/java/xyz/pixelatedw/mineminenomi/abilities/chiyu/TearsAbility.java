// Stand-in for xyz.pixelatedw.mineminenomi.abilities.chiyu.TearsAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.chiyu;

public class TearsAbility {
}
