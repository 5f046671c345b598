// Stand-in for xyz.pixelatedw.mineminenomi.abilities.kage.KageHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.kage;

public class KageHelper {
}
