// Stand-in for xyz.pixelatedw.mineminenomi.abilities.cyborg.CyborgHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.abilities.cyborg;

public class CyborgHelper {
}
