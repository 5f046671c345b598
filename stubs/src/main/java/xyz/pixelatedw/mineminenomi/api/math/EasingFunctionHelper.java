// Stand-in for xyz.pixelatedw.mineminenomi.api.math.EasingFunctionHelper (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.math;

public class EasingFunctionHelper
{
    public static float easeInOutSine(float t)
    {
        return (float) (-(Math.cos(Math.PI * t) - 1) / 2);
    }
}
