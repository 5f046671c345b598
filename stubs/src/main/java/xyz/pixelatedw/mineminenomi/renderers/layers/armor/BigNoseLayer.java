// Stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.armor.BigNoseLayer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.layers.armor;

public class BigNoseLayer {
}
