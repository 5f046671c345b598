/*
 * Carries one entity id from server to client and makes that entity refresh its dimensions on the
 * client. The id travels as a var-int. handle marks the packet handled and drops it when it
 * arrives anywhere but the client side; otherwise it moves the work onto the client thread.
 */
package net.talsario.cartaddon.mpi.Packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Packet used to trigger a client-side dimension refresh of an entity.
 */
public class ForceDimensionsPacket
{
    private final int entityId;

    public ForceDimensionsPacket(int entityId)
    {
        this.entityId = entityId;
    }

    public static void encode(ForceDimensionsPacket msg, PacketBuffer pb)
    {
        pb.func_150787_b(msg.entityId);
    }

    public static ForceDimensionsPacket decode(PacketBuffer pb)
    {
        return new ForceDimensionsPacket(pb.func_150792_a());
    }

    public static void handle(ForceDimensionsPacket msg, Supplier<NetworkEvent.Context> ctxSup)
    {
        NetworkEvent.Context ctx = ctxSup.get();
        if (ctx.getDirection().getReceptionSide() != LogicalSide.CLIENT)
        {
            ctx.setPacketHandled(true);
            return;
        }
        ctx.enqueueWork(() -> {
            Minecraft mc = Minecraft.func_71410_x();
            // If no client world is loaded, or the id names no living entity, nothing happens.
            if (mc.field_71441_e == null)
            {
                return;
            }
            Entity e = mc.field_71441_e.func_73045_a(msg.entityId);
            if (!(e instanceof LivingEntity))
            {
                return;
            }
            LivingEntity le = (LivingEntity) e;
            // func_213323_x_ runs once right away and is also handed to mc.execute for a second
            // call.
            le.func_213323_x_();
            mc.execute(le::func_213323_x_);
        });
        ctx.setPacketHandled(true);
    }
}
