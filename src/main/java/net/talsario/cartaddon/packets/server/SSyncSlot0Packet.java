/*
 * Server-to-client message that copies one player's slot-0 item tag onto that player's entity on
 * the client, under the same "FirstSlotItem" key the server uses. It carries an entity id followed
 * by a compound tag.
 */
package net.talsario.cartaddon.packets.server;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SSyncSlot0Packet {
    private final int entityId;
    private final CompoundNBT stackNBT;

    public SSyncSlot0Packet(int entityId, CompoundNBT stackNBT) {
        this.entityId = entityId;
        this.stackNBT = stackNBT;
    }

    public static void encode(SSyncSlot0Packet msg, PacketBuffer buf) {
        buf.func_150787_b(msg.entityId);
        buf.func_150786_a(msg.stackNBT);
    }

    /**
     * The reads must keep the encode order: id first, then tag.
     */
    public static SSyncSlot0Packet decode(PacketBuffer buf) {
        return new SSyncSlot0Packet(buf.func_150792_a(), buf.func_150793_b());
    }

    public static void handle(SSyncSlot0Packet msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ClientWorld world = Minecraft.func_71410_x().field_71441_e;
            if (world != null) {
                // If the entity is not loaded on this client the lookup gives null, instanceof
                // fails and the update is dropped.
                Entity entity = world.func_73045_a(msg.entityId);
                if (entity instanceof PlayerEntity) {
                    CompoundNBT persistent = entity.getPersistentData();
                    // This replaces any earlier value under the key.
                    persistent.func_218657_a("FirstSlotItem", msg.stackNBT);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
