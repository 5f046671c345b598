// Stand-in for xyz.pixelatedw.mineminenomi.api.helpers.TargetHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.helpers;

public class TargetHelper {
}
