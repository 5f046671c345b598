// Stand-in for net.minecraftforge.event.entity.player.PlayerContainerEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;

public class PlayerContainerEvent extends PlayerEvent
{
    private final Container container;

    public PlayerContainerEvent(PlayerEntity player, Container container)
    {
        super(player);
        this.container = container;
    }

    public Container getContainer()
    {
        return this.container;
    }

    /**
     * Forge also has a Close subclass, posted when a container closes, which this stub lacks.
     */
    public static class Open extends PlayerContainerEvent
    {
        public Open(PlayerEntity player, Container container)
        {
            super(player, container);
        }
    }
}
