// Stand-in for xyz.pixelatedw.mineminenomi.events.StructuresEvents (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.events;

import net.minecraftforge.event.entity.player.PlayerContainerEvent;

public class StructuresEvents
{
    public static void onChestOpened(PlayerContainerEvent.Open event)
    {
    }
}
