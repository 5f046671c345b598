// Stand-in for net.minecraftforge.client.event.FOVUpdateEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Posted when the client works out the player's field of view; listeners set the new value.
 */
public class FOVUpdateEvent extends Event
{
    private final PlayerEntity entity;
    private final float fov;
    private float newfov;

    public FOVUpdateEvent(PlayerEntity entity, float fov)
    {
        this.entity = entity;
        this.fov = fov;
        this.newfov = fov;
    }

    public PlayerEntity getEntity()
    {
        return this.entity;
    }

    public float getFov()
    {
        return this.fov;
    }

    public float getNewfov()
    {
        return this.newfov;
    }

    public void setNewfov(float newfov)
    {
        this.newfov = newfov;
    }
}
