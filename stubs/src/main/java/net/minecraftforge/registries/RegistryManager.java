// Stand-in for net.minecraftforge.registries.RegistryManager (Forge 1.16.5): holds only what this mod calls.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Every registry, by name and by entry type, in the order they were made.
 */
public class RegistryManager
{
    public static final RegistryManager ACTIVE = new RegistryManager();

    private final Map<ResourceLocation, ForgeRegistry<?>> registries = new LinkedHashMap<>();
    private final Map<Class<?>, ResourceLocation> superTypes = new LinkedHashMap<>();

    /**
     * The registry of the given entry type. One is made (named after the type) when none exists
     * yet, so that a registry can be looked up before its builder runs.
     */
    @SuppressWarnings("unchecked")
    public synchronized <V> IForgeRegistry<V> getRegistry(Class<? super V> cls)
    {
        ResourceLocation name = this.superTypes.get(cls);
        if (name == null)
        {
            name = new ResourceLocation("forge", cls.getSimpleName().toLowerCase());
            this.createRegistry(name, (Class<V>) cls, Integer.MAX_VALUE - 1);
        }
        return (IForgeRegistry<V>) this.registries.get(name);
    }

    @SuppressWarnings("unchecked")
    public synchronized <V> IForgeRegistry<V> getRegistry(ResourceLocation key)
    {
        return (IForgeRegistry<V>) this.registries.get(key);
    }

    /**
     * Makes the registry, or gives back the one already made for that type or name.
     */
    @SuppressWarnings("unchecked")
    synchronized <V> ForgeRegistry<V> createRegistry(ResourceLocation name, Class<V> type, int maxId)
    {
        ResourceLocation existing = this.superTypes.get(type);
        if (existing != null)
            return (ForgeRegistry<V>) this.registries.get(existing);
        if (this.registries.containsKey(name))
            return (ForgeRegistry<V>) this.registries.get(name);
        ForgeRegistry<V> reg = new ForgeRegistry<>(name, type, maxId);
        this.registries.put(name, reg);
        this.superTypes.put(type, name);
        return reg;
    }

    public synchronized List<IForgeRegistry<?>> getRegistries()
    {
        return Collections.unmodifiableList(new ArrayList<>(this.registries.values()));
    }
}
