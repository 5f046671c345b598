// Stand-in for net.minecraftforge.registries.IForgeRegistry (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * Entries by name, looked up both ways, iterated in the order they were registered.
 */
public interface IForgeRegistry<V> extends Iterable<V>
{
    ResourceLocation getRegistryName();

    Class<V> getRegistrySuperType();

    /**
     * Registers the value under its own registry name.
     */
    void register(V value);

    boolean containsKey(ResourceLocation key);

    V getValue(ResourceLocation key);

    ResourceLocation getKey(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}
