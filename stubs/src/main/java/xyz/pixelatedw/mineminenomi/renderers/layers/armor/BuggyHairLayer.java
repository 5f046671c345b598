// Stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.armor.BuggyHairLayer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.layers.armor;

public class BuggyHairLayer {
}
