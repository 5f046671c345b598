// Stand-in for xyz.pixelatedw.mineminenomi.models.armors.ColaBackpackModel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.models.armors;

public class ColaBackpackModel {
}
