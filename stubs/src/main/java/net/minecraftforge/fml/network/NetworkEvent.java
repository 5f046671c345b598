// Stand-in for net.minecraftforge.fml.network.NetworkEvent (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event
{
    /**
     * What a message handler learns about the message: its direction and, for a message to the
     * server, the player who sent it.
     */
    public static class Context
    {
        private final NetworkDirection direction;
        private final ServerPlayerEntity sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayerEntity sender)
        {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection()
        {
            return this.direction;
        }

        public ServerPlayerEntity getSender()
        {
            return this.sender;
        }

        public void setPacketHandled(boolean packetHandled)
        {
            this.packetHandled = packetHandled;
        }

        public boolean getPacketHandled()
        {
            return this.packetHandled;
        }

        /**
         * Runs the work at once: in the stand-in the handler already runs on the game thread.
         */
        public CompletableFuture<Void> enqueueWork(Runnable runnable)
        {
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
