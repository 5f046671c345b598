// Stand-in for xyz.pixelatedw.mineminenomi.ModMain (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi;

public class ModMain {
}
