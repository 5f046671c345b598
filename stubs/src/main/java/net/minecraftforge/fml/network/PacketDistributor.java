// Stand-in for net.minecraftforge.fml.network.PacketDistributor (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * Who a message goes to. The stand-in has one process, so every target is served by handing the
 * message to its handler once, in the target's direction.
 */
public class PacketDistributor<T>
{
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Entity> TRACKING_ENTITY = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);
    public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>(NetworkDirection.PLAY_TO_CLIENT);

    private final NetworkDirection direction;

    private PacketDistributor(NetworkDirection direction)
    {
        this.direction = direction;
    }

    public PacketTarget with(Supplier<T> input)
    {
        return new PacketTarget(this, input.get(), this.direction);
    }

    public static class PacketTarget
    {
        private final PacketDistributor<?> distributor;
        private final Object target;
        private final NetworkDirection direction;

        PacketTarget(PacketDistributor<?> distributor, Object target, NetworkDirection direction)
        {
            this.distributor = distributor;
            this.target = target;
            this.direction = direction;
        }

        public PacketDistributor<?> getDistributor()
        {
            return this.distributor;
        }

        public Object getTarget()
        {
            return this.target;
        }

        public NetworkDirection getDirection()
        {
            return this.direction;
        }
    }
}
