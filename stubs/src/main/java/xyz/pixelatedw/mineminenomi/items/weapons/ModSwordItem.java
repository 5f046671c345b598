// Stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ModSwordItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items.weapons;

public class ModSwordItem {
}
