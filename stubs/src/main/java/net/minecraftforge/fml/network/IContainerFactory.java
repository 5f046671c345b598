// Stand-in for net.minecraftforge.fml.network.IContainerFactory (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * Makes a container from its window id, the player's inventory and the data sent with it; made
 * without data, it gets an empty buffer.
 */
public interface IContainerFactory<T> extends ContainerType.IFactory<T>
{
    T create(int windowId, PlayerInventory inv, PacketBuffer data);

    @Override
    default T create(int windowId, PlayerInventory inv)
    {
        return this.create(windowId, inv, new PacketBuffer());
    }
}
