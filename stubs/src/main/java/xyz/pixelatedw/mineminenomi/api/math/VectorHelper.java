// Stand-in for xyz.pixelatedw.mineminenomi.api.math.VectorHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.math;

public class VectorHelper {
}
