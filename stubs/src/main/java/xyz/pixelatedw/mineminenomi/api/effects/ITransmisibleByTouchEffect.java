// Stand-in for xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByTouchEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.effects;

public interface ITransmisibleByTouchEffect
{
    default boolean isTransmisibleByTouch()
    {
        return true;
    }
}
