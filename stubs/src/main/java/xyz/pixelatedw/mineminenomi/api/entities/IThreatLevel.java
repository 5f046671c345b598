// Stand-in for xyz.pixelatedw.mineminenomi.api.entities.IThreatLevel (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.entities;

public interface IThreatLevel
{
    float getThreatLevel();
}
