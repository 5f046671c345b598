// Stand-in for xyz.pixelatedw.mineminenomi.abilities.bara.BaraHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.bara;

public class BaraHelper {
}
