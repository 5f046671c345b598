// Stand-in for xyz.pixelatedw.mineminenomi.init.ModStructures (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

public class ModStructures {
}
