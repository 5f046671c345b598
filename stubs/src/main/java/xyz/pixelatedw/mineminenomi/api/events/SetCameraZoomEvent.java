// Stand-in for xyz.pixelatedw.mineminenomi.api.events.SetCameraZoomEvent (the host mod): holds only what this mod calls.
package xyz.pixelatedw.mineminenomi.api.events;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class SetCameraZoomEvent extends Event
{
    private final ClientPlayerEntity player;
    private double zoom;

    public SetCameraZoomEvent(ClientPlayerEntity player, double zoom)
    {
        this.player = player;
        this.zoom = zoom;
    }

    public ClientPlayerEntity getPlayer()
    {
        return this.player;
    }

    public double getZoom()
    {
        return this.zoom;
    }

    public void setZoom(double zoom)
    {
        this.zoom = zoom;
    }
}
