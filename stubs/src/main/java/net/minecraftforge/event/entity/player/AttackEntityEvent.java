// Stand-in for net.minecraftforge.event.entity.player.AttackEntityEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Posted when a player attacks an entity; cancelling it stops the attack.
 */
@Cancelable
public class AttackEntityEvent extends PlayerEvent
{
    private final Entity target;

    public AttackEntityEvent(PlayerEntity player, Entity target)
    {
        super(player);
        this.target = target;
    }

    public Entity getTarget()
    {
        return this.target;
    }
}
