// Stand-in for xyz.pixelatedw.mineminenomi.data.world.ExtendedWorldData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.world;

public class ExtendedWorldData {
}
