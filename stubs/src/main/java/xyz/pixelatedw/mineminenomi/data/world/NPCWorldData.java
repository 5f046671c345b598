// Stand-in for xyz.pixelatedw.mineminenomi.data.world.NPCWorldData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.world;

import java.util.ArrayList;
import java.util.List;
import xyz.pixelatedw.mineminenomi.api.poi.TrackedNPC;

public class NPCWorldData
{
    private static final NPCWorldData INSTANCE = new NPCWorldData();

    private final List<TrackedNPC> trackedMobs = new ArrayList<>();

    public static NPCWorldData get()
    {
        return INSTANCE;
    }

    public List<TrackedNPC> getTrackedMobs()
    {
        return this.trackedMobs;
    }
}
