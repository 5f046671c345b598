// Stand-in for xyz.pixelatedw.mineminenomi.renderers.morphs.ZoanMorphRenderer (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.renderers.morphs;

public class ZoanMorphRenderer<T, U> {
}
