// Stand-in for net.minecraftforge.fml.network.NetworkHooks (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.network;

import java.util.OptionalInt;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;

/**
 * Packets to other machines: the stand-in has none, so no spawn packet is built. openGui opens the
 * provider's container for the player on the server; on the client (a CLIENT loader) the
 * container's type makes the client's container from the extra data written for it, and
 * ScreenManager opens the screen registered for that type. The stand-in's client shares the
 * server's player until a client player is set.
 */
public class NetworkHooks
{
    public static IPacket<?> getEntitySpawningPacket(Entity entity)
    {
        return null;
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier)
    {
        openGui(player, containerSupplier, data -> {});
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos)
    {
        openGui(player, containerSupplier, data -> data.func_179255_a(pos));
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, Consumer<PacketBuffer> extraDataWriter)
    {
        OptionalInt windowId = player.func_213829_a(containerSupplier);
        if (!windowId.isPresent() || ModLoader.getDist() != Dist.CLIENT)
            return;
        ContainerType<?> type = player.field_71070_bA.func_216957_a();
        PacketBuffer data = new PacketBuffer();
        extraDataWriter.accept(data);
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity client = mc.field_71439_g != null ? mc.field_71439_g : player;
        ScreenManager.openScreen((Container) type.create(windowId.getAsInt(), client.field_71071_by, data), mc, client, containerSupplier.func_145748_c_());
    }
}
