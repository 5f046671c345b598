// Stand-in for xyz.pixelatedw.mineminenomi.data.world.ProtectedAreasData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.world;

public class ProtectedAreasData {
}
