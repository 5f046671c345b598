// Stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ModSpearItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items.weapons;

public class ModSpearItem {
}
