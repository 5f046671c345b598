// Stand-in for net.minecraft.inventory.container.ContainerType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory.container;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.IContainerFactory;

public class ContainerType<T>
{
    public static final ContainerType<ChestContainer> field_221507_a = new ContainerType<>((id, inventory) -> new ChestContainer(ContainerType.field_221507_a, id, inventory, new Inventory(9), 1));
    public static final ContainerType<ChestContainer> field_221509_c = new ContainerType<>((id, inventory) -> new ChestContainer(ContainerType.field_221509_c, id, inventory, new Inventory(27), 3));
    public static final ContainerType<ChestContainer> field_221512_f = new ContainerType<>((id, inventory) -> new ChestContainer(ContainerType.field_221512_f, id, inventory, new Inventory(54), 6));

    private final ContainerType.IFactory<T> factory;

    public ContainerType(ContainerType.IFactory<T> factory)
    {
        this.factory = factory;
    }

    public T create(int windowId, PlayerInventory playerInventory)
    {
        return this.factory.create(windowId, playerInventory);
    }

    /** Forge's: a container made with the data sent for it; a factory that takes none is given none. */
    @SuppressWarnings("unchecked")
    public T create(int windowId, PlayerInventory playerInventory, PacketBuffer extraData)
    {
        if (this.factory instanceof IContainerFactory)
            return ((IContainerFactory<T>) this.factory).create(windowId, playerInventory, extraData);
        return this.create(windowId, playerInventory);
    }

    public interface IFactory<T>
    {
        T create(int windowId, PlayerInventory playerInventory);
    }
}
