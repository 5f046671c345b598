// Stand-in for xyz.pixelatedw.mineminenomi.api.math.EasingDirection (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.math;

public enum EasingDirection
{
    POSITIVE
}
