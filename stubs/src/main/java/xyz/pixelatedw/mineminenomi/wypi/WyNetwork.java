// Stand-in for xyz.pixelatedw.mineminenomi.wypi.WyNetwork (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.wypi;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Each method sends nothing here; the host's WyNetwork sends the message.
 */
public class WyNetwork
{
    public static <MSG> void sendToServer(MSG msg)
    {
    }

    public static <MSG> void sendTo(MSG msg, PlayerEntity player)
    {
    }

    public static <MSG> void sendToAll(MSG msg)
    {
    }

    public static <MSG> void sendToAllAround(MSG msg, Entity sender)
    {
    }

    public static <MSG> void sendToAllTracking(MSG msg, Entity tracked)
    {
    }

    public static <MSG> void sendToAllTrackingAndSelf(MSG msg, Entity tracked)
    {
    }
}
