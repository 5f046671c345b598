// Stand-in for xyz.pixelatedw.mineminenomi.api.morph.MorphInfo (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.morph;

public class MorphInfo {
}
