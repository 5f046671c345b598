// Stand-in for xyz.pixelatedw.mineminenomi.init.ModAttributes (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

public class ModAttributes {
}
