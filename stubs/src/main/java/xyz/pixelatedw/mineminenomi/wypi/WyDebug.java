// Stand-in for xyz.pixelatedw.mineminenomi.wypi.WyDebug (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.wypi;

public class WyDebug {
}
