// Stand-in for net.minecraftforge.fml.network.NetworkHooks (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;

/**
 * Packets to other machines: the stand-in has none, so these build and send nothing.
 */
public class NetworkHooks
{
    public static IPacket<?> getEntitySpawningPacket(Entity entity)
    {
        return null;
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier)
    {
    }

    public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos)
    {
    }
}
