// Stand-in for xyz.pixelatedw.mineminenomi.api.morph.MorphModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.morph;

public class MorphModel<T> {
}
