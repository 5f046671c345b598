// Stand-in for xyz.pixelatedw.mineminenomi.events.WorldEvents (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.events;

import net.minecraft.world.server.ServerWorld;

public class WorldEvents
{
    public static void thunderPlains(ServerWorld world)
    {
    }
}
