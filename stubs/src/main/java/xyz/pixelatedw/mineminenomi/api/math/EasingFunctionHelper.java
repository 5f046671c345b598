// Stand-in for xyz.pixelatedw.mineminenomi.api.math.EasingFunctionHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.math;

public class EasingFunctionHelper {
}
