// Stand-in for xyz.pixelatedw.mineminenomi.api.effects.ITransmisibleByProximityEffect (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.effects;

public interface ITransmisibleByProximityEffect
{
    default boolean isTransmisibleByProximity()
    {
        return true;
    }

    default float poximityTransmisionDistance()
    {
        return 2.0F;
    }
}
