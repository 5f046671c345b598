// Stand-in for xyz.pixelatedw.mineminenomi.abilities.jiki.JikiHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.jiki;

public class JikiHelper {
}
