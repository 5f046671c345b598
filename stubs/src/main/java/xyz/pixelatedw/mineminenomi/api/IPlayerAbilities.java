// Stand-in for xyz.pixelatedw.mineminenomi.api.IPlayerAbilities (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api;

public interface IPlayerAbilities
{
    boolean hasCustomFlight();
}
