// Stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.AuraLayer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.layers;

public class AuraLayer<T, U> {
}
