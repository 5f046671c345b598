// Stand-in for xyz.pixelatedw.mineminenomi.items.weapons.ClimaTactItem (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.items.weapons;

public class ClimaTactItem {
}
