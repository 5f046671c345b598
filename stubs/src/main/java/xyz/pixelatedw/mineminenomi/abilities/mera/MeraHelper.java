// Stand-in for xyz.pixelatedw.mineminenomi.abilities.mera.MeraHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.mera;

public class MeraHelper {
}
