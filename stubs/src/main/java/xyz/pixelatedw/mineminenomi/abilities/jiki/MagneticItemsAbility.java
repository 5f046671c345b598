// Stand-in for xyz.pixelatedw.mineminenomi.abilities.jiki.MagneticItemsAbility (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.jiki;

public class MagneticItemsAbility {
}
