// Stand-in for net.minecraftforge.fml.network.simple.SimpleChannel (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * A message channel inside one process. send() writes the message into a fresh PacketBuffer with
 * its encoder, reads a new message back with its decoder and hands that to its handler with a
 * NetworkEvent.Context for the target's direction.
 */
public class SimpleChannel
{
    private final ResourceLocation name;
    private final Map<Class<?>, MessageHandler<?>> handlers = new HashMap<>();

    public SimpleChannel(ResourceLocation name)
    {
        this.name = name;
    }

    public ResourceLocation getName()
    {
        return this.name;
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer)
    {
        this.registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection)
    {
        for (MessageHandler<?> h : this.handlers.values())
        {
            if (h.index == index)
                throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + this.name);
        }
        this.handlers.put(messageType, new MessageHandler<>(index, encoder, decoder, messageConsumer, networkDirection));
    }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message)
    {
        // Only the target's direction is used; its distributor and receiver are ignored, so the
        // handler runs once in this process, with no sender in the context.
        this.deliver(message, target.getDirection(), null);
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkDirection direction, net.minecraft.entity.player.ServerPlayerEntity sender)
    {
        MessageHandler<MSG> handler = (MessageHandler<MSG>) this.handlers.get(message.getClass());
        if (handler == null)
            throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + this.name);
        if (handler.direction.isPresent() && handler.direction.get() != direction)
            throw new IllegalStateException("Message " + message.getClass().getName() + " may only be sent " + handler.direction.get());
        PacketBuffer buffer = new PacketBuffer();
        handler.encoder.accept(message, buffer);
        // The handler gets a freshly decoded copy, not the sent object, and runs synchronously on
        // the sender's thread; nothing crosses a network.
        MSG received = handler.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        handler.consumer.accept(received, () -> context);
    }

    private static class MessageHandler<MSG>
    {
        final int index;
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;
        final Optional<NetworkDirection> direction;

        MessageHandler(int index, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer, Optional<NetworkDirection> direction)
        {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.consumer = consumer;
            this.direction = direction;
        }
    }
}
