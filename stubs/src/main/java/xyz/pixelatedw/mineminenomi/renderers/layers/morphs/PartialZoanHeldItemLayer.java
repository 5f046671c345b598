// Stand-in for xyz.pixelatedw.mineminenomi.renderers.layers.morphs.PartialZoanHeldItemLayer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.layers.morphs;

public class PartialZoanHeldItemLayer<T, U> {
}
