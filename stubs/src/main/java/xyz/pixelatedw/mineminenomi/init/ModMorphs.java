// Stand-in for xyz.pixelatedw.mineminenomi.init.ModMorphs (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

public class ModMorphs {
}
