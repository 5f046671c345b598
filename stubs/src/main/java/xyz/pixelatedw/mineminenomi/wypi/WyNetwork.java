// Stand-in for xyz.pixelatedw.mineminenomi.wypi.WyNetwork (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.wypi;

public class WyNetwork {
}
