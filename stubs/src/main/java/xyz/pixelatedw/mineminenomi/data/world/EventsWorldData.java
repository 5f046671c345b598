// Stand-in for xyz.pixelatedw.mineminenomi.data.world.EventsWorldData (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.data.world;

import java.util.ArrayList;
import java.util.List;
import xyz.pixelatedw.mineminenomi.api.poi.NotoriousEventTarget;

public class EventsWorldData
{
    private static final EventsWorldData INSTANCE = new EventsWorldData();

    private final List<NotoriousEventTarget> notoriousTargets = new ArrayList<>();

    public static EventsWorldData get()
    {
        return INSTANCE;
    }

    public List<NotoriousEventTarget> getNotoriousTargets()
    {
        return this.notoriousTargets;
    }
}
