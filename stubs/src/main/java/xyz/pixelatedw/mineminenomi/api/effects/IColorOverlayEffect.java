// Stand-in for xyz.pixelatedw.mineminenomi.api.effects.IColorOverlayEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.effects;

public interface IColorOverlayEffect
{
    default float[] getBodyOverlayColor(int duration, int amplifier)
    {
        return null;
    }

    default float[] getViewOverlayColor(int duration, int amplifier)
    {
        return null;
    }
}
