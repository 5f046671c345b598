// Stand-in for net.minecraft.util.RegistryKey (Minecraft 1.16.5): holds only what this mod calls.
package net.minecraft.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.util.registry.Registry;

public class RegistryKey<T>
{
    private static final Map<String, RegistryKey<?>> UNIVERSE = new ConcurrentHashMap<>();

    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private RegistryKey(ResourceLocation registryName, ResourceLocation location)
    {
        this.registryName = registryName;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> registryKey, ResourceLocation location)
    {
        return (RegistryKey<T>) UNIVERSE.computeIfAbsent(registryKey.location + ":" + location, k -> new RegistryKey<>(registryKey.location, location));
    }

    @SuppressWarnings("unchecked")
    public static <T> RegistryKey<Registry<T>> func_240904_a_(ResourceLocation location)
    {
        return (RegistryKey<Registry<T>>) UNIVERSE.computeIfAbsent("minecraft:root:" + location, k -> new RegistryKey<>(new ResourceLocation("minecraft", "root"), location));
    }

    public ResourceLocation func_240901_a_()
    {
        return this.location;
    }

    /**
     * Returns location, the key's own id; Forge's method returns registryName, the id of the
     * registry that the key belongs to.
     */
    public ResourceLocation getRegistryName()
    {
        return this.location;
    }

    @Override
    public String toString()
    {
        return "ResourceKey[" + this.registryName + " / " + this.location + "]";
    }
}
