/*
 * Client-to-server request that makes the server copy the sender's inventory slot 0 into that
 * player's persistent data under "FirstSlotItem". It then sends the copy as an SSyncSlot0Packet to
 * the player and to everyone tracking them. The handler reads the slot from the server's own
 * inventory, not from the stack this packet carries.
 */
package net.talsario.cartaddon.packets.client;

import java.util.function.Supplier;

import net.talsario.cartaddon.mpi.MagicalNetwork;
import net.talsario.cartaddon.packets.server.SSyncSlot0Packet;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class CRequestSlot0Packet {
    private final ItemStack stack;

    public CRequestSlot0Packet(ItemStack stack) {
        this.stack = stack;
    }

    public static void encode(CRequestSlot0Packet msg, PacketBuffer buf) {
        buf.func_150788_a(msg.stack);
    }

    public static CRequestSlot0Packet decode(PacketBuffer buf) {
        return new CRequestSlot0Packet(buf.func_150791_c());
    }

    public static void handle(CRequestSlot0Packet msg, Supplier<NetworkEvent.Context> ctx) {
        // Network handlers run off the main thread, so the inventory and data access is queued
        // onto it.
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            if (player != null) {
                ItemStack slotStack = player.field_71071_by.func_70301_a(0);
                CompoundNBT persistent = player.getPersistentData();
                // A separate compound is written for storage and for the packet, so the two tags
                // are distinct objects.
                persistent.func_218657_a("FirstSlotItem", slotStack.func_77955_b(new CompoundNBT()));
                MagicalNetwork.sendToAllTrackingAndSelf(new SSyncSlot0Packet(player.func_145782_y(), slotStack.func_77955_b(new CompoundNBT())), player);
            }
        });
        // This is set right away, outside the queued work.
        ctx.get().setPacketHandled(true);
    }
}
