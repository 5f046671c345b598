// Stand-in for xyz.pixelatedw.mineminenomi.abilities.nikyu.PadHoAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.nikyu;

public class PadHoAbility {
}
