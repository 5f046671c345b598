// Stand-in for net.minecraft.inventory.container.ContainerType (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.inventory.container;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerInventory;

public class ContainerType<T>
{
    public static final ContainerType<ChestContainer> field_221507_a = new ContainerType<>((id, inventory) -> null);
    public static final ContainerType<ChestContainer> field_221509_c = new ContainerType<>((id, inventory) -> null);
    public static final ContainerType<ChestContainer> field_221512_f = new ContainerType<>((id, inventory) -> null);

    @Nullable
    private final ContainerType.IFactory<T> factory;

    public ContainerType(ContainerType.IFactory<T> factory)
    {
        this.factory = factory;
    }

    // Kept for the Forge IForgeContainerType stand-in until it passes its factory.
    public ContainerType()
    {
        this.factory = null;
    }

    public T create(int windowId, PlayerInventory playerInventory)
    {
        return this.factory == null ? null : this.factory.create(windowId, playerInventory);
    }

    public interface IFactory<T>
    {
        T create(int windowId, PlayerInventory playerInventory);
    }
}
