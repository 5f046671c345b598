// Stand-in for net.minecraftforge.common.extensions.IForgeContainerType (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.common.extensions;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.fml.network.IContainerFactory;

public interface IForgeContainerType<T>
{
    /**
     * A container type whose containers are made by the factory, with the extra data a server
     * sends when it opens one.
     */
    static <T> ContainerType<T> create(IContainerFactory<T> factory)
    {
        return new ContainerType<>(factory);
    }
}
