// Stand-in for xyz.pixelatedw.mineminenomi.abilities.nikyu.PuniAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.nikyu;

public class PuniAbility {
}
