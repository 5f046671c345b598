// Stand-in for xyz.pixelatedw.mineminenomi.api.math.EasingFunction (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.math;

public class EasingFunction {
}
