// Stand-in for xyz.pixelatedw.mineminenomi.api.poi.NotoriousEventTarget (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.poi;

public class NotoriousEventTarget extends POIEventTarget
{
    private final TrackedNPC trackedNPC;

    public NotoriousEventTarget(TrackedNPC trackedNPC)
    {
        this.trackedNPC = trackedNPC;
    }

    public TrackedNPC getTrackedNPC()
    {
        return this.trackedNPC;
    }
}
