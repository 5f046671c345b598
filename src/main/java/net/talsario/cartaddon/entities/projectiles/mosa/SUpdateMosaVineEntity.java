/*
 * Server-to-client message carrying a vine's entity id and its ten visual properties. The entity
 * builds one from its current state in updateClient; encode and decode must keep the same field
 * order, because the buffer carries no field tags. On arrival, handle queues the work onto the
 * client thread, where ClientHandler finds the entity and applies everything with one
 * setLightningProperties call.
 */
package net.talsario.cartaddon.entities.projectiles.mosa;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;

public class SUpdateMosaVineEntity {

    private int entityId;
    private float length;
    private float size;
    private int branches;
    private int segments;
    private int color;
    private int alpha;
    private int angle;
    private boolean mimicVanilla;
    private boolean lightningMovement;
    private boolean energyEffect;

    public SUpdateMosaVineEntity() {
    }

    /**
     * Snapshots the entity's current values at send time, so later changes need another message.
     */
    public SUpdateMosaVineEntity(MosaVineEntity entity) {
        this.entityId = entity.func_145782_y();
        this.length = entity.getLength();
        this.size = entity.getSize();
        this.branches = entity.getBranches();
        this.segments = entity.getSegments();
        this.color = entity.getColor();
        this.alpha = entity.getAlpha();
        this.angle = entity.getAngle();
        this.mimicVanilla = entity.getMimicVanilla();
        this.lightningMovement = entity.getLightningMovement();
        this.energyEffect = entity.getEnergyEffect();
    }

    public void encode(PacketBuffer buffer) {
        buffer.writeInt(this.entityId);
        buffer.writeFloat(this.length);
        buffer.writeFloat(this.size);
        buffer.writeInt(this.branches);
        buffer.writeInt(this.segments);
        buffer.writeInt(this.color);
        buffer.writeInt(this.alpha);
        buffer.writeInt(this.angle);
        buffer.writeBoolean(this.mimicVanilla);
        buffer.writeBoolean(this.lightningMovement);
        buffer.writeBoolean(this.energyEffect);
    }

    /**
     * Reads fields in exactly the order encode writes them; reordering one side alone would
     * misread every following field.
     */
    public static SUpdateMosaVineEntity decode(PacketBuffer buffer) {
        SUpdateMosaVineEntity msg = new SUpdateMosaVineEntity();
        msg.entityId = buffer.readInt();
        msg.length = buffer.readFloat();
        msg.size = buffer.readFloat();
        msg.branches = buffer.readInt();
        msg.segments = buffer.readInt();
        msg.color = buffer.readInt();
        msg.alpha = buffer.readInt();
        msg.angle = buffer.readInt();
        msg.mimicVanilla = buffer.readBoolean();
        msg.lightningMovement = buffer.readBoolean();
        msg.energyEffect = buffer.readBoolean();
        return msg;
    }

    /**
     * Only messages travelling to the client are applied; others are still marked handled and
     * dropped.
     */
    public static void handle(SUpdateMosaVineEntity message, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();

        if (context.getDirection() == NetworkDirection.PLAY_TO_CLIENT)
            context.enqueueWork(() -> ClientHandler.handle(message));

        context.setPacketHandled(true);
    }

    public static class ClientHandler {
        
        @OnlyIn(Dist.CLIENT)
        public static void handle(SUpdateMosaVineEntity message) {
            // Returns quietly when no client world is loaded or the id no longer refers to a vine,
            // e.g. when the vine was removed before the message arrived.
            if (Minecraft.func_71410_x().field_71441_e == null)
                return;

            Entity entity = Minecraft.func_71410_x().field_71441_e.func_73045_a(message.entityId);

            if (!(entity instanceof MosaVineEntity))
                return;

            MosaVineEntity vine = (MosaVineEntity) entity;
            vine.setLightningProperties(message.length, message.size, message.branches, message.segments,
                    message.color, message.alpha, message.angle, message.mimicVanilla,
                    message.lightningMovement, message.energyEffect);
        }
    }
}
