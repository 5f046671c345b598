// Stand-in for net.minecraftforge.event.entity.player.PlayerEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent
{
    private final PlayerEntity player;

    public PlayerEvent(PlayerEntity player)
    {
        super(player);
        this.player = player;
    }

    public PlayerEntity getPlayer()
    {
        return this.player;
    }

    /**
     * Posted when a player is copied into a new player object, after death or on leaving the End.
     * getPlayer gives the new player, getOriginal the old one.
     */
    public static class Clone extends PlayerEvent
    {
        private final PlayerEntity original;
        private final boolean wasDeath;

        public Clone(PlayerEntity newPlayer, PlayerEntity oldPlayer, boolean wasDeath)
        {
            super(newPlayer);
            this.original = oldPlayer;
            this.wasDeath = wasDeath;
        }

        public PlayerEntity getOriginal()
        {
            return this.original;
        }

        public boolean isWasDeath()
        {
            return this.wasDeath;
        }
    }

    /**
     * Posted when a player starts to see (track) another entity.
     */
    public static class StartTracking extends PlayerEvent
    {
        private final Entity target;

        public StartTracking(PlayerEntity player, Entity target)
        {
            super(player);
            this.target = target;
        }

        public Entity getTarget()
        {
            return this.target;
        }
    }

    public static class PlayerLoggedInEvent extends PlayerEvent
    {
        public PlayerLoggedInEvent(PlayerEntity player)
        {
            super(player);
        }
    }

    public static class PlayerRespawnEvent extends PlayerEvent
    {
        private final boolean endConquered;

        public PlayerRespawnEvent(PlayerEntity player, boolean endConquered)
        {
            super(player);
            this.endConquered = endConquered;
        }

        public boolean isEndConquered()
        {
            return this.endConquered;
        }
    }

    public static class PlayerChangedDimensionEvent extends PlayerEvent
    {
        public PlayerChangedDimensionEvent(PlayerEntity player)
        {
            super(player);
        }
    }
}
