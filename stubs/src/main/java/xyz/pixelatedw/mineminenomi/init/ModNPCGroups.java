// Stand-in for xyz.pixelatedw.mineminenomi.init.ModNPCGroups (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.init;

import java.time.Instant;
import java.util.UUID;
import xyz.pixelatedw.mineminenomi.api.crew.Crew;
import xyz.pixelatedw.mineminenomi.wypi.WyRegistry;

public class ModNPCGroups
{
    public static final String MARINES = WyRegistry.registerName("npc_group.mineminenomi.marines", "Marines");

    public static final Crew ARLONG_PIRATES = crew("arlong_pirates", "Arlong Pirates");
    public static final Crew BAROQUE_WORKS = crew("baroque_works", "Baroque Works");
    public static final Crew BLACK_CAT_PIRATES = crew("black_cat_pirates", "Black Cat Pirates");
    public static final Crew BUGGY_PIRATES = crew("buggy_pirates", "Buggy Pirates");
    public static final Crew KRIEG_PIRATES = crew("krieg_pirates", "Krieg Pirates");

    private static Crew crew(String id, String name)
    {
        String key = WyRegistry.registerName("crew.name." + id, name);
        return new Crew(key, UUID.nameUUIDFromBytes(id.getBytes()), "", Instant.now().getEpochSecond());
    }
}
