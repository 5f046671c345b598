// Stand-in for net.minecraftforge.event.TickEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

/**
 * Posted twice per tick, at the START and at the END of the tick, on the Forge bus.
 */
public class TickEvent extends Event
{
    public final Type type;
    public final LogicalSide side;
    public final Phase phase;

    public TickEvent(Type type, LogicalSide side, Phase phase)
    {
        this.type = type;
        this.side = side;
        this.phase = phase;
    }

    public enum Type
    {
        WORLD,
        PLAYER,
        CLIENT,
        SERVER
    }

    public enum Phase
    {
        START,
        END
    }

    public static class ServerTickEvent extends TickEvent
    {
        public ServerTickEvent(Phase phase)
        {
            super(Type.SERVER, LogicalSide.SERVER, phase);
        }
    }

    public static class ClientTickEvent extends TickEvent
    {
        public ClientTickEvent(Phase phase)
        {
            super(Type.CLIENT, LogicalSide.CLIENT, phase);
        }
    }

    public static class WorldTickEvent extends TickEvent
    {
        public final World world;

        public WorldTickEvent(LogicalSide side, Phase phase, World world)
        {
            super(Type.WORLD, side, phase);
            this.world = world;
        }
    }

    public static class PlayerTickEvent extends TickEvent
    {
        public final PlayerEntity player;

        public PlayerTickEvent(Phase phase, PlayerEntity player)
        {
            // Always SERVER here, even for a client player; Forge's event takes the side from
            // whether the player's world is a client world.
            this(LogicalSide.SERVER, phase, player);
        }

        public PlayerTickEvent(LogicalSide side, Phase phase, PlayerEntity player)
        {
            super(Type.PLAYER, side, phase);
            this.player = player;
        }
    }
}
